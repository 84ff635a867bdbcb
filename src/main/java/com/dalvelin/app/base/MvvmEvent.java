/*
 * Empty marker type for one-off events a view model sends to its screen.
 */
package com.dalvelin.app.base;

public interface MvvmEvent {
}
