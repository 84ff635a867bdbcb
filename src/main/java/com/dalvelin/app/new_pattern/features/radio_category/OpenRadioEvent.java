/*
 * An event asking the fragment to open the radio screen for a category, carrying the category id
 * and name. It is a value type, equal to another event when both fields match.
 */
package com.dalvelin.app.new_pattern.features.radio_category;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class OpenRadioEvent extends RadioCategoryEvent {
   private final long categoryId;
   private final String categoryName;

   public final long getCategoryId() {
      return this.categoryId;
   }

   public final String getCategoryName() {
      return this.categoryName;
   }

   /**
    * The name is stored without a null check and passed as is to RadioFragment.Companion.navigate.
    */
   public OpenRadioEvent(long categoryId, String categoryName) {
      super((DefaultConstructorMarker) null);
      this.categoryId = categoryId;
      this.categoryName = categoryName;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof OpenRadioEvent) {
            OpenRadioEvent event = (OpenRadioEvent) other;
            // Ids compare by value and names through the null-safe Intrinsics.areEqual, so null
            // names match each other.
            if (this.categoryId == event.categoryId && Intrinsics.areEqual(this.categoryName, event.categoryName)) {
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
      // Long.hashCode folds the high and low 32 bits together. Example: id 4294967296 with a null
      // name folds to 1, so the result is 31.
      int result = Long.hashCode(this.categoryId) * 31;
      String name = this.categoryName;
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
      return "OpenRadioEvent(categoryId=" + this.categoryId + ", categoryName=" + this.categoryName + ")";
   }
}
