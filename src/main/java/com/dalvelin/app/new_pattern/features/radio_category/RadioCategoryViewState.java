/*
 * Holds one unchangeable snapshot of what the radio category screen shows: an optional title given
 * as text or as a resource id, the list items, and three flags for the list, the empty layout and
 * the loading indicator. The constructor rejects a null list but accepts null for either title
 * field. New snapshots come from copy or copy$default, which build a fresh instance instead of
 * changing this one. equals and hashCode cover all six fields, so a snapshot rebuilt with the same
 * content compares equal to the old one.
 */
package com.dalvelin.app.new_pattern.features.radio_category;

import com.dalvelin.app.base.MvvmState;
import com.dalvelin.app.radio.list.RadioListItem;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class RadioCategoryViewState implements MvvmState {
    private final List<RadioListItem> categories;
    private final String title;
    private final Integer titleResId;

    private final boolean loadingShown;
    private final boolean emptyCategoriesLayoutVisible;
    private final boolean categoriesListVisible;
    
    /**
     * The arguments run title, resource id, list, then the list flag, the empty-layout flag and
     * the loading flag. The three booleans share one type, so swapping two of them still compiles
     * and quietly shows the wrong layout. The list is kept by reference, so a later change to the
     * passed list also changes this snapshot's content and hash.
     */
    public RadioCategoryViewState(final String title, final Integer titleResId, final List<? extends RadioListItem> categories, final boolean categoriesListVisible, final boolean emptyCategoriesLayoutVisible, final boolean loadingShown) {
        Intrinsics.checkNotNullParameter((Object)categories, "categories");
        this.title = title;
        this.titleResId = titleResId;
        // The cast only widens the element type of the same list; every element of a List<?
        // extends RadioListItem> already reads as a RadioListItem.
        this.categories = (List<RadioListItem>)categories;
        this.categoriesListVisible = categoriesListVisible;
        this.emptyCategoriesLayoutVisible = emptyCategoriesLayoutVisible;
        this.loadingShown = loadingShown;
    }
    
    // Bits of mask select which values are taken from state instead of the arguments.
    public static RadioCategoryViewState copy$default(final RadioCategoryViewState state, final String title, final Integer titleResId, final List categories, final boolean categoriesListVisible, final boolean emptyCategoriesLayoutVisible, final boolean loadingShown, final int mask, final Object marker) {
        // Example: mask 0x3E sets every bit except 1, so only the title argument is used and the
        // other five values come from state. An argument whose bit is set is ignored, so a caller
        // may pass null for the list in that case.
        return state.copy((mask & 1) != 0 ? state.title : title, (mask & 2) != 0 ? state.titleResId : titleResId, (mask & 4) != 0 ? state.categories : categories, (mask & 8) != 0 ? state.categoriesListVisible : categoriesListVisible, (mask & 0x10) != 0 ? state.emptyCategoriesLayoutVisible : emptyCategoriesLayoutVisible, (mask & 0x20) != 0 ? state.loadingShown : loadingShown);
    }
    
    public final RadioCategoryViewState copy(final String title, final Integer titleResId, final List<? extends RadioListItem> categories, final boolean categoriesListVisible, final boolean emptyCategoriesLayoutVisible, final boolean loadingShown) {
        // copy is public and can be called directly, not only through copy$default, so the list is
        // checked here as well; a null list throws before any instance is built.
        Intrinsics.checkNotNullParameter((Object)categories, "categories");
        return new RadioCategoryViewState(title, titleResId, categories, categoriesListVisible, emptyCategoriesLayoutVisible, loadingShown);
    }
    
    public final List<RadioListItem> getCategories() {
        return this.categories;
    }
    
    public final String getTitle() {
        return this.title;
    }
    
    public final Integer getTitleResId() {
        return this.titleResId;
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof RadioCategoryViewState) {
                final RadioCategoryViewState radioCategoryViewState = (RadioCategoryViewState)o;
                // areEqual lets two null titles or two null resource ids count as equal. The lists
                // are compared with their own equals, which for java.util lists means the same
                // elements in the same order.
                if (Intrinsics.areEqual((Object)this.title, (Object)radioCategoryViewState.title) && Intrinsics.areEqual((Object)this.titleResId, (Object)radioCategoryViewState.titleResId) && Intrinsics.areEqual((Object)this.categories, (Object)radioCategoryViewState.categories) && this.categoriesListVisible == radioCategoryViewState.categoriesListVisible && this.emptyCategoriesLayoutVisible == radioCategoryViewState.emptyCategoriesLayoutVisible && this.loadingShown == radioCategoryViewState.loadingShown) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
    
    public final boolean isCategoriesListVisible() {
        return this.categoriesListVisible;
    }
    
    public final boolean isEmptyCategoriesLayoutVisible() {
        return this.emptyCategoriesLayoutVisible;
    }
    
    public final boolean isLoadingShown() {
        return this.loadingShown;
    }
    
    @Override
    public int hashCode() {
        final String title = this.title;
        int hashCode = 0;
        int hashCode2;
        if (title != null) {
            hashCode2 = title.hashCode();
        }
        else {
            hashCode2 = 0;
        }
        final Integer titleResId = this.titleResId;
        int hashCode3;
        if (titleResId != null) {
            hashCode3 = titleResId.hashCode();
        }
        else {
            hashCode3 = 0;
        }
        final List<RadioListItem> categories = this.categories;
        if (categories != null) {
            hashCode = categories.hashCode();
        }
        final int categoriesListVisible = this.categoriesListVisible ? 1 : 0;
        final int emptyCategoriesLayoutVisible = this.emptyCategoriesLayoutVisible ? 1 : 0;
        final int loadingShown = this.loadingShown ? 1 : 0;
        // Example: null title, null resource id, an empty list (hash 1) and all flags false give
        // 0, 0, 1, 31, 961 and then 29791.
        return ((((hashCode2 * 31 + hashCode3) * 31 + hashCode) * 31 + categoriesListVisible) * 31 + emptyCategoriesLayoutVisible) * 31 + loadingShown;
    }
    
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        // The boolean fields print under their getter names, for example isLoadingShown=false, not
        // loadingShown.
        sb.append("RadioCategoryViewState(title=");
        sb.append(this.title);
        sb.append(", titleResId=");
        sb.append(this.titleResId);
        sb.append(", categories=");
        sb.append(this.categories);
        sb.append(", isCategoriesListVisible=");
        sb.append(this.categoriesListVisible);
        sb.append(", isEmptyCategoriesLayoutVisible=");
        sb.append(this.emptyCategoriesLayoutVisible);
        sb.append(", isLoadingShown=");
        sb.append(this.loadingShown);
        sb.append(")");
        return sb.toString();
    }
}
