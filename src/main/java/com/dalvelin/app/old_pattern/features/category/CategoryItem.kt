/*
 * Category record whose defaults and PropertyName annotations let Firebase build it, also kotlinx-
 * and Bundle-serializable.
 */
package com.dalvelin.app.old_pattern.features.category

import androidx.annotation.Keep
import com.google.firebase.database.PropertyName
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class CategoryItem(
    @PropertyName("id")
    val id: Int = 0,
    @PropertyName("title")
    val title: String = ""
): java.io.Serializable
