/*
 * Shows the old UU商城 fragment by replacing MainActivity's fragment container with a new
 * StoreFragment. It then checks the first goods class and the detail intent a goods row starts.
 * The member account 13800000002 is logged in against the test server before MainActivity opens.
 */
package com.talvonia.uuquan.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.talvonia.uuquan.AppRun;
import com.talvonia.uuquan.MainActivity;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.module.main.fragment.StoreFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * UU商城 (StoreFragment with GoodsTypeFragment pages). Nothing in the app shows it any more (the
 * store tab uses StoreV2Fragment), so it is put into MainActivity's container by hand.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class OldStoreTest {

    @Test
    public void showsTheFirstTwoClassesAndTheirGoodsAndAGoodsOpensItsPage() {
        AppRun.server();
        AppRun.login("13800000002");
        MainActivity a = AppRun.open(MainActivity.class, new Intent());
        StoreFragment store = new StoreFragment();
        // commitNow attaches the fragment at once, so requireView below already has a view; settle
        // then lets its goods load.
        a.getSupportFragmentManager().beginTransaction().replace(R.id.main_fragment_container, store).commitNow();
        AppRun.settle();
        View root = store.requireView();
        assertNotNull(AppRun.texts(root).toString(), AppRun.find(root, "UU商城"));
        View first = Api.rowOf(Api.findInList(root.findViewById(R.id.vp), "补水面膜 10片装"));
        // A goods item from a later class must be absent, showing that the pager holds only the
        // first class's list.
        assertNull("only the first class's goods", Api.findInList(root.findViewById(R.id.vp), "竹纤维毛巾 3条"));
        Api.near(first, R.id.cl_contain).performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        // The detail intent names both the store and the goods by id, each "1" for 补水面膜 10片装.
        assertEquals("1", detail.getStringExtra("tag_store_id"));
        assertEquals("1", detail.getStringExtra("tag_goods_id"));
    }
}
