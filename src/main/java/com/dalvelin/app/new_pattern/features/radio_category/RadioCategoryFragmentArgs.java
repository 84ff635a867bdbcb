/*
 * Typed navigation arguments for the category screen: a parent id and a parent name, stored in a
 * Bundle under the keys "parentId" and "parentName". The fragment writes them with toBundle when
 * navigating and reads them with factory.createFromBundle, which requires both keys. Equality and
 * hashing cover both fields.
 */
package com.dalvelin.app.new_pattern.features.radio_category;

import android.os.Bundle;
import androidx.navigation.NavArgs;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RadioCategoryFragmentArgs implements NavArgs {
   /**
    * A single shared Companion, reached either directly as factory or through fromBundle.
    */
   public static final RadioCategoryFragmentArgs.Companion factory = new RadioCategoryFragmentArgs.Companion((DefaultConstructorMarker) null);
   private final long parentId;
   private final String parentName;

   public final long getParentId() {
      return this.parentId;
   }

   public final String getParentName() {
      return this.parentName;
   }

   public RadioCategoryFragmentArgs(long parentId, String parentName) {
      this.parentId = parentId;
      this.parentName = parentName;
   }

   public static final RadioCategoryFragmentArgs fromBundle(Bundle bundle) {
      return factory.createFromBundle(bundle);
   }

   public final Bundle toBundle() {
      Bundle bundle = new Bundle();
      bundle.putLong("parentId", this.parentId);
      // A null name is still written under its key, so createFromBundle finds the key and accepts
      // the null value.
      bundle.putString("parentName", this.parentName);
      return bundle;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof RadioCategoryFragmentArgs) {
            RadioCategoryFragmentArgs args = (RadioCategoryFragmentArgs) other;
            if (this.parentId == args.parentId && Intrinsics.areEqual(this.parentName, args.parentName)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      // Example: parentId -1 with a null name; Long.hashCode folds the two all-ones halves of -1
      // to 0, so the hash is 0.
      int result = Long.hashCode(this.parentId) * 31;
      String name = this.parentName;
      int nameHash;
      if (name != null) {
         nameHash = name.hashCode();
      } else {
         nameHash = 0;
      }

      return result + nameHash;
   }

   @Override
   public String toString() {
      return "RadioCategoryFragmentArgs(parentId=" + this.parentId + ", parentName=" + this.parentName + ")";
   }

   public static final class Companion {
      private Companion() {
      }

      public final RadioCategoryFragmentArgs createFromBundle(Bundle bundle) {
         Intrinsics.checkNotNullParameter(bundle, "bundle");
         // Sets this class's loader on the bundle before reading, so any parcelled contents
         // resolve with the app's classes.
         bundle.setClassLoader(RadioCategoryFragmentArgs.class.getClassLoader());
         // Presence is checked with containsKey because getLong returns 0 for a missing key; a
         // stored id of 0 is valid, while a missing key throws.
         if (bundle.containsKey("parentId")) {
            long parentId = bundle.getLong("parentId");
            if (bundle.containsKey("parentName")) {
               // The name may be null if null was stored; only the presence of its key is
               // required.
               String parentName = bundle.getString("parentName");
               return new RadioCategoryFragmentArgs(parentId, parentName);
            } else {
               throw new IllegalArgumentException("Required argument \"parentName\" is missing and does not have an android:defaultValue");
            }
         } else {
            throw new IllegalArgumentException("Required argument \"parentId\" is missing and does not have an android:defaultValue");
         }
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
