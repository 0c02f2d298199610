/*
 * Robolectric tests run the anchor's live screen, LivePushActivity, from a room built in the test,
 * together with its end screen, LiveStopActivity. live() fills the room bean, registers user
 * profiles with TIMFriendshipManager and starts the screen. The tests then press the push button,
 * post a group message through TIMManager and read the screen's texts, or walk the exit screen
 * both ways. The group id, anchor user id and profile ids set in live() are what the later steps
 * look up, so they must stay in step.
 */
package com.talvonia.uuquan.module.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.talvonia.uuquan.AppRun;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.module.live.activity.LivePushActivity;
import com.talvonia.uuquan.module.live.activity.LiveStopActivity;
import com.talvonia.uuquan.module.live.entity.LiveRoomBean;
import com.talvonia.uuquan.module.live.entity.LiveRoomDetailBean;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMUserProfile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.List;

/** The anchor's live screen on the live-pusher and chat stand-ins, and its end screen. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LivePushTest {

    /**
     * Builds the room that LivePushActivity reads from TAG_ROOM. setup() runs create, start and
     * resume, and the controller is returned so a test can later hand the screen a new intent.
     */
    private static ActivityController<LivePushActivity> live() {
        AppRun.server();
        LiveRoomBean.RoomDetailData detail = new LiveRoomBean.RoomDetailData();
        detail.setLive_id(1001);
        detail.setGroup_id("group1001");
        detail.setUser_id(1);
        LiveRoomDetailBean.RoomPlayData play = new LiveRoomDetailBean.RoomPlayData();
        play.setPush_url("rtmp://push.localhost/live/1001");
        LiveRoomDetailBean room = new LiveRoomDetailBean();
        room.setLive(detail);
        room.setPlay(play);
        // The profiles are registered before setup so the screen can resolve user 1, the anchor,
        // and user 2, the chat sender, to nicknames.
        TIMFriendshipManager.getInstance().putUserProfile(new TIMUserProfile("1", "小优", ""));
        TIMFriendshipManager.getInstance().putUserProfile(new TIMUserProfile("2", "阿青", ""));
        Intent intent = new Intent().putExtra(LivePushActivity.TAG_ROOM, room);
        ActivityController<LivePushActivity> c = Robolectric.buildActivity(LivePushActivity.class, intent).setup();
        AppRun.settle();
        return c;
    }

    @Test
    public void pushStartsAndChatMessagesShow() {
        LivePushActivity screen = live().get();
        List<String> texts = AppRun.texts(screen.getWindow().getDecorView());
        System.out.println("live: " + texts);
        assertTrue("the anchor's name", texts.contains("小优"));

        // One click starts pushing and switches the button label to 暂停直播.
        screen.findViewById(R.id.push_button).performClick();
        AppRun.settle();
        assertTrue(screen.getLivePusher().isPushing());
        assertEquals("暂停直播", ((TextView) screen.findViewById(R.id.push_button)).getText().toString());

        // The message goes to the same group id the room carries, with sender 2. The screen shows
        // it with that profile's nickname followed by ": " as a separate text.
        TIMMessage message = new TIMMessage();
        message.setSender("2");
        TIMTextElem text = new TIMTextElem();
        text.setText("主播晚上好");
        message.addElement(text);
        TIMManager.getInstance().getConversation(TIMConversationType.Group, "group1001").sendMessage(message, null);
        AppRun.settle();
        texts = AppRun.texts(screen.getWindow().getDecorView());
        System.out.println("chat: " + texts);
        assertTrue(texts.contains("主播晚上好"));
        assertTrue(texts.contains("阿青: "));
    }

    @Test
    public void exitAsksAndStopEndsTheLiveWhileContinueStays() {
        ActivityController<LivePushActivity> c = live();
        LivePushActivity screen = c.get();
        screen.findViewById(R.id.push_button).performClick();
        AppRun.settle();
        // Exit while pushing opens LiveStopActivity, which asks before ending. Continue only
        // finishes that screen, and the push keeps going.
        screen.findViewById(R.id.exit).performClick();
        LiveStopActivity stop = (LiveStopActivity) AppRun.next(screen);
        assertTrue(AppRun.texts(stop.getWindow().getDecorView()).contains("直播进行中，确定结束直播吗？"));
        stop.findViewById(R.id.live_stop_continue).performClick();
        assertTrue(stop.isFinishing());
        assertTrue(screen.getLivePusher().isPushing());

        screen.findViewById(R.id.exit).performClick();
        stop = (LiveStopActivity) AppRun.next(screen);
        stop.findViewById(R.id.live_stop_stop).performClick();
        AppRun.settle();
        assertTrue(stop.isFinishing());
        // Stopping finishes LiveStopActivity and starts LivePushActivity again. Robolectric does
        // not deliver that intent, so c.newIntent hands it to the existing screen, which then
        // stops pushing and finishes.
        Intent back = shadowOf(stop).getNextStartedActivity();
        assertEquals(LivePushActivity.class.getName(), back.getComponent().getClassName());
        c.newIntent(back);
        assertFalse(screen.getLivePusher().isPushing());
        assertTrue(screen.isFinishing());
    }
}
