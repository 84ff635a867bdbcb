/*
 * Holds the bookmark screen's favourite channels in a ListStore; BookmarkFragment pushes the
 * decoded saved list in through updateFavourites and observes getFavourites to render it.
 */
package com.dalvelin.app.features.bookmark;

import com.dalvelin.app.common.base.BaseViewModel;
import com.dalvelin.app.common.base.state.ListStore;
import com.dalvelin.app.features.channels.ChannelItem;

import java.util.List;

public final class BookmarkViewModel extends BaseViewModel {
    private final ListStore<List<ChannelItem>> favourites;

    public BookmarkViewModel() {
        this.favourites = new ListStore<>();
    }

    public final ListStore<List<ChannelItem>> getFavourites() {
        return this.favourites;
    }

    public final void updateFavourites(List<ChannelItem> list) {
        this.favourites.postSuccess(list);
    }
}
