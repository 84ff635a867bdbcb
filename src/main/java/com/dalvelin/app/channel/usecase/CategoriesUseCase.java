/*
 * Supplies the list of channel categories, loading it from the database only while the shared
 * ChannelsHolder has none and serving later requests from that holder. fetchCategories checks the
 * holder. When the holder is empty, fetchFromFirebase reads the "categories" node once, turns each
 * child into a CategoryItem, stores the list and then reports it. Errors reach onError with one
 * argument set and the other null: a DatabaseError when the read is cancelled, or a Throwable when
 * building or reporting the list fails.
 */
package com.dalvelin.app.channel.usecase;

import com.dalvelin.app.common.DebugLogKt;
import com.dalvelin.app.di.stores.ChannelsHolder;
import com.dalvelin.app.old_pattern.features.category.CategoryItem;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.List;

public final class CategoriesUseCase {

    private final DatabaseReference database;
    private final ChannelsHolder channelsHolder;
    private final String tag;

    public CategoriesUseCase(DatabaseReference database, ChannelsHolder channelsHolder) {
        this.database = database;
        this.channelsHolder = channelsHolder;
        this.tag = CategoriesUseCase.class.getSimpleName();
    }

    private void fetchFromFirebase(
            Function1<? super List<CategoryItem>, Unit> onNext,
            Function2<? super DatabaseError, ? super Throwable, Unit> onError
    ) {
        // A single value event: the listener is dropped after its one answer, which fills the
        // holder.
        database
                .getRoot()
                .child("categories")
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        try {
                            ArrayList<CategoryItem> categories = new ArrayList<>();
                            Iterable<DataSnapshot> children = snapshot.getChildren();
                            for (DataSnapshot categorySnapshot : children) {
                                CategoryItem category = categorySnapshot.getValue(CategoryItem.class);
                                // Children that deserialize to null are skipped, so the list can
                                // be shorter than the child count. A node with no children yields
                                // an empty list, not null.
                                if (category != null) {
                                    categories.add(category);
                                }
                            }
                            // The holder is filled before onNext, so a call made from inside
                            // onNext already takes the holder path.
                            channelsHolder.setCategories(categories);
                            // onNext runs inside the try, so an exception it throws is also
                            // reported through onError, with a null DatabaseError.
                            onNext.invoke(categories);
                        } catch (Throwable error) {
                            onError.invoke(null, error);
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                        onError.invoke(error, null);
                    }
                });
    }

    public void fetchCategories(
            Function1<? super List<CategoryItem>, Unit> onNext,
            Function2<? super DatabaseError, ? super Throwable, Unit> onError
    ) {
        // Null in the holder means not yet loaded. In that case onNext runs later from the
        // database callback; otherwise it runs before this method returns.
        if (channelsHolder.getCategories() == null) {
            DebugLogKt.debugLog(tag, "GetChannelsCategoriesUseCase from firebase", null);
            fetchFromFirebase(onNext, onError);
        } else {
            DebugLogKt.debugLog(tag, "GetChannelsCategoriesUseCase from holder", null);
            List<CategoryItem> categories = channelsHolder.getCategories();
            onNext.invoke(categories);
        }
    }

}
