package com.dalvelin.app.presentation.ui.tv_channel.epoxy;

import com.dalvelin.app.features.channels.epoxy.ChannelModel;

/**
 * A channel card of TvChannelsController: the features/ channel card, with the selection setter
 * under the name it calls.
 */
public class ChannelEpoxyModel extends ChannelModel {

    /**
     * Returns this model so the call can be chained with the other setters.
     */
    public ChannelEpoxyModel selected(boolean value) {
        isSelected(value);
        return this;
    }
}
