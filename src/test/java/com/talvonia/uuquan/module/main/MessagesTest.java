/*
 * Robolectric tests of MyFineMessageActivity and MyFineMessageContentActivity. One account sees
 * its messages newest first and opens one. Another account sees none, and opening message 1 gets a
 * refusal toast and an empty content view.
 */
package com.talvonia.uuquan.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.talvonia.uuquan.AppRun;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.module.main.activity.MyFineMessageActivity;
import com.talvonia.uuquan.module.main.activity.MyFineMessageContentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** 消息通知 (MyFineMessageActivity) and a message's content (MyFineMessageContentActivity). */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MessagesTest {

    @Test
    public void listShowsTheMessagesNewestFirstAndDetailShowsOne() {
        AppRun.server();
        AppRun.login("13800000001");
        MyFineMessageActivity a = Api.started(MyFineMessageActivity::start);
        List<String> texts = AppRun.texts(a.findViewById(R.id.rv));
        // The >= 0 check is needed because a missing title gives indexOf -1, which is less than
        // any index and would pass the order check.
        assertTrue(texts.toString(), texts.indexOf("获得佣金") >= 0 && texts.indexOf("获得佣金") < texts.indexOf("视频审核通过"));
        // Row 0 is the newest message, the one whose title and body are checked next.
        Api.row(a.findViewById(R.id.rv), 0).findViewById(R.id.tv_message_title).performClick();
        MyFineMessageContentActivity c = (MyFineMessageContentActivity) AppRun.next(a);
        assertEquals("获得佣金", ((TextView) c.findViewById(R.id.tv_message_title)).getText().toString());
        assertEquals("带货视频产生佣金 8.90 元。", ((TextView) c.findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void anotherUsersMessageIsRefused() {
        AppRun.server();
        AppRun.login("13800000002");
        MyFineMessageActivity list = Api.started(MyFineMessageActivity::start);
        assertTrue("a member has no messages", AppRun.find(list.findViewById(R.id.rv), "获得佣金") == null);
        // Opens message 1 directly through the starter, since this account's list shows nothing to
        // tap.
        MyFineMessageContentActivity c = Api.started(ctx -> MyFineMessageContentActivity.start(ctx, "1"));
        assertEquals("消息不存在", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((TextView) c.findViewById(R.id.tv_content)).getText().toString());
    }
}
