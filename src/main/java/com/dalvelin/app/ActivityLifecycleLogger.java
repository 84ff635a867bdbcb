package com.dalvelin.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import i.d0.d.i_2;

/**
 * Every callback only checks its arguments for null and does nothing else.
 */
public final class ActivityLifecycleLogger implements Application.ActivityLifecycleCallbacks {

    ActivityLifecycleLogger() {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        i_2.e(activity, "activity");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        i_2.e(activity, "activity");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        i_2.e(activity, "activity");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        i_2.e(activity, "activity");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle p1) {
        // Here the saved-state bundle is checked for null as well as the activity.
        i_2.e(activity, "activity");
        i_2.e(p1, "p1");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        i_2.e(activity, "activity");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        i_2.e(activity, "activity");
    }
}
