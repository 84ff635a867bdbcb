/*
 * Holds the bookmarked channels in a mutable live event that BookmarkFragment observes.
 * setChannels posts each new list as a success value.
 */
package com.dalvelin.app.presentation.ui.bookmark;

import com.dalvelin.app.common.base.BaseViewModel;
import com.dalvelin.app.common.base.data.MutableLiveEvent;
import com.dalvelin.app.features.channels.ChannelItem;

import java.util.List;

public final class BookmarkViewModel extends BaseViewModel {

    /**
     * Created once and never replaced, so observers attached to it keep receiving later lists.
     */
    private final MutableLiveEvent<List<ChannelItem>> channels;

    public final MutableLiveEvent<List<ChannelItem>> getChannels() {
        return this.channels;
    }

    public final void setChannels(List<ChannelItem> data) {
        this.channels.postSuccess(data);
    }

    public BookmarkViewModel() {
        super();
        this.channels = new MutableLiveEvent<>();
    }
}
