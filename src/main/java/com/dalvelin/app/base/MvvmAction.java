/*
 * Empty marker type for user actions a screen sends to its view model.
 */
package com.dalvelin.app.base;

public interface MvvmAction {
}
