package com.dalvelin.app.old_pattern.features.channels.epoxy;

import com.dalvelin.app.old_pattern.features.channels.ChannelItem;

import i.d0.d.i_2;
import i.d0.d.j_2;
import i.w;

import java.util.ArrayList;
import java.util.List;

/**
 * Flips the item's favourite flag, tells the listener, and rebuilds the models.
 */
final class FavouriteToggleAction extends j_2 implements i.d0.c.a {

    final ChannelItem item;
    final ChannelsController controller;

    FavouriteToggleAction(ChannelItem channelItem, ChannelsController channelsController) {
        super(0);
        this.item = channelItem;
        this.controller = channelsController;
    }

    public final void toggleFavourite() {
        Boolean bool;
        ChannelItem channelItem = item;

        bool = channelItem.getSelected();
        // A null selection is treated as false, so the first toggle sets it to true.
        channelItem.setSelected(!(bool != null ? bool : false));
        ChannelsController.ChannelActionListener listener = controller.listener;
        if (listener != null) {
            List<ChannelItem> list = controller.getList();
            List selectedItems;
            if (list != null) {
                selectedItems = new ArrayList<>();
                for (Object o : list) {
                    if (i_2.a(((ChannelItem) o).getSelected(), Boolean.TRUE)) {
                        selectedItems.add(o);
                    }
                }
            } else {
                // Without a list, the listener gets an empty list instead of null.
                selectedItems = i.y.j_2.e();
            }
            listener.onSelectionChanged(selectedItems, item);
        }
        // Runs even when no listener is set, so the star still updates.
        controller.requestModelBuild();
    }

    @Override
    public Object b() {
        toggleFavourite();
        return w.a;
    }
}
