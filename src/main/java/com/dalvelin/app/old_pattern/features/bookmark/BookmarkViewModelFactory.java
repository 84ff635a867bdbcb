/*
 * Assisted ViewModel factory for BookmarkViewModel; create ignores the SavedStateHandle and
 * returns a new instance on each call, because the model takes no dependencies.
 */
package com.dalvelin.app.old_pattern.features.bookmark;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

public final class BookmarkViewModelFactory implements ViewModelAssistedFactory<BookmarkViewModel> {
    BookmarkViewModelFactory() {
    }

    @Override
    public BookmarkViewModel create(SavedStateHandle owner) {
        return new BookmarkViewModel();
    }
}
