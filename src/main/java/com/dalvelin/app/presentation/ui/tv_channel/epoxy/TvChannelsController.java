/*
 * Drives an Epoxy list of TV channels. setData merges favourite flags into the channels and keeps
 * two sorted copies: fullData with all of them, and list with what is shown. setFilter replaces
 * list either with name matches or with all of fullData again. buildModels turns list into one row
 * model per channel, each carrying a ChannelClickHandler and a SelectionToggleHandler that read
 * and change this controller's state. Both copies hold the same ChannelItem objects, so a
 * selection toggled in a shown row is also seen in fullData and by getData.
 */
package com.dalvelin.app.presentation.ui.tv_channel.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.dalvelin.app.features.channels.ChannelItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Controller for channels that can be selected as favorite ones.
 * Can return a list of these channels.
 */
public final class TvChannelsController extends EpoxyController {
    private final boolean isLight;
    /**
     * Holds every channel from the last setData. It is null until then, which makes setFilter and
     * getData yield null.
     */
    List<ChannelItem> fullData;
    List<ChannelItem> list;
    /**
     * Package-private so the row handlers can read it at click time; it may be null.
     */
    Listener listener;

    public TvChannelsController(boolean isLight) {
        this.isLight = isLight;
    }

    @Override
    protected void buildModels() {
        List<ChannelItem> channels = this.list;
        if (channels != null) {
            for (ChannelItem it : channels) {
                ChannelEpoxyModel model = new ChannelEpoxyModel();
                model.id(new Number[]{it.hashCode()});
                String name = it.getName();
                // A missing name is shown as an empty string, and unset isNew and selected flags
                // are shown as false.
                if (name == null) {
                    name = "";
                }
                model.name(name);
                model.image(it.getImage());
                model.isLight(this.isLight);
                Boolean isNew = it.getNew();
                model.isNew(isNew != null ? isNew.booleanValue() : false);
                model.onClick(new ChannelClickHandler(it, this));
                Boolean selected = it.getSelected();
                model.selected(selected != null ? selected.booleanValue() : false);
                model.onSelectClick(new SelectionToggleHandler(it, this));
                this.add(model);
            }
        }
    }

    /**
     * Returns only the channels explicitly selected, shown or hidden by the filter, or null when
     * no list has been set yet.
     */
    public final List<ChannelItem> getData() {
        List<ChannelItem> channels = this.fullData;
        List<ChannelItem> selectedChannels;
        if (channels != null) {
            Collection<ChannelItem> filtered = new ArrayList<>();
            for (ChannelItem it : channels) {
                if (Intrinsics.areEqual(it.getSelected(), Boolean.TRUE)) {
                    filtered.add(it);
                }
            }

            selectedChannels = (List<ChannelItem>) filtered;
        } else {
            selectedChannels = null;
        }

        return selectedChannels;
    }

    public final void setData(List<ChannelItem> list, List<ChannelItem> favorite) {
        // Precondition: list and favorite are non-null. Each favourite is matched to the first
        // channel in list with the same id, and that channel's selected value is overwritten in
        // place; favourites with no match are ignored. Example: list [A id 1, B id 2] and
        // favourite [A id 1, selected FALSE] leave B unset, and the sort below gives [B, A].
        for (ChannelItem it : favorite) {
            Iterator<ChannelItem> iterator = list.iterator();

            ChannelItem found;
            while (true) {
                if (iterator.hasNext()) {
                    ChannelItem candidate = iterator.next();
                    if (!(candidate.getId() == it.getId())) {
                        continue;
                    }

                    found = candidate;
                    break;
                }

                found = null;
                break;
            }

            if (found != null) {
                found.setSelected(it.getSelected());
            }
        }

        this.list = CollectionsKt.sortedWith(list, new FavoriteSortComparator<>());
        // A second sorted list over the same objects, so later filtering does not disturb
        // fullData's order.
        this.fullData = CollectionsKt.sortedWith(list, new FullDataSortComparator<>());
        this.requestModelBuild();
    }

    public final void setFilter(String filter) {
        List<ChannelItem> result;
        // A null filter restores every channel. A non-null filter keeps the channels whose name
        // contains it, ignoring case, and drops nameless ones; an empty string matches every named
        // channel. Example: "NEWS" keeps "World News".
        if (filter != null) {
            List<ChannelItem> channels = this.fullData;
            if (channels != null) {
                Collection<ChannelItem> matches = new ArrayList<>();
                for (ChannelItem it : channels) {
                    String name = it.getName();
                    if (name != null ? StringsKt.contains(name, filter, true) : false) {
                        matches.add(it);
                    }
                }
                result = CollectionsKt.sortedWith(matches, new FilterSortComparator<>());
            } else {
                result = null;
            }
        } else {
            List<ChannelItem> channels = this.fullData;
            if (channels != null) {
                result = CollectionsKt.sortedWith(channels, new UnfilteredSortComparator<>());
            } else {
                result = null;
            }
        }

        // A null result leaves buildModels with nothing to add, so the list shows empty.
        this.list = result;
        this.requestModelBuild();
    }

    public final void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onChannelClicked(ChannelItem channelEntity);

        void onSelectionChanged(List<ChannelItem> selectedChannels);
    }
}
