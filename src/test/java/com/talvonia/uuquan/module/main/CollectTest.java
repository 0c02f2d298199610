/*
 * A Robolectric test of the collected and liked lists in UserCollectListActivity. It opens the
 * screen through its own starter, reads each pager page and switches tabs through the indicator.
 * It then taps a liked row to check the video screen it starts.
 */
package com.talvonia.uuquan.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.talvonia.uuquan.AppRun;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.module.main.activity.UUGoodGoodsActivity;
import com.talvonia.uuquan.module.main.activity.UserCollectListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** 收藏与点赞 (UserCollectListActivity with two UserCollectListFragment tabs). */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CollectTest {

    /**
     * Selects the pager item, then picks the fragment whose index argument matches it; if none
     * matches, the test fails.
     */
    private static View page(UserCollectListActivity a, int index) {
        ((ViewPager) a.findViewById(R.id.vp)).setCurrentItem(index);
        AppRun.settle();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt("index") == index) return f.requireView();
        }
        throw new AssertionError("no page " + index);
    }

    @Test
    public void collectedAndLikedVideosShowAndARowOpensTheVideo() {
        AppRun.server();
        AppRun.login("13800000002");
        UserCollectListActivity a = Api.started(UserCollectListActivity::start);
        View collected = page(a, 0);
        assertNotNull(AppRun.texts(collected).toString(), AppRun.find(collected, "代餐奶昔一周体验"));
        // Times are shown relative to now, so only the 天前 ending is matched.
        assertTrue(AppRun.texts(collected).toString(), AppRun.texts(collected).stream().anyMatch(t -> t.endsWith("天前")));
        // The second label is taken from the indicator's own texts, so the press does not depend
        // on its wording.
        AppRun.press(a.findViewById(R.id.magic_indicator), AppRun.texts(a.findViewById(R.id.magic_indicator)).get(1));
        View liked = page(a, 1);
        assertNotNull(AppRun.texts(liked).toString(), AppRun.find(liked, "面膜怎么敷才有效"));

        // Api.up climbs from the title to the m_cst_layout container that handles the click, and
        // the started intent must carry tag_id 1.
        Api.up(AppRun.find(liked, "面膜怎么敷才有效"), R.id.m_cst_layout).performClick();
        Intent feed = shadowOf(a).getNextStartedActivity();
        assertEquals(UUGoodGoodsActivity.class.getName(), feed.getComponent().getClassName());
        assertEquals("1", feed.getStringExtra("tag_id"));
    }
}
