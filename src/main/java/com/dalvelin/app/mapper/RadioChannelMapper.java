/*
 * Maps radio categories from API responses and database rows into RadioCategory models, and from
 * those models into list-item category data. toRadioChannel turns API entries missing an id or
 * name into null, and toRadioChannelList drops them. The database and list-item mappings convert
 * every element one to one.
 */
package com.dalvelin.app.mapper;

import com.dalvelin.app.radio.api.RadioCategoryApi;
import com.dalvelin.app.radio.model.RadioCategory;
import com.dalvelin.app.radio.list.RadioListItem;
import com.dalvelin.app.new_pattern.model.entity.db.radio.RadioCategoryDb;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class RadioChannelMapper {

    // Returns null when the category has no id or no name.
    public static final RadioCategory toRadioChannel(RadioCategoryApi radioChannelApi) {
        Long id = radioChannelApi.getId();
        if (id != null) {
            if (radioChannelApi.getName() != null) {
                // hasChild is true only for Boolean.TRUE, so a null from the API and a false both
                // become false.
                return new RadioCategory(radioChannelApi.getId(), radioChannelApi.getName(), Intrinsics.areEqual(radioChannelApi.getHasChild(), Boolean.TRUE), radioChannelApi.getParentId());
            }
        }
        return null;
    }

    public static final RadioCategory toRadioChannelFromDb(RadioCategoryDb radioChannelDb) {
        return new RadioCategory(radioChannelDb.getId(), radioChannelDb.getName(), radioChannelDb.isFavourite(), radioChannelDb.getLastPlayed());
    }

    public static final List<RadioCategory> toRadioChannelList(List<RadioCategoryApi> list) {
        RadioCategory radioCategory;
        // Not presized, because entries rejected by toRadioChannel are skipped and the result can
        // be shorter than the input.
        List arrayList = new ArrayList();
        for (RadioCategoryApi radioChannelApi : list) {
            radioCategory = toRadioChannel(radioChannelApi);
            if (radioCategory != null) {
                arrayList.add(radioCategory);
            }
        }
        return arrayList;
    }

    public static final RadioListItem.CategoryData toRadioChannelItem(RadioCategory radioChannel) {
        return new RadioListItem.CategoryData(radioChannel.getId(), radioChannel.getName(), radioChannel.getHasChild(), radioChannel.getParentId());
    }

    public static final List<RadioListItem.CategoryData> toRadioChannelItems(List<RadioCategory> list) {
        // Keeps order and size: each category gives exactly one CategoryData.
        List<RadioListItem.CategoryData> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator<RadioCategory> it = list.iterator();
        while (it.hasNext()) {
            arrayList.add(toRadioChannelItem(it.next()));
        }
        return arrayList;
    }
}
