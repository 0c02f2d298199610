/*
 * Checks ShowHtml5Activity when it is opened from the login screen's dealer link and from a type 6
 * route. loaded reads the URL last handed to the page's WebView through Robolectric's shadow. The
 * first test runs as a guest; the second starts the server and logs in before dispatching the
 * route through SecondPageListener.
 */
package com.talvonia.uuquan.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.talvonia.uuquan.AppRun;
import com.talvonia.uuquan.account.AccountManager;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.module.home.Guest;
import com.talvonia.uuquan.module.login.activity.LoginActivity;
import com.talvonia.uuquan.utils.SecondPageListener;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** The in-app web page (ShowHtml5Activity). */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WebPageTest {

    /** The session lives in a process-wide singleton: leave the next test logged out. */
    @After
    public void logOut() {
        AccountManager.getInstance().logout();
    }


    /**
     * The shadow records the URL passed to loadUrl without fetching it, so the tests compare URLs,
     * not page content.
     */
    private static String loaded(Activity page) {
        return shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    @Test
    public void dealerLinkOnLoginOpensTheSignUpPageUnderItsName() {
        Guest.start();
        LoginActivity login = AppRun.open(LoginActivity.class, new Intent());
        // The link's trimmed text is taken before the click, because the opened page's title must
        // equal it.
        String link = ((TextView) login.findViewById(R.id.tv_dealer)).getText().toString().trim();
        login.findViewById(R.id.tv_dealer).performClick();
        Activity page = AppRun.next(login);
        assertTrue(page instanceof ShowHtml5Activity);
        assertEquals(link, ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        // Only the agent site prefix and the do=reg parameter are checked, so other query
        // parameters may vary.
        assertTrue(loaded(page).startsWith("https://agent.partner-portal.example/") && loaded(page).contains("do=reg"));
        page.onBackPressed();
        assertTrue("back with no history closes the page", page.isFinishing());
    }

    @Test
    public void typeSixPathsOpenOnTheAgentSite() {
        AppRun.server();
        AppRun.login("13800000001");
        LoginActivity from = AppRun.open(LoginActivity.class, new Intent());
        // For go_type 6 the go_uri is a relative path with its own query, and go_param.title
        // becomes the page title.
        GoInterfaceBean route = new Gson().fromJson(
                "{go_type:'6',go_uri:'app/index.php?i=1&do=team',go_param:{title:'我的团队'}}", GoInterfaceBean.class);
        new SecondPageListener(from, route).onClick(null);
        Activity page = AppRun.next(from);
        assertEquals("我的团队", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        // The loaded URL must be exactly AppConfig.devAgent followed by go_uri, with no separator
        // added and the query kept.
        assertEquals(AppConfig.devAgent + "app/index.php?i=1&do=team", loaded(page));
    }
}
