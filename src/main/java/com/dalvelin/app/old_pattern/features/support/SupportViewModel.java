package com.dalvelin.app.old_pattern.features.support;

import androidx.lifecycle.d0;

/**
 * Holds no state; it exists so the fragment can bind a view model.
 */
public final class SupportViewModel extends d0 {
}
