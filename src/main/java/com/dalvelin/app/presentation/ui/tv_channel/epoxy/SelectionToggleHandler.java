/*
 * Flips one channel's selected flag when its select control is pressed. It then reports every
 * channel in the controller's fullData that is now selected, and asks for a rebuild so the row
 * shows the new state.
 */
package com.dalvelin.app.presentation.ui.tv_channel.epoxy;

import com.dalvelin.app.features.channels.ChannelItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Manages Selection toggle user actions
 */
final class SelectionToggleHandler extends Lambda implements Function0 {

    final ChannelItem channel;
    final TvChannelsController controller;

    SelectionToggleHandler(ChannelItem channel, TvChannelsController controller) {
        super(0);
        this.channel = channel;
        this.controller = controller;
    }

    public final void toggleSelection() {
        Boolean selected = this.channel.getSelected();
        // An unset flag counts as false, so the first press on a channel whose selected is null
        // makes it TRUE.
        this.channel.setSelected(!(selected != null ? selected.booleanValue() : false));

        TvChannelsController.Listener listener = this.controller.listener;
        if (listener != null) {
            // Every channel is scanned, so while a filter is active, selected channels hidden by it
            // are still in what the listener gets.
            Iterable<ChannelItem> channels = this.controller.fullData;
            List<ChannelItem> selectedChannels;
            // With no fullData the listener is still called, but with an empty list rather than
            // the null that getData returns.
            if (channels != null) {
                Collection<ChannelItem> filtered = new ArrayList<>();
                for (ChannelItem item : channels) {
                    if (Intrinsics.areEqual(item.getSelected(), Boolean.TRUE)) {
                        filtered.add(item);
                    }
                }

                selectedChannels = (List<ChannelItem>) filtered;
            } else {
                selectedChannels = CollectionsKt.emptyList();
            }
            listener.onSelectionChanged(selectedChannels);
        }

        // The rebuild reuses the current list without re-sorting it, so the toggled row stays
        // where it is until setData or setFilter sorts again.
        this.controller.requestModelBuild();
    }

    @Override
    public Object invoke() {
        this.toggleSelection();
        return Unit.INSTANCE;
    }

}
