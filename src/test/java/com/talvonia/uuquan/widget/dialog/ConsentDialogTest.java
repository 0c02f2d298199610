/*
 * Starts the splash from a launcher intent and advances the main looper past its delay so the
 * consent dialog comes up. Then checks that each of its two policy links starts the web page
 * activity. Finally checks that refusing finishes the splash without starting anything else.
 */
package com.talvonia.uuquan.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.talvonia.uuquan.AppRun;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.module.ShowHtml5Activity;
import com.talvonia.uuquan.module.splash.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.time.Duration;

/** The first run's consent dialog on the splash: its policy links and its refusal. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ConsentDialogTest {

    @Test
    public void policyLinksOpenThePagesAndRefusalClosesTheApp() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplashActivity splash = AppRun.open(SplashActivity.class, launch);
        // Moves the main looper 3.2 seconds ahead; the dialog must be shown within that time, or
        // the lookup below finds nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3200));
        AppRun.settle();
        View consent = AppRun.dialog(splash, "MyAlertDialog");
        TextView content = consent.findViewById(R.id.tv_content);
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[0].onClick(content);
        // getNextStartedActivity takes the intent off the queue, so the second link's check reads
        // only the intent that link started.
        Intent page = shadowOf(splash).getNextStartedActivity();
        assertEquals(ShowHtml5Activity.class.getName(), page.getComponent().getClassName());
        links[1].onClick(content);
        assertEquals(ShowHtml5Activity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        System.out.println("pages: " + page.getExtras());

        consent.findViewById(R.id.tv_no_agree).performClick();
        assertTrue(splash.isFinishing());
        // Null means nothing was started after refusal, since both link intents were already taken
        // off the queue.
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
    }
}
