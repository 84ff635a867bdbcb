/*
 * Holds a category's id and title, mapped to the Firebase fields "id" and "title"; the defaults
 * give it the no-argument constructor Firebase needs.
 */
package com.dalvelin.app.presentation.ui.category

import androidx.annotation.Keep
import com.google.firebase.database.PropertyName

@Keep
@kotlinx.serialization.Serializable
data class CategoryItem(@field:PropertyName("id") val id: Int = 0,
                        @field:PropertyName("title") val title: String = "") : java.io.Serializable
