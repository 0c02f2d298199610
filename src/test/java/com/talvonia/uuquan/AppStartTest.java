package com.talvonia.uuquan;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.talvonia.uuquan.module.splash.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/**
 * The start: boots the app as Android does (MyApplication, then the launcher activity), lets the
 * splash lead on and prints which screen shows and its texts, top to bottom. build/start.sh runs
 * it with -Dstart.activity (and -Dstart.extras=key=value,...) to open another screen instead, and
 * with -Dstart.png to save a picture of the screen.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AppStartTest {

    @Test
    public void splashLeadsToTheHomeTab() throws Exception {
        String name = System.getProperty("start.activity", "");
        Activity shown;
        if (name.isEmpty()) {
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
            SplashActivity splash = AppRun.open(SplashActivity.class, launch);
            print(splash);
            // The countdown runs 3.1 s; then the first run asks for consent: its right button leads on.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3200));
            AppRun.settle();
            View dialog = AppRun.dialog(splash, "MyAlertDialog");
            assertTrue("the first run shows the consent dialog", dialog != null);
            System.out.println("dialog: " + String.join(" | ", AppRun.texts(dialog)));
            dialog.findViewById(R.id.tv_agree).performClick();
            AppRun.settle();
            shown = AppRun.next(splash);
            assertTrue("the splash opens MainActivity", shown instanceof MainActivity);
        } else {
            Intent intent = new Intent().setClassName("com.talvonia.uuquan", name);
            for (String pair : System.getProperty("start.extras", "").split(",")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
                }
            }
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
            shown = AppRun.open(type, intent);
        }
        print(shown);
        if (name.isEmpty()) {
            // The home tab shows the menu blocks that the stand-in server returns.
            assertTrue(AppRun.texts(shown.getWindow().getDecorView()).contains("资讯"));
        }
        String png = System.getProperty("start.png", "");
        if (!png.isEmpty()) {
            save(shown.getWindow().getDecorView(), png);
        }
    }

    private static void print(Activity activity) {
        System.out.println("screen: " + activity.getClass().getName());
        for (String text : AppRun.texts(activity.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
    }

    private static void save(View view, String file) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file);
    }
}
