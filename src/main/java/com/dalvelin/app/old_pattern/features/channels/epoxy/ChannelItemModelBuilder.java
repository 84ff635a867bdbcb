package com.dalvelin.app.old_pattern.features.channels.epoxy;

import i.w;

/**
 * Setters for an item model; every call returns the builder so calls can be chained.
 */
public interface ChannelItemModelBuilder {

    ChannelItemModelBuilder channelName(String channelName);

    ChannelItemModelBuilder clickListener(i.d0.c.a<w> clickListener);

    ChannelItemModelBuilder clickFavourite(i.d0.c.a<w> clickFavourite);

    /**
     * Several numbers together make up a single model id.
     */
    ChannelItemModelBuilder id(Number... ids);

    ChannelItemModelBuilder image(String image);

    ChannelItemModelBuilder newBadge(boolean newBadge);

    ChannelItemModelBuilder selected(boolean selected);
}
