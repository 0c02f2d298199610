package com.talvonia.uuquan.module.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.uuquan.AppRun;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.module.detail.activity.HdDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.List;

/** The event detail page. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HdDetailTest {

    @Test
    public void detailShowsTitleVideosAndOneRowPerGif() {
        AppRun.server();
        HdDetailActivity detail = AppRun.open(HdDetailActivity.class, new Intent());
        List<String> texts = AppRun.texts(detail.getWindow().getDecorView());
        System.out.println("detail: " + texts);
        assertTrue(texts.contains("活动详情"));
        assertTrue(texts.contains("减肥大赛活动详情"));
        assertTrue(texts.contains("2026-12-01 至 2026-12-31"));
        RecyclerView rv = detail.findViewById(R.id.rv);
        // title, video, two GIF steps, video
        assertEquals(5, rv.getAdapter().getItemCount());
        detail.onBackPressed();
        assertTrue(detail.isFinishing());
    }
}
