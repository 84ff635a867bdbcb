package com.dalvelin.app.core.common.ext

import com.dalvelin.app.common.ext.ListTypeExtensionsKt
import com.dalvelin.app.radio.model.RadioViewType

/**
 * The other list type: GRID for LIST, LIST for GRID.
 */
fun RadioViewType.getOpposite(): RadioViewType = ListTypeExtensionsKt.getOpposite(this)
