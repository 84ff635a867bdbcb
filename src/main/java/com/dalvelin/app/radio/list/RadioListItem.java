/*
 * Defines the two row models of a category list. Data rows carry a category id, name, child flag
 * and optional parent id, and header rows carry text and color resource ids. Both kinds are
 * immutable and compare and hash by value over their constructor arguments. The view type each one
 * reports is fixed by its class. The base constructor is private, so the nested classes are the
 * only row kinds.
 */
package com.dalvelin.app.radio.list;

import com.dalvelin.app.new_pattern.features.radio_category.adapter.ItemType;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Rows of the category list; each subclass reports its row kind through getItemType(), taken from
 * ItemType once at construction.
 */
public abstract class RadioListItem implements MultiItemEntity {

    public static final class CategoryData extends RadioListItem {

        /**
         * Read from ItemType.DATA on every construction and left out of equals, hashCode and
         * toString, since it is the same for every instance of this class.
         */
        private final int viewType;
        private final long id;
        private final String name;
        private final boolean hasChild;
        /**
         * Nullable; a null parent id equals another null and hashes as 0.
         */
        private final Long parentId;

        public CategoryData(long id, String name, boolean hasChild, Long parentId) {
            super(null);
            this.id = id;
            this.name = name;
            this.hasChild = hasChild;
            this.parentId = parentId;
            this.viewType = ItemType.DATA.getViewType();
        }

        @Override
        public int getItemType() {
            return this.viewType;
        }

        public final long getId() {
            return this.id;
        }

        public final String getName() {
            return this.name;
        }

        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof CategoryData) {
                    CategoryData categoryData = (CategoryData) obj;
                    // Any one differing field makes the rows unequal; name and parentId go through
                    // Intrinsics.areEqual, so nulls compare without throwing.
                    if (this.id != categoryData.id || !Intrinsics.areEqual(this.name, categoryData.name) || this.hasChild != categoryData.hasChild || !Intrinsics.areEqual(this.parentId, categoryData.parentId)) {
                        return false;
                    }
                } else {
                    return false;
                }
            }
            return true;
        }

        public int hashCode() {
            // A 31-multiplier fold over id, name, hasChild and parentId in that order. For
            // example, id 5, name null, hasChild true and parentId null give 5*31+0=155, then
            // 155*31=4805, +1=4806, 4806*31=148986, +0=148986.
            int hash = ((Long.hashCode(this.id) * 31) + (this.name == null ? 0 : this.name.hashCode())) * 31;
            boolean hasChild = this.hasChild;
            int childHash = 0;
            if (hasChild) {
                childHash = 1;
            }
            int hash2 = (hash + childHash) * 31;
            Long parentId = this.parentId;
            return hash2 + (parentId == null ? 0 : parentId.hashCode());
        }

        public String toString() {
            return "Data(id=" + this.id + ", name=" + this.name + ", hasChild=" + this.hasChild + ", parentId=" + this.parentId + ')';
        }
    }

    public static final class CategoryHeader extends RadioListItem {

        private final int viewType;
        private final int textResId;
        private final int textColorResId;

        public CategoryHeader(int textResId, int textColorResId) {
            super(null);
            this.textResId = textResId;
            this.textColorResId = textColorResId;
            // Header rows report ItemType.HEADER rather than ItemType.DATA, and getItemType uses
            // only this value to tell the two kinds apart.
            this.viewType = ItemType.HEADER.getViewType();
        }

        // Default-arguments constructor: bit 2 in mask selects the default text color
        public /* synthetic */ CategoryHeader(int textResId, int textColorResId, int mask, DefaultConstructorMarker marker) {
            this(textResId, (mask & 2) != 0 ? com.dalvelin.app.R.color.text_primary : textColorResId);
        }

        @Override
        public int getItemType() {
            return this.viewType;
        }

        public final int getTextColorResId() {
            return this.textColorResId;
        }

        public final int getTextResId() {
            return this.textResId;
        }

        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof CategoryHeader) {
                    CategoryHeader categoryHeader = (CategoryHeader) obj;
                    if (this.textResId != categoryHeader.textResId || this.textColorResId != categoryHeader.textColorResId) {
                        return false;
                    }
                    return true;
                }
                return false;
            }
            return true;
        }

        public int hashCode() {
            // The multiplication may overflow and wrap, which still gives the same result for
            // equal headers; for example, textResId 2 and textColorResId 3 give 2*31+3=65.
            return (this.textResId * 31) + this.textColorResId;
        }

        public String toString() {
            return "Header(textResId=" + this.textResId + ", textColorResId=" + this.textColorResId + ')';
        }
    }

    /**
     * Private, so only the nested row classes can extend this type; they reach it through the
     * marker constructor below by passing null.
     */
    private RadioListItem() {
    }

    /**
     * The marker argument is never read; it only gives this constructor a signature distinct from
     * the private no-argument one.
     */
    public /* synthetic */ RadioListItem(DefaultConstructorMarker marker) {
        this();
    }
}
