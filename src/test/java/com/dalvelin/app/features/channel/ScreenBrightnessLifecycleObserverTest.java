package com.dalvelin.app.features.channel;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.WindowManager;

import androidx.activity.ComponentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScreenBrightnessLifecycleObserverTest {

    /** A resumed activity whose window is at 0.3 brightness. */
    private ActivityController<ComponentActivity> dimActivity() {
        ActivityController<ComponentActivity> controller = Robolectric.buildActivity(ComponentActivity.class).setup();
        WindowManager.LayoutParams params = controller.get().getWindow().getAttributes();
        params.screenBrightness = 0.3f;
        controller.get().getWindow().setAttributes(params);
        return controller;
    }

    private static float brightness(ActivityController<ComponentActivity> controller) {
        return controller.get().getWindow().getAttributes().screenBrightness;
    }

    @Test
    public void fullBrightnessWhileResumedAndTheFormerLevelOnPause() {
        ActivityController<ComponentActivity> controller = dimActivity();
        controller.get().getLifecycle().addObserver(new ScreenBrightnessLifecycleObserver(controller.get()));
        assertEquals(1f, brightness(controller), 0f);
        controller.pause();
        assertEquals(0.3f, brightness(controller), 0f);
    }

    @Test
    public void theOtherVersionsObserverPutsBackTheFormerLevelToo() {
        ActivityController<ComponentActivity> controller = dimActivity();
        controller.get().getLifecycle().addObserver(new com.dalvelin.app.presentation.ui.show_tv_channel.ScreenBrightnessLifecycleObserver(controller.get()));
        assertEquals(1f, brightness(controller), 0f);
        controller.pause();
        assertEquals(0.3f, brightness(controller), 0f);
    }
}
