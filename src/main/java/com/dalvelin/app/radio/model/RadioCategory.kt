package com.dalvelin.app.radio.model

/** A radio category; hasChild tells that it has sub-categories, parentId is its parent's id. */
data class RadioCategory(
    val id: Long,
    val name: String,
    val hasChild: Boolean,
    val parentId: Long?
)
