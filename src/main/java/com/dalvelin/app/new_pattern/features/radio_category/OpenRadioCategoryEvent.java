/*
 * An event asking the fragment to navigate to a nested category screen, carrying the target
 * category's id and name. Equality, hashing and toString cover both fields, so two events for the
 * same id and name compare equal.
 */
package com.dalvelin.app.new_pattern.features.radio_category;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class OpenRadioCategoryEvent extends RadioCategoryEvent {
   private long categoryId;
   private String categoryName;

   public final long getCategoryId() {
      return this.categoryId;
   }

   public final String getCategoryName() {
      return this.categoryName;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof OpenRadioCategoryEvent) {
            OpenRadioCategoryEvent event = (OpenRadioCategoryEvent) other;
            // Ids compare by value and names through the null-safe Intrinsics.areEqual, so two
            // events with null names and the same id are equal.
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
      // The hash is 31 × hash(id) + hash(name), with a null name counting as 0. Example: id 5 and
      // a null name give Long.hashCode(5) = 5, so the result is 155.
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
      return "OpenRadioCategoryEvent(categoryId=" + this.categoryId + ", categoryName=" + this.categoryName + ")";
   }

   /**
    * categoryName is not checked here; the fragment passes it to navigateToCategory, which throws
    * on null.
    */
   public OpenRadioCategoryEvent(long categoryId, String categoryName) {
      super((DefaultConstructorMarker) null);
      this.categoryId = categoryId;
      this.categoryName = categoryName;
   }

}
