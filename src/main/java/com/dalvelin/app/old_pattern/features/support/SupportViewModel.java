/*
 * Holds no state. It is the view model type that SupportFragment's lazy is created for.
 */
package com.dalvelin.app.old_pattern.features.support;

import androidx.lifecycle.ViewModel;

public final class SupportViewModel extends ViewModel {
}
