/*
 * Lists the three row kinds of the category list, each with the fixed code the adapter links to a
 * layout.
 */
package com.dalvelin.app.new_pattern.features.radio_category.adapter;

public enum ItemType {
    DATA(200),
    
    LOADER(201),
    
    HEADER(202);
    

    
    private final int viewType;
    
    private ItemType(final int viewType) {
        this.viewType = viewType;
    }
    
    public final int getViewType() {
        return this.viewType;
    }
}
