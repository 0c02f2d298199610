/*
 * Checks, under Robolectric, the event detail screen that a home-tab block opens. The test checks
 * the heading, the event name and date range, and a five-row list whose two GIF rows end up with a
 * drawable. It then checks that pressing back finishes the screen.
 */
package com.talvonia.uuquan.module.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.uuquan.AppRun;
import com.talvonia.uuquan.MainActivity;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.module.detail.activity.HdDetailActivity;
import com.talvonia.uuquan.module_medicine.Go;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.List;

/** The event detail page, opened by a block whose go_uri is module_hdDetail. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HdDetailTest {

    @Test
    public void detailShowsTitleVideosAndOneRowPerGif() {
        AppRun.login("13800000003");
        Activity detail = AppRun.block(MainActivity.MenuTab.HOME, "活动详情");
        assertTrue(detail instanceof HdDetailActivity);
        List<String> texts = AppRun.texts(detail.getWindow().getDecorView());
        // The text list is passed as the assertion message, so a failure prints every text found
        // on the screen.
        assertTrue(texts.toString(), texts.contains("活动详情"));
        assertTrue(texts.contains("减肥大赛活动详情"));
        assertTrue(texts.contains("2026-12-01 至 2026-12-31"));
        RecyclerView rv = detail.findViewById(R.id.rv);
        // title, video, two GIF steps, video
        assertEquals(5, rv.getAdapter().getItemCount());
        List<View> rows = Go.rows(rv);
        AppRun.settle();
        // subList(2, 4) takes rows 2 and 3 only: the two GIF steps between the leading title and
        // video and the trailing video. Their drawables are checked after the settle call above.
        for (View gif : rows.subList(2, 4)) {
            assertNotNull("a GIF row shows its picture", ((ImageView) gif.findViewById(R.id.iv_gif)).getDrawable());
        }
        detail.onBackPressed();
        assertTrue(detail.isFinishing());
    }
}
