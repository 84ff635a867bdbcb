/*
 * Category with an integer id and a title; the defaults give Firebase mapping a no-argument
 * constructor.
 */
package com.dalvelin.app.features.category

import androidx.annotation.Keep
import com.google.firebase.database.PropertyName
import java.io.Serializable

@Keep
@kotlinx.serialization.Serializable
data class CategoryItem(
    @PropertyName("id") val id: Int = 0,
    @PropertyName("title") val title: String = ""
): Serializable
