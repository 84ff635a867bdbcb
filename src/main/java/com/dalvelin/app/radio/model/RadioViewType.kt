package com.dalvelin.app.radio.model

import androidx.annotation.DrawableRes
import com.dalvelin.app.R

/**
 * How station lists are laid out. The ordinal is stored (ListViewTypeHolder), so LIST stays first.
 * alternateIconRes is the toolbar icon that switches to the other type.
 */
enum class RadioViewType(@DrawableRes val alternateIconRes: Int) {
    /**
     * Add new types only at the end. Reordering remaps the ordinals already stored.
     */
    LIST(R.drawable.ic_radio_view_type_grid),
    GRID(R.drawable.ic_radio_view_type_list)
}
