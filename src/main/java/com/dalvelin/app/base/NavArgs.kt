package com.dalvelin.app.base

import androidx.navigation.NavArgs
import androidx.navigation.NavArgsLazy

/**
 * The fragment's navigation arguments in the view model, read lazily from the arguments that
 * MvvmFragment.setArguments keeps under "bundleArgs" (ViewModelArgs throws when there are none).
 */
inline fun <reified Args : NavArgs> MvvmViewModel<*, *, *>.navArgs(): NavArgsLazy<Args> =
    NavArgsLazy(Args::class, ViewModelArgs(this))
