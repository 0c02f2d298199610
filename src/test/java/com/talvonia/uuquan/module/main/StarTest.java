/*
 * Reaches StarFragment the way a user does, by clicking the home banner's 好物直播 page. It then
 * checks the live tab that the link selects and the video grid of the other tab. child looks up a
 * tab's fragment among StarFragment's child fragments and fails the test when that tab has not
 * been created.
 */
package com.talvonia.uuquan.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.talvonia.uuquan.AppRun;
import com.talvonia.uuquan.MainActivity;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.module.main.activity.UUGoodGoodsActivity;
import com.talvonia.uuquan.module.main.fragment.FindStarFragment;
import com.talvonia.uuquan.module.main.fragment.GoodsLiveFragment;
import com.talvonia.uuquan.module.main.fragment.StarFragment;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** UU好物直播 (StarFragment, switched to by module_live links such as a home banner): live rooms and the video grid. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StarTest {

    /**
     * Returns the first child fragment of the given type, or fails with the type's simple name
     * when none is there.
     */
    private static <T extends Fragment> T child(StarFragment star, Class<T> type) {
        for (Fragment f : star.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void aLiveLinkShowsTheRoomsAndTheOtherTabTheVideos() {
        AppRun.server();
        AppRun.login("13800000002");
        MainActivity a = AppRun.open(MainActivity.class, new Intent());
        // The home banner's third page, 好物直播, links to module_live with id 2.
        // The banner turns its pages on a timer: stop it, so that the third page stays the current one.
        Banner<?, ?> banner = a.findViewById(R.id.home_banner);
        banner.isAutoLoop(false).stop();
        ViewPager2 pages = banner.getViewPager2();
        // In infinite-loop mode the banner puts an extra copy page before the first real one, so
        // adapter position 3 shows the third real page; without the loop the position is 2.
        pages.setCurrentItem((banner.isInfiniteLoop() ? 1 : 0) + 2, false);
        AppRun.settle();
        ((RecyclerView) pages.getChildAt(0)).findViewHolderForAdapterPosition(pages.getCurrentItem()).itemView.performClick();
        AppRun.settle();
        StarFragment star = null;
        // There is no break, so the last StarFragment found wins; the assertion only needs one.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof StarFragment) star = (StarFragment) f;
        }
        assertNotNull("module_live opens the star page", star);
        ViewPager vp = star.requireView().findViewById(R.id.vp);
        // The link's id 2 selects pager index 1, the 好物直播 tab.
        assertEquals("id 2 picks 好物直播", 1, vp.getCurrentItem());
        View live = child(star, GoodsLiveFragment.class).requireView();
        assertNotNull(AppRun.texts(live).toString(), AppRun.find(live, "小优直播间"));
        assertNotNull(AppRun.find(live, "健康讲堂"));
        assertNotNull(AppRun.find(live, "直播中"));

        // Pressing 发现好物 switches to FindStarFragment, whose tile 精华液测评 opens the feed with tag_id
        // "3".
        AppRun.press(star.requireView().findViewById(R.id.magic_indicator), "发现好物");
        View grid = child(star, FindStarFragment.class).requireView();
        View tile = Api.findInList(grid, "精华液测评");
        assertNotNull(AppRun.texts(grid).toString(), tile);
        Api.rowOf(tile).performClick();
        Intent feed = shadowOf(a).getNextStartedActivity();
        assertEquals(UUGoodGoodsActivity.class.getName(), feed.getComponent().getClassName());
        assertEquals("3", feed.getStringExtra("tag_id"));
    }
}
