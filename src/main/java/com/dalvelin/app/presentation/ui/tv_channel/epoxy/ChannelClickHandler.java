/*
 * Click callback for one channel row. Invoking it reads the controller's listener at that moment
 * and passes the channel to onChannelClicked, so a listener set after the models were built still
 * gets the click, and with no listener the click is dropped.
 */
package com.dalvelin.app.presentation.ui.tv_channel.epoxy;

import com.dalvelin.app.features.channels.ChannelItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ChannelClickHandler extends Lambda implements Function0 {
    final ChannelItem channel;
    final TvChannelsController controller;

    ChannelClickHandler(ChannelItem channel, TvChannelsController controller) {
        super(0);
        this.channel = channel;
        this.controller = controller;
    }

    public final void notifyChannelClicked() {
        TvChannelsController.Listener listener = controller.listener;
        if (listener != null) {
            listener.onChannelClicked(channel);
        }
    }

    @Override
    public Object invoke() {
        notifyChannelClicked();
        return Unit.INSTANCE;
    }
}
