/*
 * Reports a tapped row to the controller's listener, passing the item captured when the row model
 * was built.
 */
package com.dalvelin.app.old_pattern.features.channels.epoxy;

import com.dalvelin.app.old_pattern.features.channels.ChannelItem;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class ItemClickAction extends Lambda implements kotlin.jvm.functions.Function0 {

    final ChannelItem item;
    final ChannelsController controller;

    ItemClickAction(ChannelItem channelItem, ChannelsController channelsController) {
        super(0);
        this.item = channelItem;
        this.controller = channelsController;
    }

    public final void notifyItemClicked() {
        // Read at click time, so a listener set after the build still hears clicks; with none, the
        // click is ignored.
        ChannelsController.ChannelActionListener listener = this.controller.listener;
        if (listener != null) {
            listener.onItemClicked(this.item);
        }
    }

    @Override
    public Object invoke() {
        notifyItemClicked();
        return Unit.INSTANCE;
    }
}
