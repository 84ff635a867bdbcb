/*
 * Turns stored radio search-history rows into RadioLastSearch models holding only the search term,
 * keeping input order and one model per row.
 */
package com.dalvelin.app.mapper;

import com.dalvelin.app.radio.model.RadioLastSearch;
import com.dalvelin.app.new_pattern.model.entity.db.radio.RadioLastSearchDb;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class RadioLastSearchMapper {

    public static final RadioLastSearch toRadioLastSearch(RadioLastSearchDb radioLastSearchDb) {
        return new RadioLastSearch(radioLastSearchDb.getTerm());
    }

    public static final List<RadioLastSearch> toRadioLastSearchList(List<RadioLastSearchDb> list) {
        // Presized from the input size because no row is skipped.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator<RadioLastSearchDb> it = list.iterator();
        while (it.hasNext()) {
            arrayList.add(toRadioLastSearch(it.next()));
        }
        return arrayList;
    }
}
