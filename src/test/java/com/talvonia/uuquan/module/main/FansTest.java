/*
 * A Robolectric test of FansActivity's two tabs. On the fans tab it follows a fan back, then
 * confirms the follow on the following tab after a refresh. Finally it removes another fan through
 * a confirmation dialog and checks that the fan count drops.
 */
package com.talvonia.uuquan.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.talvonia.uuquan.AppRun;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.module.main.activity.FansActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** 关注及粉丝 (FansActivity with two FansFragment tabs). */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FansTest {

    /**
     * Presses the indicator label, then returns the fragment whose index argument equals the
     * pager's current item; if none matches, the test fails.
     */
    private static Fragment tab(FansActivity a, String title) {
        AppRun.press(a.findViewById(R.id.magic_indicator), title);
        ViewPager vp = a.findViewById(R.id.vp);
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt("index") == vp.getCurrentItem()) return f;
        }
        throw new AssertionError("no page " + title);
    }

    /**
     * Assumes the name text sits two levels below its row view.
     */
    private static View rowWith(View page, String name) {
        View t = AppRun.find(page, name);
        assertNotNull(AppRun.texts(page).toString(), t);
        return (View) t.getParent().getParent();
    }

    @Test
    public void fansTabFollowsBackAndRemovesAFan() {
        AppRun.server();
        AppRun.login("13800000001");
        FansActivity a = Api.started(FansActivity::start);
        Fragment fansTab = tab(a, "我的粉丝");
        View fans = fansTab.requireView();
        assertNotNull(AppRun.find(fans, "共有2个粉丝"));

        AppRun.press(rowWith(fans, "李青"), "关注TA");
        assertNotNull("following back shows both ways", AppRun.find(rowWith(fans, "李青"), "互相关注"));
        // The following tab is refreshed through autoRefresh so it reloads and lists the new
        // follow.
        View following = tab(a, "我的关注").requireView();
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) following.findViewById(R.id.srl)).autoRefresh();
        AppRun.settle();
        assertNotNull(AppRun.texts(following).toString(), AppRun.find(following, "共关注1人"));
        assertNotNull(AppRun.find(following, "李青"));

        tab(a, "我的粉丝");
        // The dialog sits in the fans fragment's child FragmentManager under the tag
        // MyAlertDialog. After confirming, the count goes from 2 to 1 and the removed name is
        // gone.
        AppRun.press(rowWith(fans, "赵山"), "移除");
        View dialog = AppRun.dialog(fansTab.getChildFragmentManager(), "MyAlertDialog");
        assertNotNull(AppRun.find(dialog, "确认移除该粉丝？"));
        dialog.findViewById(R.id.tv_confirm).performClick();
        AppRun.settle();
        assertNotNull(AppRun.find(fans, "共有1个粉丝"));
        assertNull(AppRun.find(fans, "赵山"));
    }
}
