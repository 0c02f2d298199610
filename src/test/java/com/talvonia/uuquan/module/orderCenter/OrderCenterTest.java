/*
 * Attaches OrderCenterFragment to an EmptyActivity after AppRun's server and a login are set up.
 * It then checks the texts drawn in the window and which activity each of two grid cells starts.
 * The clicks go to each cell's lin_contain container rather than to its label.
 */
package com.talvonia.uuquan.module.orderCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.talvonia.uuquan.AppRun;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.module.ShowHtml5Activity;
import com.talvonia.uuquan.module.common.activity.EmptyActivity;
import com.talvonia.uuquan.module.orderCenter.fragment.OrderCenterFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.List;

/**
 * The order centre (我的订单). Nothing in the app creates OrderCenterFragment, so it is attached to
 * a plain BaseActivity screen, as a tab host would.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w400dp-h2400dp")
public class OrderCenterTest {

    /**
     * Walks up from the view showing title to its nearest ancestor with id lin_contain. A title
     * that is not shown, or is not inside such a cell, ends the test with an exception instead of
     * returning null.
     */
    private static View cell(View root, String title) {
        View v = AppRun.find(root, title);
        while (v.getId() != R.id.lin_contain) {
            v = (View) v.getParent();
        }
        return v;
    }

    @Test
    public void showsTheCoinsAndRoutesTheGrid() {
        AppRun.server();
        AppRun.login("13800000001");
        EmptyActivity host = AppRun.open(EmptyActivity.class, new Intent());
        // commitNow attaches the fragment synchronously, so its views exist before settle runs the
        // pending work.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new OrderCenterFragment()).commitNow();
        // Lets pending work finish so the loaded data is drawn before the texts are read.
        AppRun.settle();
        List<String> texts = AppRun.texts(host.getWindow().getDecorView());
        // Each string must equal one whole text, because contains compares list elements; a
        // failure message lists every text found.
        for (String shown : new String[]{"小优", "金牌店主", "1200", "300", "我要订货", "订单查询", "商学院", "素材中心"}) {
            assertTrue(shown + " in " + texts, texts.contains(shown));
        }
        cell(host.getWindow().getDecorView(), "订单查询").performClick();
        // getNextStartedActivity removes the intent it returns, so the next check sees only what
        // the 商学院 click started.
        Intent html = shadowOf(host).getNextStartedActivity();
        assertEquals(ShowHtml5Activity.class.getName(), html.getComponent().getClassName());
        cell(host.getWindow().getDecorView(), "商学院").performClick();
        assertTrue(shadowOf(host).getNextStartedActivity().getComponent().getClassName().endsWith("SchoolBusinessActivity"));
    }
}
