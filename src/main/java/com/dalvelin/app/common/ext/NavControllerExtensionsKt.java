/*
 * Back-stack helpers for a NavController: one tests whether a destination id is on the stack, and
 * the other pops to that destination again and again until a pop fails.
 */
package com.dalvelin.app.common.ext;

import androidx.navigation.NavController;

import kotlin.jvm.internal.Intrinsics;

public final class NavControllerExtensionsKt {

    // the lookup throws when the destination is not on the back stack
    public static final boolean containsDestination(NavController navController, int destinationId) {
        Intrinsics.checkNotNullParameter(navController, "$this$destinationContainsInStack");
        try {
            navController.getBackStackEntry(destinationId);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    public static final boolean popBackStackAll(NavController navController, int destinationId,
                                                boolean inclusive) {
        Intrinsics.checkNotNullParameter(navController,
                "$this$popBackStackAllInstances");
        // Each popBackStack call stops at the topmost matching entry, so looping removes every
        // instance; the loop ends only on a call that returns false, so the result is always
        // false.
        while (true) {
            boolean suc = navController.popBackStack(destinationId, inclusive);
            if (!suc) {
                return suc;
            }
        }
    }
}
