/*
 * Follows the home screen's news entry into InfoActivity and from one of its rows into the article
 * screen. Go.rows lays out the list and returns its rows, and Go.text reads their text. The fake
 * server's news data must yield exactly two rows, with both headlines in the first and the
 * marketing article behind the second.
 */
package com.talvonia.uuquan.module.Info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.uuquan.AppRun;
import com.talvonia.uuquan.MainActivity;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.module.Info.activity.InfoActivity;
import com.talvonia.uuquan.module.business.activity.SchoolDetailActivity;
import com.talvonia.uuquan.module_medicine.Go;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.List;

/** Company news: the list from the home menu's url, and a row opening its article. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class InfoTest {

    @Test
    public void homeMenuOpensTheNewsAndARowItsArticle() {
        AppRun.login("13800000002");
        MainActivity main = Go.home();
        AppRun.press(main.getWindow().getDecorView(), "资讯");
        Activity info = AppRun.next(main);
        assertTrue(info instanceof InfoActivity);
        RecyclerView list = info.findViewById(R.id.recycler_view_list);
        List<View> rows = Go.rows(list);
        assertEquals(2, rows.size());
        // The first row's text doubles as the failure message, so a miss shows what was rendered.
        assertTrue(Go.text(rows.get(0)), Go.text(rows.get(0)).contains("平台升级公告") && Go.text(rows.get(0)).contains("新功能上线"));

        // The click goes to the row's cl_contain view, not to the row itself.
        AppRun.click(rows.get(1).findViewById(R.id.cl_contain));
        Activity article = AppRun.next(info);
        assertTrue(article instanceof SchoolDetailActivity);
        // Opened from a news row, the article's title goes into the bar.
        assertEquals("朋友圈营销", ((TextView) article.findViewById(R.id.tv_title)).getText().toString());
        // The publish time stays hidden for an article opened from the news list.
        assertEquals(View.GONE, article.findViewById(R.id.tv_time).getVisibility());
    }
}
