/*
 * Receives reselection of a bottom navigation item and does nothing with it; as a stateless object
 * it can be shared.
 */
package com.dalvelin.app.old_pattern.features.main

import android.view.MenuItem
import com.google.android.material.bottomnavigation.BottomNavigationView

object BottomNavReselectIgnore : BottomNavigationView.OnNavigationItemReselectedListener {
    
    override fun onNavigationItemReselected(item: MenuItem) {
        return
    }
}
