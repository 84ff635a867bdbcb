package com.dalvelin.app.common.ext

/**
 * The size of a dimension resource of the app, in whole pixels.
 */
fun getDimenPixelSize(dimenRes: Int): Int = ResourceUtilsKt.getDimenPixelSize(dimenRes)

/**
 * Int-typed entry point to ResourceUtilsKt.dpToPxInt.
 */
fun dpToPxInt(dp: Int): Int = ResourceUtilsKt.dpToPxInt(dp)
