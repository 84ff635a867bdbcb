/*
 * Declares an empty generic class registered as a lifecycle observer type.
 */
package core.experimental;

import androidx.lifecycle.LifecycleObserver;

public final class ResourceHandlerBuilder<Type> implements LifecycleObserver {
}
