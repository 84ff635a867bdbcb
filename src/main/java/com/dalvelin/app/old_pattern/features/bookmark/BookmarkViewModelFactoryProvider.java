/*
 * Provider for BookmarkViewModelFactory; both the static provideFactory and get build a new
 * factory on every call.
 */
package com.dalvelin.app.old_pattern.features.bookmark;

import javax.inject.Provider;

public final class BookmarkViewModelFactoryProvider implements Provider<BookmarkViewModelFactory> {
    public static BookmarkViewModelFactory provideFactory() {
        return new BookmarkViewModelFactory();
    }

    @Override
    public BookmarkViewModelFactory get() {
        return provideFactory();
    }
}
