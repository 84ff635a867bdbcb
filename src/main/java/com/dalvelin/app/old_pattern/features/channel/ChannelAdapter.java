/*
 * Binds each ChannelItem to a small channel row: the library adapter calls convert for every
 * displayed row with its holder, and convert loads the banner image, toggles the new badge and
 * sets the channel name.
 */
package com.dalvelin.app.old_pattern.features.channel;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalvelin.app.R;
import com.dalvelin.app.common.ImageLoaderKt;
import com.dalvelin.app.old_pattern.features.channels.ChannelItem;

import kotlin.jvm.internal.Intrinsics;

/**
 * Adapter for the small channel list items: banner, "new" badge and channel name.
 */
public final class ChannelAdapter
        extends com.chad.library.adapter.base.BaseQuickAdapter<ChannelItem, BaseViewHolder> {

    public ChannelAdapter() {
        super(R.layout.list_item_channel_small, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, ChannelItem item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");

        ImageLoaderKt.loadImage(item.getImage(), (ImageView) holder.getView(R.id.imgBanner));
        // The badge shows only when getNew() is exactly Boolean.TRUE, so null and false both hide
        // it. setVisible returns the same holder, which is then used to set the name.
        BaseViewHolder badgeHolder = holder.setVisible(R.id.imgNewBadge, Intrinsics.areEqual(item.getNew(), Boolean.TRUE));
        String name = item.getName();
        // A null name is shown as an empty string rather than left as the row's previous text.
        badgeHolder.setText(R.id.tvChannelName, name == null ? "" : name);
    }
}
