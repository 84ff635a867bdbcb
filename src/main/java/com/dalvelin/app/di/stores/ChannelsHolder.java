/*
 * Holds the category and channel lists in plain fields, kept only in memory, not in preferences.
 * Both are null until set, and the lists are stored as passed.
 */
package com.dalvelin.app.di.stores;

import com.dalvelin.app.old_pattern.features.category.CategoryItem;
import com.dalvelin.app.old_pattern.features.channels.ChannelItem;

import java.util.List;

public final class ChannelsHolder {
    private List<CategoryItem> categories;
    private List<ChannelItem> channels;

    public final List<CategoryItem> getCategories() {
        return this.categories;
    }

    public final List<ChannelItem> getChannels() {
        return this.channels;
    }

    public final void setCategories(List<CategoryItem> list) {
        this.categories = list;
    }

    public final void setChannels(List<ChannelItem> list) {
        this.channels = list;
    }
}
