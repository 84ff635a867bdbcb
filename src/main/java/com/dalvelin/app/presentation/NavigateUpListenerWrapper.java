/*
 * Lets a Kotlin function serve as AppBarConfiguration's navigate-up fallback.
 */
package com.dalvelin.app.presentation;

import androidx.navigation.ui.AppBarConfiguration;

import kotlin.jvm.functions.Function0;

/**
 * Lets a Kotlin-style function answer AppBarConfiguration's fallback for navigating up.
 */
public final class NavigateUpListenerWrapper implements AppBarConfiguration.OnNavigateUpListener {
    private final Function0<?> onNavigateUp;

    public NavigateUpListenerWrapper(Function0<?> onNavigateUp) {
        this.onNavigateUp = onNavigateUp;
    }

    @Override
    public boolean onNavigateUp() {
        // Only a Boolean true counts as handled; a null, false or non-Boolean result answers
        // false.
        return Boolean.TRUE.equals(onNavigateUp.invoke());
    }
}
