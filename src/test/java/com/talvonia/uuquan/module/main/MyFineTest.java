/*
 * Drives the 我的好物圈 hub under Robolectric for three accounts, chosen by mobile number through hub.
 * 13800000001 has the own-video tab and goes straight to publishing, 13800000002 is a member who
 * gets the agent dialog instead, and 13800000003 must first agree to the video terms. Each test
 * reads the hub's texts or taps a view, then takes the started intent with
 * shadowOf(a).getNextStartedActivity(). That call removes the intent from Robolectric's queue, so
 * each check sees only the screen started since the one before. Server state after a tap is read
 * back through Api.data.
 */
package com.talvonia.uuquan.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.talvonia.uuquan.AppRun;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.module.main.activity.CommentActivity;
import com.talvonia.uuquan.module.main.activity.FansActivity;
import com.talvonia.uuquan.module.main.activity.MyFineActivity;
import com.talvonia.uuquan.module.main.activity.MyFineMessageActivity;
import com.talvonia.uuquan.module.main.activity.MyFineUploadActivity;
import com.talvonia.uuquan.module.main.activity.UMActivity;
import com.talvonia.uuquan.module.main.activity.UUGoodGoodsActivity;
import com.talvonia.uuquan.module.main.activity.UserCollectListActivity;
import com.talvonia.uuquan.module.login.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.List;

/** The hub 我的好物圈 (MyFineActivity) with its video tabs (MyFineFragment) and the ways out of it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MyFineTest {

    /**
     * Every test gets its hub from this one helper, keyed by the account's mobile number.
     */
    private static MyFineActivity hub(String mobile) {
        return Api.hub(mobile);
    }

    /**
     * The anchor's hub shows its name, the topic row, the commission marquee line and all three
     * tabs; its first tab holds its own videos, and a tile's title opens the feed with that
     * video's id in tag_id, here "1" for 面膜怎么敷才有效.
     */
    @Test
    public void hubShowsTheAnchorTalksAndOwnVideosAndATileOpensTheFeed() {
        MyFineActivity a = hub("13800000001");
        View root = a.getWindow().getDecorView();
        List<String> texts = AppRun.texts(root);
        // Passing the text list as the message prints everything the hub shows when the name is
        // missing.
        assertTrue(texts.toString(), texts.contains("小优"));
        assertTrue(texts.contains("护肤心得"));
        assertTrue(texts.contains("带货视频产生佣金 8.90 元。"));
        assertTrue(texts.containsAll(List.of("我的好物", "收藏", "赞过")));

        ViewPager vp = a.findViewById(R.id.vp);
        assertEquals(0, vp.getCurrentItem());
        // Api.page(vp) gives the page the pager shows now, so this search only covers tab 0.
        View tile = Api.findInList(Api.page(vp), "面膜怎么敷才有效");
        assertNotNull("the own videos show in the first tab", tile);
        Api.near(tile, R.id.goodsName).performClick();
        Intent feed = shadowOf(a).getNextStartedActivity();
        assertEquals(UUGoodGoodsActivity.class.getName(), feed.getComponent().getClassName());
        assertEquals("1", feed.getStringExtra("tag_id"));
    }

    /**
     * With no own-video tab for a member, pressing 赞过 lands on pager index 1, and the liked list
     * there holds the same video the anchor's own tab shows.
     */
    @Test
    public void likedTabListsTheLikedVideosOfAMember() {
        MyFineActivity a = hub("13800000002");
        List<String> texts = AppRun.texts(a.getWindow().getDecorView());
        assertTrue("a member has no own-video tab", !texts.contains("我的好物"));
        ViewPager vp = a.findViewById(R.id.vp);
        AppRun.press(a.findViewById(R.id.magic_indicator), "赞过");
        assertEquals(1, vp.getCurrentItem());
        assertNotNull(Api.findInList(Api.page(vp), "面膜怎么敷才有效"));
    }

    @Test
    public void eachEntryOpensItsScreen() {
        MyFineActivity a = hub("13800000001");
        // taps and screens are read in pairs by index, so both arrays must keep the same length
        // and order; each click starts one screen, which the next getNextStartedActivity call
        // takes off the queue.
        int[] taps = {R.id.tv_like, R.id.tv_chat, R.id.tv_fans, R.id.tv_um};
        Class<?>[] screens = {UserCollectListActivity.class, CommentActivity.class, FansActivity.class, UMActivity.class};
        for (int i = 0; i < taps.length; i++) {
            a.findViewById(taps[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
        // The marquee is pressed by its text, the line that names the 8.90 yuan commission, and
        // that press opens the message screen.
        AppRun.press(a.findViewById(R.id.marquee_view), "带货视频产生佣金 8.90 元。");
        assertEquals(MyFineMessageActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // A real-name anchor's topic row leads to publishing.
        RecyclerView talks = a.findViewById(R.id.rv_talks);
        Api.row(talks, 0).findViewById(R.id.tv_upload).performClick();
        Intent upload = shadowOf(a).getNextStartedActivity();
        assertEquals(MyFineUploadActivity.class.getName(), upload.getComponent().getClassName());
        // The extra carries the tapped topic row, so its text includes the topic name 护肤心得.
        assertTrue(upload.getStringExtra("itemJson").contains("护肤心得"));
    }

    @Test
    public void withoutLoginTheHubAsksForItAndAMemberGetsTheAgentDialogOnUpload() {
        AppRun.server();
        com.talvonia.uuquan.account.AccountManager.getInstance().logout();
        // With no account, MyFineActivity.start ends on LoginActivity rather than on the hub.
        Activity login = Api.started(MyFineActivity::start);
        assertTrue(login instanceof LoginActivity);

        // The second half uses the member account: its upload tap must show MyFineUploadDialog and
        // start nothing, which the null from getNextStartedActivity confirms.
        MyFineActivity a = hub("13800000002");
        Api.row(a.findViewById(R.id.rv_talks), 0).findViewById(R.id.tv_upload).performClick();
        AppRun.settle();
        assertNotNull("the is-agent dialog shows", AppRun.dialog(a, "MyFineUploadDialog"));
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    /**
     * With few own videos the list ends in a publish tile titled by the first topic, and clicking
     * it opens the upload screen for that topic, just as the topic row does.
     */
    @Test
    public void theLastTileOfOwnVideosNamesTheFirstTopicAndLeadsToPublishing() {
        MyFineActivity a = hub("13800000001");
        ViewPager vp = a.findViewById(R.id.vp);
        View tip = Api.findInList(Api.page(vp), "护肤心得");
        assertNotNull("a short list ends with the publish tile", tip);
        Api.near(tip, R.id.goodsName).performClick();
        Intent upload = shadowOf(a).getNextStartedActivity();
        assertEquals(MyFineUploadActivity.class.getName(), upload.getComponent().getClassName());
        assertTrue(upload.getStringExtra("itemJson").contains("护肤心得"));
    }

    @Test
    public void anAgentWhoHasNotAgreedToTheVideoTermsIsAskedOnceBeforeUploading() {
        // This account is an agent who has not yet agreed to the video terms, so its first upload
        // tap only shows UUNoticeDialog and starts no screen.
        MyFineActivity a = hub("13800000003");
        View upload = Api.row(a.findViewById(R.id.rv_talks), 0).findViewById(R.id.tv_upload);
        upload.performClick();
        AppRun.settle();
        View notice = AppRun.dialog(a, "UUNoticeDialog");
        assertNotNull("the video-service terms show", notice);
        assertEquals(null, shadowOf(a).getNextStartedActivity());
        // Agreeing closes the dialog and records is_real 1 for notice 6 on the server, which is
        // why the second tap on the same view goes straight to MyFineUploadActivity.
        notice.findViewById(R.id.tv_agree).performClick();
        AppRun.settle();
        assertEquals(null, AppRun.dialog(a, "UUNoticeDialog"));
        assertEquals("1", Api.data("api/notice/isreal", "notice_id", "6").get("is_real").getAsString());

        upload.performClick();
        AppRun.settle();
        assertEquals(MyFineUploadActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
