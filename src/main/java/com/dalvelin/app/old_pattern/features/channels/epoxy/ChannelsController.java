/*
 * Drives the channel list for Epoxy. setData merges favourite flags into the incoming channels and
 * keeps two sorted copies: fullData as the complete set and list as what is shown. setFilter
 * rebuilds list from fullData by name, and buildModels turns list into one row model per item. Row
 * clicks and star toggles go back through listener, and each change meant to appear ends in
 * requestModelBuild.
 */
package com.dalvelin.app.old_pattern.features.channels.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.dalvelin.app.old_pattern.features.channels.ChannelItem;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ChannelsController extends EpoxyController {

    private List<ChannelItem> fullData;

    /**
     * What buildModels renders; it may be a filtered subset of fullData but holds the same item
     * objects.
     */
    private List<ChannelItem> list;

    /**
     * Package-private so the click actions can read it at click time; while it is null, clicks are
     * not reported.
     */
    ChannelActionListener listener;

    public final List<ChannelItem> getList() {
        return this.list;
    }

    /**
     * Reads the shown list, so under a filter only visible starred items count. Items whose flag
     * is null are left out, and the result is null when there is no list.
     */
    public final List<ChannelItem> getSelectedChannelsData() {
        List<ChannelItem> currentList = this.list;
        if (currentList != null) {
            ArrayList selectedItems = new ArrayList();
            for (Object obj : currentList) {
                if (Intrinsics.areEqual(((ChannelItem) obj).getSelected(), Boolean.TRUE)) {
                    selectedItems.add(obj);
                }
            }
            return selectedItems;
        }
        return null;
    }

    @Override
    protected void buildModels() {
        List<ChannelItem> currentList = this.list;
        if (currentList != null) {
            for (ChannelItem item : currentList) {
                // The item's hash becomes the Epoxy id used to match models between builds.
                int hashCode = item.hashCode();
                ChannelEpoxyModel channelItemModelImpl = new ChannelEpoxyModel();
                channelItemModelImpl.id(new Number[]{hashCode});
                String channelName = item.getName();
                if (channelName == null) {
                    channelName = "";
                }
                channelItemModelImpl.channelName(channelName);
                channelItemModelImpl.image(item.getImage());
                Boolean isNew = item.getNew();
                // Null new or selected flags count as false here.
                channelItemModelImpl.newBadge(isNew != null ? isNew.booleanValue() : false);
                channelItemModelImpl.clickListener(new ItemClickAction(item, this));
                Boolean selected = item.getSelected();
                channelItemModelImpl.selected(selected != null ? selected.booleanValue() : false);
                channelItemModelImpl.clickFavourite(new FavouriteToggleAction(item, this));
                Unit unit = Unit.INSTANCE;
                add(channelItemModelImpl);
            }
        }
    }

    public final void setData(List<ChannelItem> list, List<ChannelItem> favorite) {
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(favorite, "favorite");
        // Each favourite copies its selected flag onto the first item in list with the same id;
        // favourites with no match are skipped.
        for (ChannelItem tvChannelItem : favorite) {
            Iterator it = list.iterator();
            Object obj;
            while (true) {
                if (!it.hasNext()) {
                    obj = null;
                    break;
                }
                obj = it.next();
                if (((ChannelItem) obj).getId() == tvChannelItem.getId()) {
                    break;
                }
            }
            ChannelItem matchingItem = (ChannelItem) obj;
            if (matchingItem != null) {
                matchingItem.setSelected(tvChannelItem.getSelected());
            }
        }
        // Both copies come from the same input and hold the same objects, so later flag changes
        // show in either. The sort is stable: [A false, B true, C null] becomes [B, C, A].
        this.list = CollectionsKt.sortedWith(list, new FavouriteSortComparator());
        this.fullData = CollectionsKt.sortedWith(list, new FullDataSortComparator());
        requestModelBuild();
    }

    public final void setFilter(String str) {
        List result;
        List filtered;
        if (str != null) {
            List<ChannelItem> source = this.fullData;
            if (source != null) {
                ArrayList matches = new ArrayList();
                for (Object obj : source) {
                    String name = ((ChannelItem) obj).getName();
                    // Case-insensitive substring match; an empty query keeps every named item, and
                    // items with a null name never match.
                    if (name != null ? kotlin.text.StringsKt.contains(name, str, true) : false) {
                        matches.add(obj);
                    }
                }
                filtered = CollectionsKt.sortedWith(matches, new FilterSortComparator());
            } else {
                filtered = null;
            }
            result = filtered;
        } else {
            List<ChannelItem> source = this.fullData;
            // A null query restores the full set, sorted again so that channels starred since
            // setData move up.
            result = source != null ? CollectionsKt.sortedWith(source, new UnfilteredSortComparator()) : null;
        }
        this.list = result;
        requestModelBuild();
    }

    /**
     * Does not request a build; call requestModelBuild afterwards for the change to show.
     */
    public final void setList(List<ChannelItem> list) {
        this.list = list;
    }

    public final void setListener(ChannelActionListener actionListener) {
        Intrinsics.checkNotNullParameter(actionListener, "listener");
        this.listener = actionListener;
    }

    public interface ChannelActionListener {
        void onItemClicked(ChannelItem channelItem);

        void onSelectionChanged(List<ChannelItem> list, ChannelItem tvChannelItem);
    }
}
