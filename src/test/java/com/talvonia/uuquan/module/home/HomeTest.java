/*
 * Tests the home tab of MainActivity. A menu block sends guests to login and logged-in users to
 * its page. A goods row and an ad banner open their detail and web pages. A store owner sees the
 * store card and can copy its WeChat id to the clipboard. row scrolls the list until a laid-out
 * child shows the wanted text. The first test starts logged out through Guest.start, and the
 * @After hook logs out after each test.
 */
package com.talvonia.uuquan.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.uuquan.AppRun;
import com.talvonia.uuquan.MainActivity;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.account.AccountManager;
import com.talvonia.uuquan.module.Info.activity.InfoActivity;
import com.talvonia.uuquan.module.ShowHtml5Activity;
import com.talvonia.uuquan.module.login.activity.LoginActivity;
import com.talvonia.uuquan.module_mituan.detail.activity.CShopDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The home tab of MainActivity: the blocks that homev3 returns, their taps and the store card. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HomeTest {

    /** The session lives in a process-wide singleton: leave the next test logged out. */
    @After
    public void logOut() {
        AccountManager.getInstance().logout();
    }


    /** Opens MainActivity as MainActivity.start does: the tab goes in TAG_MENU_TAB. */
    static MainActivity openTab(MainActivity.MenuTab tab) {
        // setClassName pairs the app's package with MainActivity's class name, giving the same
        // component an explicit class intent would.
        Intent intent = new Intent().setClassName("com.talvonia.uuquan", MainActivity.class.getName())
                .putExtra(MainActivity.TAG_MENU_TAB, tab);
        return AppRun.open(MainActivity.class, intent);
    }

    /** The list row of rv that shows the given text, scrolling down to it if needed. */
    static View row(RecyclerView rv, String text) {
        // Checks the children currently laid out, then moves the scroll target two positions
        // further and settles. After twenty rounds (positions 0, 2, … 38) it returns null, which
        // the goods test guards with assertNotNull.
        for (int position = 0; position < 40; position += 2) {
            for (int i = 0; i < rv.getChildCount(); i++) {
                View child = rv.getChildAt(i);
                if (AppRun.texts(child).contains(text)) {
                    return child;
                }
            }
            rv.scrollToPosition(position);
            AppRun.settle();
        }
        return null;
    }

    @Test
    public void menuTapAsksGuestsToLogInAndOpensTheRouteForUsers() {
        Guest.start();
        MainActivity main = openTab(MainActivity.MenuTab.HOME);
        RecyclerView rv = main.findViewById(R.id.rv);
        // As a guest, the tap starts LoginActivity, checked by component class name. After login,
        // the same row opens InfoActivity, whose screen shows a notice title.
        row(rv, "资讯").performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        AppRun.login("13800000002");
        row(rv, "资讯").performClick();
        Activity info = AppRun.next(main);
        assertTrue(info instanceof InfoActivity);
        assertTrue(AppRun.texts(info.getWindow().getDecorView()).contains("平台升级公告"));
    }

    @Test
    public void goodsTapOpensItsDetailAndAdBannerOpensItsWebPage() {
        AppRun.server();
        AppRun.login("13800000002");
        MainActivity main = openTab(MainActivity.MenuTab.HOME);
        RecyclerView rv = main.findViewById(R.id.rv);
        View goods = row(rv, "竹纤维毛巾 3条");
        assertNotNull("the best seller is listed", goods);
        // The click goes to the row's cl_contain child. The detail intent must carry the goods id
        // as the string "5" under tag_goods_id.
        goods.findViewById(R.id.cl_contain).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(CShopDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("5", detail.getStringExtra("tag_goods_id"));

        // Unlike row, this search advances one position at a time, up to position 19, and stops
        // once any laid-out child contains an ad_banner view.
        View ad = null;
        for (int position = 0; position < 20 && ad == null; position++) {
            rv.scrollToPosition(position);
            AppRun.settle();
            for (int i = 0; i < rv.getChildCount() && ad == null; i++) {
                ad = rv.getChildAt(i).findViewById(R.id.ad_banner);
            }
        }
        ad.performClick();
        Activity web = AppRun.next(main);
        assertTrue(web instanceof ShowHtml5Activity);
        assertEquals("新人福利", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("https://example.com/welcome",
                shadowOf((android.webkit.WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void storeOwnerSeesTheStoreCardAndCopiesTheWechatId() {
        AppRun.server();
        AppRun.login("13800000001");
        MainActivity main = openTab(MainActivity.MenuTab.HOME);
        // Idling the main looper for 1.1 s of simulated time runs delayed work on the home tab
        // before the store card texts are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals("小优的美妆铺", text(main, R.id.tv_shop_personage_name));
        assertEquals("店铺联系电话：13800000001", text(main, R.id.tv_shop_mobile));
        assertEquals("掌柜微信：xiaoyou_shop", text(main, R.id.tv_wechat));

        // Clicking iv_bg inside drag_view makes cl_shop visible. iv_wx_copy then puts the WeChat
        // id on the clipboard and toasts 复制成功 ("copied").
        main.findViewById(R.id.drag_view).findViewById(R.id.iv_bg).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.cl_shop).getVisibility());
        main.findViewById(R.id.iv_wx_copy).performClick();
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("xiaoyou_shop", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
