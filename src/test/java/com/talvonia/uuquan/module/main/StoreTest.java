/*
 * Tests MyMainActivity's store tab, reached either by tapping the bottom menu or by calling
 * switchFragment with a class id. It then reads the class tabs and the goods list the pager shows.
 * store and page look up the current StoreV2Fragment and its shown list afresh on each call, so
 * reads made after a tab press see the new page.
 */
package com.talvonia.uuquan.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.talvonia.uuquan.AppRun;
import com.talvonia.uuquan.MainActivity;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.module.main.fragment.GoodsTypeV2Fragment;
import com.talvonia.uuquan.module.main.fragment.StoreV2Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.List;

/** The store tab of MainActivity (StoreV2Fragment) and its goods lists (GoodsTypeV2Fragment). */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StoreTest {

    /**
     * Scans the activity's fragments for the store tab and fails the test if it has not been added
     * yet.
     */
    private static StoreV2Fragment store(MainActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof StoreV2Fragment) return (StoreV2Fragment) f;
        }
        throw new AssertionError("no store tab");
    }

    /** The goods list page that the store's pager shows now. */
    private static View page(StoreV2Fragment s) {
        return Api.page(s.requireView().findViewById(R.id.vp));
    }

    @Test
    public void storeTabShowsClassTabsAndTheirGoodsAndAGoodsOpensItsPage() {
        AppRun.server();
        AppRun.login("13800000002");
        MainActivity a = AppRun.open(MainActivity.class, new Intent());
        a.findViewById(R.id.tv_menu_store).performClick();
        AppRun.settle();
        StoreV2Fragment s = store(a);
        List<String> tabs = AppRun.texts(s.requireView().findViewById(R.id.magic_indicator));
        assertTrue(tabs.toString(), tabs.containsAll(List.of("新品上架", "美妆护肤", "健康食品", "家居日用")));
        // The first tab is not a single class: it lists goods of every class, so the towel appears
        // there.
        assertNotNull("the first tab lists every goods", Api.findInList(page(s), "竹纤维毛巾 3条"));

        AppRun.press(s.requireView().findViewById(R.id.magic_indicator), "健康食品");
        View health = page(s);
        assertNotNull(AppRun.texts(health).toString(), AppRun.find(health, "代餐奶昔 12袋"));
        // The same towel is missing from the 健康食品 list, so each later tab holds only its own
        // class.
        assertNull(Api.findInList(health, "竹纤维毛巾 3条"));

        Api.up(AppRun.find(health, "代餐奶昔 12袋"), R.id.cl_contain).performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals("com.talvonia.uuquan.module_mituan.detail.activity.CShopDetailActivity", detail.getComponent().getClassName());
        // The detail screen is checked by its full class name, and its goods id is "3" for 代餐奶昔
        // 12袋.
        assertEquals("3", detail.getStringExtra("tag_goods_id"));
    }

    @Test
    public void aLinkToAClassSelectsItsTab() {
        // There is no login here: the store tab is selected by switchFragment alone.
        AppRun.server();
        MainActivity a = AppRun.open(MainActivity.class, new Intent());
        // The string "3" selects pager index 3, and that page lists 香薰加湿器.
        a.switchFragment(MainActivity.MenuTab.STORE, "3", false);
        AppRun.settle();
        StoreV2Fragment s = store(a);
        assertEquals(3, ((ViewPager) s.requireView().findViewById(R.id.vp)).getCurrentItem());
        assertNotNull(Api.findInList(page(s), "香薰加湿器"));
    }
}
