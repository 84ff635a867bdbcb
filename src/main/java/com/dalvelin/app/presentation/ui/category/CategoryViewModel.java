/*
 * Keeps a live subscription to the categories node of the Firebase Realtime Database for as long
 * as the view model lives. Creating the view model attaches the listener. Every data change turns
 * the node's children into CategoryItem objects and posts the whole list through categories, which
 * the screen observes. onCleared detaches the same listener from the same path.
 */
package com.dalvelin.app.presentation.ui.category;

import com.dalvelin.app.core.base.BaseViewModel;
import com.dalvelin.app.core.base.livedata.MutableLiveEvent;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryViewModel extends BaseViewModel {
   private final MutableLiveEvent<List<CategoryItem>> categories = new MutableLiveEvent<>();
   private DatabaseReference databaseReference;
   /**
    * The registered instance is kept so onCleared can pass exactly that object, which
    * removeEventListener needs in order to find it.
    */
   private ValueEventListener categoriesListener;

   public CategoryViewModel() {
      super();
      this.loadCategories();
   }

   private final void loadCategories() {
      FirebaseDatabase instance = FirebaseDatabase.getInstance();
      Intrinsics.checkNotNullExpressionValue(instance, "FirebaseDatabase.getInstance()");
      DatabaseReference reference = instance.getReference();
      Intrinsics.checkNotNullExpressionValue(reference, "FirebaseDatabase.getInstance().reference");
      this.databaseReference = reference;
      if (reference == null) {
         Intrinsics.throwUninitializedPropertyAccessException("database");
         throw null;
      }

      // The listener is removed when the view model is cleared.
      this.categoriesListener = reference.getRoot().child("categories").addValueEventListener(new ValueEventListener() {
         @Override
         public void onCancelled(DatabaseError error) {
            // A cancelled listener posts nothing, so observers keep the last list they received.
            Intrinsics.checkNotNullParameter(error, "error");
         }

         @Override
         public void onDataChange(DataSnapshot snapshot) {
            Intrinsics.checkNotNullParameter(snapshot, "snapshot");
            // The list is rebuilt from scratch on each change, so observers get the complete
            // current set in the snapshot's child order. For example, three children where one
            // maps to null give a list of two.
            Collection collection = new ArrayList<>();
            Iterable<DataSnapshot> children = snapshot.getChildren();
            Intrinsics.checkNotNullExpressionValue(children, "snapshot.children");
            Iterator<DataSnapshot> iterator = children.iterator();

            while(iterator.hasNext()) {
               DataSnapshot child = iterator.next();
               CategoryItem value = child.getValue(CategoryItem.class);
               if (value != null) {
                  collection.add(value);
               }
            }

            CategoryViewModel.this.categories.postSuccess((List)collection);
         }
      });
   }

   public final MutableLiveEvent<List<CategoryItem>> getCategories() {
      return this.categories;
   }

   @Override
   protected void onCleared() {
      this.databaseReference.getRoot().child("categories").removeEventListener(this.categoriesListener);
      super.onCleared();
   }
}
