/*
 * Drives MainActivity under Robolectric through its bottom menu and through a route, and finds the
 * current tab with shown, which scans the activity's fragment manager. The first test starts as a
 * guest and opens the activity with no tab extra. It switches to the cart and back by clicking
 * menu views, then checks that one back press only toasts and a second finishes the activity. The
 * second test starts the fake server, logs in, and feeds a parsed route to SecondPageListener to
 * reach the star tab. AppRun.settle runs after each click and before any assertion that reads the
 * shown fragment.
 */
package com.talvonia.uuquan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.talvonia.uuquan.account.AccountManager;
import com.talvonia.uuquan.module.GoInterfaceBean;
import com.talvonia.uuquan.module.home.Guest;
import com.talvonia.uuquan.module.home.fragment.HomeFragmentV3;
import com.talvonia.uuquan.module.home.fragment.ShoppingCartFragment;
import com.talvonia.uuquan.module.main.fragment.StarFragment;
import com.talvonia.uuquan.utils.SecondPageListener;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

/** MainActivity's bottom menu, its restart without a tab, the live route and the double back to leave. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MainTabsTest {

    /** The session lives in a process-wide singleton: leave the next test logged out. */
    @After
    public void logOut() {
        AccountManager.getInstance().logout();
    }


    /**
     * Returns the first fragment, in the manager's list order, that reports isVisible, or null
     * when none does; a null result makes the instanceof assertions fail rather than throw.
     */
    private static Fragment shown(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void menuSwitchesTabsAndBackTwiceLeaves() {
        Guest.start();
        // The crash handler restarts MainActivity with no tab extra: it opens on home.
        MainActivity main = AppRun.open(MainActivity.class, new Intent().setClassName("com.talvonia.uuquan", MainActivity.class.getName()));
        assertTrue(shown(main) instanceof HomeFragmentV3);
        // Home is checked through its text view's activated state, while the cart below is checked
        // through its icon view, so both kinds of menu view are covered.
        assertTrue(main.findViewById(R.id.tv_menu_home).isActivated());

        main.findViewById(R.id.tv_menu_shopping_cart).performClick();
        AppRun.settle();
        assertTrue(shown(main) instanceof ShoppingCartFragment);
        assertTrue(main.findViewById(R.id.iv_menu_shopping_cart).isActivated());
        assertFalse(main.findViewById(R.id.tv_menu_home).isActivated());
        // Clicking the home icon, not its text, also brings the home fragment back.
        main.findViewById(R.id.iv_menu_home).performClick();
        AppRun.settle();
        assertTrue(shown(main) instanceof HomeFragmentV3);

        // The first back press only shows the exit warning as a toast, and the activity stays
        // open.
        main.onBackPressed();
        assertEquals("再次点击退出程序哟~", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // A second press straight after the first finishes the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void liveRouteOpensTheStarTab() {
        AppRun.server();
        AppRun.login("13800000002");
        MainActivity main = AppRun.open(MainActivity.class, new Intent().setClassName("com.talvonia.uuquan", MainActivity.class.getName())
                .putExtra(MainActivity.TAG_MENU_TAB, MainActivity.MenuTab.HOME));
        // Gson.fromJson on a string parses leniently, so the unquoted keys and single-quoted
        // values are accepted; go_type 2 with go_uri module_live is the route under test.
        GoInterfaceBean live = new Gson().fromJson("{go_type:'2',go_uri:'module_live',go_param:{id:'1'}}", GoInterfaceBean.class);
        new SecondPageListener(main, live).onClick(null);
        AppRun.settle();
        assertTrue(shown(main) instanceof StarFragment);
        // The live tab's heading must be among the strings collected from the whole decor view.
        assertTrue(AppRun.texts(main.getWindow().getDecorView()).contains("UU好物直播"));
    }
}
