package com.dalvelin.app.old_pattern.core.platform;

import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.ActionBar;

/**
 * The activity under MainActivity: tells a listener about volume key presses and lets fragments
 * set the action bar, the back arrow, the drawer and the system bars' visibility.
 */
public abstract class BaseActivity extends PlatformActivity {

    public interface VolumeKeyListener {
        void onVolumeKey();
    }

    public interface OnSystemUiVisibilityListener {
        void onSystemUiVisibilityChange(boolean visible);
    }

    private VolumeKeyListener volumeKeyListener;

    /**
     * Only one listener is kept: a new one replaces the old, and null removes it.
     */
    public void setVolumeKeyListener(VolumeKeyListener listener) {
        volumeKeyListener = listener;
    }

    // Called on the key's release, when the system has already changed the volume.
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            if (volumeKeyListener != null) {
                volumeKeyListener.onVolumeKey();
            }
        }
        // The key event still reaches the superclass, so the default handling stays.
        return super.onKeyUp(keyCode, event);
    }

    public void setBackButtonVisible(boolean visible) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(visible);
        }
    }

    public void setBackEnabled(boolean enabled) {
        // Only shows or hides the up arrow, as setBackButtonVisible does.
        setBackButtonVisible(enabled);
    }

    public void showActionBar(boolean show) {
        ActionBar actionBar = getSupportActionBar();
        // Without an action bar, show and hide both do nothing.
        if (actionBar == null) {
            return;
        }
        if (show) {
            actionBar.show();
        } else {
            actionBar.hide();
        }
    }

    public abstract void setDrawerEnabled(boolean isEnable);

    /**
     * The listener gets true when the status bar shows again after it was hidden.
     */
    public void setOnSystemUiVisibilityListener(OnSystemUiVisibilityListener listener) {
        // A clear SYSTEM_UI_FLAG_FULLSCREEN means the status bar is shown. This replaces any
        // earlier listener on the decor view.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(visibility ->
                listener.onSystemUiVisibilityChange((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0));
    }
}
