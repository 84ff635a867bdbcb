package com.dalvelin.app.new_pattern.utils.ext

import androidx.navigation.NavController
import com.dalvelin.app.common.ext.NavControllerExtensionsKt

/** True when the destination is on the back stack. */
fun NavController.containsDestination(destinationId: Int): Boolean =
    NavControllerExtensionsKt.containsDestination(this, destinationId)

/** Pops back to the destination until nothing more is popped. */
fun NavController.popBackStackAll(destinationId: Int, inclusive: Boolean): Boolean =
    NavControllerExtensionsKt.popBackStackAll(this, destinationId, inclusive)
