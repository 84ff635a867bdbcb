/*
 * Declares a chained setter for each value a channel row model takes, plus an id made from one or
 * more numbers; each call returns the builder so settings can be strung together.
 */
package com.dalvelin.app.old_pattern.features.channels.epoxy;

import kotlin.Unit;

public interface ChannelItemModelBuilder {

    ChannelItemModelBuilder channelName(String channelName);

    ChannelItemModelBuilder clickListener(kotlin.jvm.functions.Function0<Unit> clickListener);

    ChannelItemModelBuilder clickFavourite(kotlin.jvm.functions.Function0<Unit> clickFavourite);

    ChannelItemModelBuilder id(Number... ids);

    ChannelItemModelBuilder image(String image);

    ChannelItemModelBuilder newBadge(boolean newBadge);

    ChannelItemModelBuilder selected(boolean selected);
}
