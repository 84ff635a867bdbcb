package com.dalvelin.app.core.base.listener;

/**
 * A screen that keeps its volume bar in step with the volume keys of its activity.
 */
public interface BaseActivityListener {
    /**
     * BaseActivity calls this on key up of either volume key.
     */
    void syncVolumeBar();
}
