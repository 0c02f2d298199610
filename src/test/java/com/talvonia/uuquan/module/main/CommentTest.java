/*
 * Robolectric tests of CommentActivity for two accounts. One account has comments on its videos,
 * and its last row names the commenter and opens the video. The other account's list has no
 * comment rows.
 */
package com.talvonia.uuquan.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.uuquan.AppRun;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.module.main.activity.CommentActivity;
import com.talvonia.uuquan.module.main.activity.UUGoodGoodsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** 评论 (CommentActivity): comments others left on my videos. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CommentTest {

    @Test
    public void listsCommentsOnMyVideosAndOpensTheVideo() {
        AppRun.server();
        AppRun.login("13800000001");
        CommentActivity a = Api.started(CommentActivity::start);
        RecyclerView rv = a.findViewById(R.id.rv);
        // Api.row scrolls the last position into view and lays it out, so its holder exists before
        // the texts are read.
        View row = Api.row(rv, rv.getAdapter().getItemCount() - 1);
        assertNotNull(AppRun.texts(rv).toString(), AppRun.find(row, "阿青"));
        assertNotNull(AppRun.find(row, "评论了你的作品"));
        // The logged-in user's own name must not appear anywhere in the list.
        assertTrue("my own replies are not listed", AppRun.find(rv, "小优") == null);

        // The title click starts UUGoodGoodsActivity, and its intent must carry tag_id 1.
        row.findViewById(R.id.tv_good_title).performClick();
        Intent feed = shadowOf(a).getNextStartedActivity();
        assertEquals(UUGoodGoodsActivity.class.getName(), feed.getComponent().getClassName());
        assertEquals("1", feed.getStringExtra("tag_id"));
    }

    @Test
    public void aUserWithoutCommentedVideosSeesTheEmptyList() {
        AppRun.server();
        AppRun.login("13800000002");
        CommentActivity a = Api.started(CommentActivity::start);
        // Only the absence of the comment phrase is checked, not any empty-state view.
        assertTrue(AppRun.find(a.findViewById(R.id.rv), "评论了你的作品") == null);
    }
}
