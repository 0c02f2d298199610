/*
 * Checks two splash paths besides the first start. When consent was already given, tapping the
 * countdown area opens MainActivity and finishes the splash. Refusing consent in the dialog
 * finishes the splash without starting anything. launch stores isFirstRun in the AppData
 * preferences before the activity opens, so the splash sees the flag when it starts.
 */
package com.talvonia.uuquan.module.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.talvonia.uuquan.AppRun;
import com.talvonia.uuquan.MainActivity;
import com.talvonia.uuquan.MyApplication;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.module.splash.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

/** The splash's rules beside the first start (AppStartTest): skipping the countdown, a later start, refusing consent. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SplashTest {

    private static SplashActivity launch(boolean agreedBefore) {
        AppRun.server();
        // isFirstRun is the inverse of agreedBefore. commit writes synchronously, so the value is
        // stored before the activity is created.
        RuntimeEnvironment.getApplication().getSharedPreferences("AppData", Context.MODE_PRIVATE)
                .edit().putBoolean("isFirstRun", !agreedBefore).commit();
        return AppRun.open(SplashActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    }

    @Test
    public void tapOnTheCountdownSkipsToHomeOnceConsentWasGiven() {
        // Each test sets this static flag itself before launch: true here, false in the refusal
        // test.
        MyApplication.setFirstInitialize(true);
        SplashActivity splash = launch(true);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.frame_area).getVisibility());
        splash.findViewById(R.id.frame_area).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void refusingConsentClosesTheAppWithoutHome() {
        MyApplication.setFirstInitialize(false);
        SplashActivity splash = launch(false);
        // Finds the consent dialog by the name MyAlertDialog and taps its refuse button.
        AppRun.dialog(splash, "MyAlertDialog").findViewById(R.id.tv_no_agree).performClick();
        assertTrue(splash.isFinishing());
        // Null means no activity was started at all.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
