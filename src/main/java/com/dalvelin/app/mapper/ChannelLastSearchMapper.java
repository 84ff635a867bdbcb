/*
 * Turns stored channel search-history rows into ChannelLastSearch models that keep only the search
 * term, one model per row, in input order.
 */
package com.dalvelin.app.mapper;

import com.dalvelin.app.channel.ChannelLastSearch;
import com.dalvelin.app.new_pattern.model.entity.db.channel.ChannelLastSearchDb;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ChannelLastSearchMapper {

    public static final ChannelLastSearch toChannelLastSearch(ChannelLastSearchDb channelLastSearchDb) {
        return new ChannelLastSearch(channelLastSearchDb.getTerm());
    }

    public static final List<ChannelLastSearch> toChannelLastSearchList(List<ChannelLastSearchDb> list) {
        // The output list is presized from the input size, since each row yields exactly one
        // model.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator<ChannelLastSearchDb> it = list.iterator();
        while (it.hasNext()) {
            arrayList.add(toChannelLastSearch(it.next()));
        }
        return arrayList;
    }
}
