package core.experimental;

import androidx.lifecycle.n_2;

/**
 * Declares the n_2 type with no members of its own.
 */
public final class ResourceHandlerBuilder<Type> implements n_2 {
}
