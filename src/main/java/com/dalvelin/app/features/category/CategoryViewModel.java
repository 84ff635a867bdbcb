/*
 * Keeps a live list of categories read from the Firebase Realtime Database node "categories". The
 * constructor attaches a value listener, and each snapshot is mapped child by child into
 * CategoryItem objects and posted to the categories ListStore that the fragment observes.
 * onCleared detaches the same listener from the same path.
 */
package com.dalvelin.app.features.category;

import com.dalvelin.app.common.base.BaseViewModel;
import com.dalvelin.app.common.base.state.ListStore;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

public final class CategoryViewModel extends BaseViewModel {
    /**
     * Root reference, kept so onCleared can reach the same path; set in loadCategories, which the
     * constructor calls.
     */
    private DatabaseReference database;
    private ValueEventListener categoriesListener;
    private final ListStore<List<CategoryItem>> categories;

    public CategoryViewModel() {
        this.categories = new ListStore<>();
        // Loading starts as soon as the view model is created, before any observer exists.
        loadCategories();
    }

    private final void loadCategories() {
        FirebaseDatabase instance = FirebaseDatabase.getInstance();
        DatabaseReference reference = instance.getReference();
        this.database = reference;
        // The listener stays attached until the view model is cleared, so every later change
        // under "categories" publishes a new list.
        this.categoriesListener = reference.getRoot().child("categories").addValueEventListener(new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError error) {
                // Load errors are ignored.
            }

            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // A fresh list is built for each snapshot, so every post replaces the whole list
                // rather than adding to it; children that map to null are left out.
                List<CategoryItem> items = new ArrayList<>();
                Iterable<DataSnapshot> children = snapshot.getChildren();
                for (DataSnapshot child : children) {
                    CategoryItem value = child.getValue(CategoryItem.class);
                    if (value != null) {
                        items.add(value);
                    }
                }
                categories.postSuccess(items);
            }
        });
    }

    public final ListStore<List<CategoryItem>> getCategories() {
        return this.categories;
    }

    @Override
    protected void onCleared() {
        this.database.getRoot().child("categories").removeEventListener(this.categoriesListener);
        super.onCleared();
    }
}
