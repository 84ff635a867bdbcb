/*
 * Tells DiffUtil how to compare two versions of the radio list and what to hand the adapter when a
 * station row changes. Rows are first matched, then their contents compared. Only for matched rows
 * whose contents differ is getChangePayload asked for the changed station fields.
 * RadioStationAdapter's partial bind reads that payload, so a changed station updates only the
 * views whose values differ instead of being rebound in full.
 */
package com.dalvelin.app.new_pattern.features.radio.list.diff;

import androidx.recyclerview.widget.DiffUtil;

import com.dalvelin.app.radio.list.RadioStationListItem;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.Iterator;
import kotlin.collections.CollectionsKt;

/**
 * Diff rules for the radio list: stations match by id, other rows match by class alone; all but
 * the loader rows are compared by equality.
 */
public final class RadioStationDiffCallback extends DiffUtil.ItemCallback<RadioStationListItem> {
    @Override
    public boolean areContentsTheSame(RadioStationListItem oldItem, RadioStationListItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Loader rows always count as unchanged, so DiffUtil never reports a content change for
        // them.
        return oldItem instanceof RadioStationListItem.StationLoaderItem ? true : ((oldItem))
                .equals(newItem);
    }

    @Override
    public boolean areItemsTheSame(RadioStationListItem oldItem, RadioStationListItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");

        if (oldItem instanceof RadioStationListItem.StationLoaderItem ||
                newItem instanceof RadioStationListItem.StationLoaderItem) {
            System.out.println();
        }

        // The class check runs first, so the StationData casts after it apply to both items. For
        // example, two stations with id 7 match even if their name or favourite flag differ; those
        // differences then go to the content check and the payload.
        return !Intrinsics.areEqual(oldItem.getClass(), newItem.getClass()) ? false : (!(oldItem instanceof RadioStationListItem.StationData) || ((RadioStationListItem.StationData) oldItem).getId() == ((RadioStationListItem.StationData) newItem).getId());
    }

    @Override
    public Object getChangePayload(RadioStationListItem oldItem, RadioStationListItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        RadioStationPayload payload = null;
        if (oldItem instanceof RadioStationListItem.StationData) {
            // The casts of newItem hold because DiffUtil asks for a payload only after
            // areItemsTheSame returned true, which requires equal classes. Each field below holds
            // the new value when it differs and null when it is unchanged.
            String name = !Intrinsics.areEqual(((RadioStationListItem.StationData) oldItem).getName(),
                    ((RadioStationListItem.StationData) newItem).getName()) ? ((RadioStationListItem.StationData) newItem).getName() : null;
            String iconUrl = !Intrinsics.areEqual(((RadioStationListItem.StationData) oldItem).getImageUrl(),
                    ((RadioStationListItem.StationData) newItem).getImageUrl()) ? ((RadioStationListItem.StationData) newItem).getImageUrl() : null;
            // Resource ids and flags are compared as primitives and boxed only when they differ,
            // so null can mark them as unchanged.
            Integer playIconResId = ((RadioStationListItem.StationData) oldItem).getPlayIconResId() != ((RadioStationListItem.StationData) newItem).getPlayIconResId() ? ((RadioStationListItem.StationData) newItem).getPlayIconResId() : null;
            Boolean isLoading = ((RadioStationListItem.StationData) oldItem).isLoading() != ((RadioStationListItem.StationData) newItem).isLoading() ? ((RadioStationListItem.StationData) newItem).isLoading() : null;
            Boolean isFavourite = ((RadioStationListItem.StationData) oldItem).isFavourite() != ((RadioStationListItem.StationData) newItem).isFavourite() ? ((RadioStationListItem.StationData) newItem).isFavourite() : null;
            Iterable values = (Iterable) CollectionsKt.listOf(new Object[]{name, iconUrl, playIconResId, isLoading, isFavourite});
            // a payload is only built when at least one field changed
            boolean allNull = true;
            // For this fixed five-element list the emptiness test always passes, and the scan
            // stops at the first non-null field.
            if (!(values instanceof Collection) || !((Collection) values).isEmpty()) {
                Iterator iterator = values.iterator();

                while (iterator.hasNext()) {
                    Object element = iterator.next();
                    if (element != null) {
                        allNull = false;
                        break;
                    }
                }
            }

            if (!allNull) {
                payload = new RadioStationPayload(name, iconUrl, playIconResId, isLoading, isFavourite);
            }
        }

        // Null is returned for rows that are not stations and for stations with no differing
        // field. The change then reaches the adapter with no payload and the row is fully rebound.
        return payload;
    }
}
