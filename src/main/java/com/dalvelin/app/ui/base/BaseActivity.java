package com.dalvelin.app.ui.base;

import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Activity under features/MainActivity: finds views by id and lets its screens show or hide the
 * toolbar's back button and the options menu.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * True at first, so every menu item shows until a screen hides them.
     */
    private boolean menuVisible = true;

    public View getViewById(int id) {
        return findViewById(id);
    }

    public void setBackButtonVisible(boolean visible) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(visible);
        }
    }

    public void setMenuVisible(boolean visible) {
        menuVisible = visible;
        // Makes onPrepareOptionsMenu run again, which applies the flag to every item.
        invalidateOptionsMenu();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // One flag covers all items, and each item's own visibility is overwritten every time the
        // menu is prepared.
        for (int i = 0; i < menu.size(); i++) {
            menu.getItem(i).setVisible(menuVisible);
        }
        return super.onPrepareOptionsMenu(menu);
    }
}
