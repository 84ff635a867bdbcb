/*
 * Toggles one channel's star when its favourite icon is tapped, tells the controller's listener
 * which channels are now starred, then asks the controller to rebuild its models.
 */
package com.dalvelin.app.old_pattern.features.channels.epoxy;

import com.dalvelin.app.old_pattern.features.channels.ChannelItem;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

final class FavouriteToggleAction extends Lambda implements kotlin.jvm.functions.Function0 {

    final ChannelItem item;
    final ChannelsController controller;

    FavouriteToggleAction(ChannelItem channelItem, ChannelsController channelsController) {
        super(0);
        this.item = channelItem;
        this.controller = channelsController;
    }

    /**
     * Flipping comes first so the reported list already reflects the new state; a null flag counts
     * as false, so it becomes true.
     */
    public final void toggleFavourite() {
        Boolean bool;
        ChannelItem channelItem = item;

        bool = channelItem.getSelected();
        channelItem.setSelected(!(bool != null ? bool : false));
        ChannelsController.ChannelActionListener listener = controller.listener;
        if (listener != null) {
            List<ChannelItem> list = controller.getList();
            // Collected from the shown list, so under a filter any starred items that are hidden
            // are not reported.
            List selectedItems;
            if (list != null) {
                selectedItems = new ArrayList<>();
                for (Object o : list) {
                    if (Intrinsics.areEqual(((ChannelItem) o).getSelected(), Boolean.TRUE)) {
                        selectedItems.add(o);
                    }
                }
            } else {
                selectedItems = kotlin.collections.CollectionsKt.emptyList();
            }
            listener.onSelectionChanged(selectedItems, item);
        }
        // Runs even without a listener so the star redraws; the list is not re-sorted here.
        controller.requestModelBuild();
    }

    @Override
    public Object invoke() {
        toggleFavourite();
        return Unit.INSTANCE;
    }
}
