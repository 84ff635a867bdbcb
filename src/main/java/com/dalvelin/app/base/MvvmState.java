/*
 * Empty marker type for the screen state a view model publishes.
 */
package com.dalvelin.app.base;

public interface MvvmState {
}
