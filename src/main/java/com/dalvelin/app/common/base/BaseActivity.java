package com.dalvelin.app.common.base;

import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.dalvelin.app.R;
import com.dalvelin.app.core.base.listener.BaseActivityListener;

/**
 * Activity under presentation/MainActivity: finds views by id, lets its screens set the toolbar's
 * back button, the options menu and the drawer, and tells the screen that listens when the volume
 * keys changed the volume.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Starts true, so menu items stay enabled until a screen turns them off.
     */
    private boolean optionEnabled = true;
    private BaseActivityListener activityListener;

    /**
     * Each call searches the view tree again; no view is kept between calls.
     */
    public View findCachedViewById(int id) {
        return findViewById(id);
    }

    public void setBackButtonVisible(boolean visible) {
        ActionBar actionBar = getSupportActionBar();
        // Without an action bar this does nothing.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(visible);
        }
    }

    /**
     * The start screen of the channels shows no back button.
     */
    public void setHomeScreen(boolean isHomeScreen) {
        setBackButtonVisible(!isHomeScreen);
    }

    public void setOptionEnabled(boolean enabled) {
        optionEnabled = enabled;
        // Makes onPrepareOptionsMenu run again, so the new flag reaches every item.
        invalidateOptionsMenu();
    }

    /**
     * Locks the drawer closed while hidden.
     */
    public void setNavigationVisible(boolean visible) {
        View drawer = findViewById(R.id.drawer_layout);
        // If the layout has no drawer_layout, or that id is on another kind of view, the lock mode
        // is left alone.
        if (drawer instanceof DrawerLayout) {
            ((DrawerLayout) drawer).setDrawerLockMode(visible
                    ? DrawerLayout.LOCK_MODE_UNLOCKED
                    : DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
    }

    public void setActivityListener(BaseActivityListener listener) {
        activityListener = listener;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // All items share the one flag; no item is exempt.
        for (int i = 0; i < menu.size(); i++) {
            menu.getItem(i).setEnabled(optionEnabled);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The result of super is returned unchanged, so the volume sync never consumes the key.
        boolean handled = super.onKeyUp(keyCode, event);
        // Only the two volume keys trigger a sync. With no listener set, those keys are just
        // passed on.
        if ((keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN)
                && activityListener != null) {
            activityListener.syncVolumeBar();
        }
        return handled;
    }
}
