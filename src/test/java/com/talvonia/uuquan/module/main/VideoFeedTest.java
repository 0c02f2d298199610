/*
 * Drives the video feed UUGoodGoodsActivity against the test server. The opened video is row 0 and
 * the list follows it, and the tests check each row's like, collect, follow, comment, share,
 * report, save and delete actions. Every action is checked both on screen and in the server's
 * record, which info reads back. feed finds the RecyclerView inside player_view, rowOf finds a row
 * by title, and text reads one TextView of a row. publish posts a file and a title straight to the
 * server, so a test can add newer videos before the feed opens.
 */
package com.talvonia.uuquan.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talvonia.uuquan.AppRun;
import com.talvonia.uuquan.MainActivity;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.account.AccountManager;
import com.talvonia.uuquan.module.main.activity.ReportActivity;
import com.talvonia.uuquan.module.main.activity.UUGoodGoodsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The video feed (UUGoodGoodsActivity): the opened video first, then the list; the actions of a row. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class VideoFeedTest {

    private static RecyclerView feed(UUGoodGoodsActivity a) {
        return Api.list(a.findViewById(R.id.player_view));
    }

    /**
     * Scans adapter positions in order and returns the first row whose title matches; a title that
     * is not found fails the test instead of returning a position.
     */
    private static int rowOf(RecyclerView rv, String title) {
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View row = Api.row(rv, i);
            if (title.equals(((TextView) row.findViewById(R.id.tv_title)).getText().toString())) return i;
        }
        throw new AssertionError("no row " + title);
    }

    /** The served video's info, as its detail page reads it. */
    private static JsonObject info(String id) {
        return Api.data("api/vedio/Detail", "id", id).getAsJsonObject("info");
    }

    /** Taps 分享好友 on the first row; the share sheet it opens. */
    private static View shareSheet(UUGoodGoodsActivity a) {
        Api.row(feed(a), 0).findViewById(R.id.tv_share).performClick();
        AppRun.settle();
        return AppRun.dialog(a, "GoodGoodsShareDialog");
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * The member opens video 2, 代餐奶昔一周体验 by 大山, from the home block. Like raises the count and
     * sets is_give 1, and follow shows 已关注 and sets is_follow "1".
     */
    @Test
    public void opensTheTappedVideoFirstAndLikeCollectFollowActOnTheTappedRow() {
        AppRun.server();
        AppRun.login("13800000002");
        // The home menu's 好物视频 block opens its video.
        UUGoodGoodsActivity a = (UUGoodGoodsActivity) AppRun.block(MainActivity.MenuTab.HOME, "好物视频");
        RecyclerView rv = feed(a);
        View first = Api.row(rv, 0);
        assertEquals("代餐奶昔一周体验", text(first, R.id.tv_title));
        assertEquals("大山", text(first, R.id.tv_nickname));
        assertTrue("the list follows the opened video", rv.getAdapter().getItemCount() > 1);

        // likes is read before the tap, so the expected label is the server's count plus one: a
        // give of 5 must show "6".
        int likes = info("2").get("give").getAsInt();
        first.findViewById(R.id.tv_like).performClick();
        AppRun.settle();
        assertEquals(String.valueOf(likes + 1), text(Api.row(rv, 0), R.id.tv_like));
        assertEquals(1, info("2").get("is_give").getAsInt());

        first.findViewById(R.id.tv_attention).performClick();
        AppRun.settle();
        assertEquals("已关注", text(Api.row(rv, 0), R.id.tv_attention));
        assertEquals("1", info("2").get("is_follow").getAsString());

        // Collect on another row marks that row's video, not the opened one.
        int other = rowOf(rv, "精华液测评");
        Api.row(rv, other).findViewById(R.id.iv_star).performClick();
        AppRun.settle();
        assertEquals(1, info("3").get("is_collect").getAsInt());
    }

    /** Someone publishes a video: uploads its file, then releases it with a title, as the upload screen does. */
    private static void publish(String title) throws Exception {
        // This is a raw multipart POST with boundary b that carries one form field named file with
        // a one-byte body; the logged-in account's token goes in the TOKEN header.
        HttpURLConnection c = (HttpURLConnection) new URL(AppRun.server().url() + "api/vedio/anchor_add").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=b");
        c.setRequestProperty("TOKEN", AccountManager.getInstance().getAccount().token);
        c.getOutputStream().write(("--b\r\nContent-Disposition: form-data; name=\"file\"; filename=\"v.mp4\"\r\n"
                + "Content-Type: video/mp4\r\n\r\nv\r\n--b--\r\n").getBytes(StandardCharsets.UTF_8));
        // The reply's data.vedio_id names the uploaded file, and vedio_add then releases it under
        // the title, so each call adds one video.
        JsonObject up = JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        Api.post("api/vedio/vedio_add", "vedio_id", up.getAsJsonObject("data").get("vedio_id").getAsString(), "title", title);
    }

    /**
     * A refresh must replace page 1 in place, keeping the same row count while showing the updated
     * share count. Loading more must append rows without showing video 1 a second time.
     */
    @Test
    public void pullToRefreshReloadsPageOneInPlaceAndTheNextPageFollows() throws Exception {
        AppRun.server();
        AppRun.login("13800000002");
        // Ten newer videos fill page 1: the opened one comes again on page 2.
        for (int i = 0; i < 10; i++) publish("新视频" + i);
        // start(c, "1", 1) opens video 1, 面膜怎么敷才有效, as row 0.
        UUGoodGoodsActivity a = Api.started(c -> UUGoodGoodsActivity.start(c, "1", 1));
        RecyclerView rv = feed(a);
        int rows = rv.getAdapter().getItemCount();
        assertEquals("面膜怎么敷才有效", text(Api.row(rv, 0), R.id.tv_title));
        // Someone shares the video meanwhile: the server's count goes up.
        Api.post("api/vedio/shares", "id", "1");
        // shares is read after the share POST, so it is the new server count that the refreshed
        // row must show.
        int shares = info("1").get("share").getAsInt();

        // The feed's direct parent is the SmartRefreshLayout, so refresh and load-more are
        // triggered on it.
        SmartRefreshLayout srl = (SmartRefreshLayout) rv.getParent();
        srl.autoRefresh();
        AppRun.settle();
        rv = feed(a);
        assertEquals("page 1 replaces the rows, it is not appended", rows, rv.getAdapter().getItemCount());
        // The share label is 分享好友 over the count; seeing the new count proves that row 0 was
        // reloaded.
        assertEquals("分享好友\n" + shares, text(Api.row(rv, 0), R.id.tv_share));

        srl.autoLoadMore();
        AppRun.settle();
        assertTrue("the next page is appended", rv.getAdapter().getItemCount() > rows);
        // Page 2 brings video 1 again, so a count of exactly 1 over all rows means the feed drops
        // that repeat.
        int opened = 0;
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            if ("面膜怎么敷才有效".equals(text(Api.row(rv, i), R.id.tv_title))) opened++;
        }
        assertEquals("the opened video shows once", 1, opened);
    }

    /**
     * The agent opens video 1's comment list, which must show 学到了！, and then sends a new comment
     * through the separate CommentDialog.
     */
    @Test
    public void commentsShowAndANewCommentReachesTheServer() {
        AppRun.server();
        AppRun.login("13800000003");
        UUGoodGoodsActivity a = Api.started(c -> UUGoodGoodsActivity.start(c, "1", 1));
        Api.row(feed(a), 0).findViewById(R.id.tv_comment).performClick();
        AppRun.settle();
        View dialog = AppRun.dialog(a, "UUGoodGoodsDialog");
        assertNotNull("the comment list opens", dialog);
        assertTrue(AppRun.texts(dialog).toString(), Api.shows(dialog, "学到了！"));

        dialog.findViewById(R.id.tv_send).performClick();
        // Pressing tv_send in the list dialog with nothing typed only shows the 内容不能为空 toast.
        assertEquals("an empty comment is not sent", "内容不能为空", ShadowToast.getTextOfLatestToast());
        // tv_comment inside the list dialog opens CommentDialog, where the text is typed and sent.
        dialog.findViewById(R.id.tv_comment).performClick();
        AppRun.settle();
        View input = AppRun.dialog(a, "CommentDialog");
        ((TextView) input.findViewById(R.id.et_comment)).setText("很实用");
        input.findViewById(R.id.tv_send).performClick();
        AppRun.settle();
        // Page 1 of the server's comment list starts with the newest comment, so item 0 is the one
        // just sent.
        JsonObject page = Api.data("api/vedio/contentList", "vedio_id", "1", "page", "1");
        // The app sends the text URL-encoded and decodes it for showing.
        assertEquals("很实用", java.net.URLDecoder.decode(page.getAsJsonArray("list").get(0).getAsJsonObject().get("content").getAsString(),
                java.nio.charset.StandardCharsets.UTF_8));
        assertTrue("the list shows the new comment", Api.shows(dialog, "很实用"));
    }

    @Test
    public void shareCountsAShareAndReportSendsTheChosenReason() {
        AppRun.server();
        AppRun.login("13800000003");
        UUGoodGoodsActivity a = Api.started(c -> UUGoodGoodsActivity.start(c, "3", 1));
        RecyclerView rv = feed(a);
        // The count is read before sharing, so both the server and the row must show it plus one:
        // 7 becomes 8, shown as 分享好友 over 8.
        int shares = info("3").get("share").getAsInt();
        View sheet = shareSheet(a);
        // The sheet offers 删除 only to the video's owner, and this account does not own video 3.
        assertNull("not my video: no delete", AppRun.find(sheet, "删除"));
        Api.near(AppRun.find(sheet, "微信好友"), R.id.iv_icon).performClick();
        AppRun.settle();
        assertEquals(shares + 1, info("3").get("share").getAsInt());
        assertEquals("分享好友\n" + (shares + 1), text(Api.row(rv, 0), R.id.tv_share));

        Api.near(AppRun.find(shareSheet(a), "举报"), R.id.iv_icon).performClick();
        ReportActivity report = (ReportActivity) AppRun.next(a);
        // 提交 with no reason picked shows 请选择一项; after picking 侵权 it shows 举报已提交 and closes the
        // report screen.
        AppRun.press(report.getWindow().getDecorView(), "提交");
        assertEquals("请选择一项", ShadowToast.getTextOfLatestToast());
        AppRun.press(report.getWindow().getDecorView(), "侵权");
        AppRun.press(report.getWindow().getDecorView(), "提交");
        assertEquals("举报已提交", ShadowToast.getTextOfLatestToast());
        assertTrue(report.isFinishing());

        // Saving needs the vendor's video cloud, which the stand-in downloader cannot reach.
        org.robolectric.Shadows.shadowOf(a.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        Api.near(AppRun.find(shareSheet(a), "保存至相册"), R.id.iv_icon).performClick();
        AppRun.settle();
        assertEquals("下载视频失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theOwnerDeletesHisVideoFromTheShareSheet() {
        AppRun.server();
        AppRun.login("13800000002");
        // mine holds the Detail reply from before the deletion: its code 0 shows video 4 existed,
        // while the same call afterwards returns 视频不存在.
        JsonObject mine = Api.post("api/vedio/Detail", "id", "4");
        UUGoodGoodsActivity a = Api.started(c -> UUGoodGoodsActivity.start(c, "4", 1));
        View sheet = shareSheet(a);
        assertNotNull(AppRun.texts(sheet).toString(), AppRun.find(sheet, "删除"));
        Api.near(AppRun.find(sheet, "删除"), R.id.iv_icon).performClick();
        AppRun.settle();
        // The delete icon only opens the VedioCancel confirmation, and its tv_confirm carries out
        // the deletion.
        View confirm = AppRun.dialog(a, "VedioCancel");
        assertNotNull(AppRun.find(confirm, "确定删除该好物圈吗"));
        confirm.findViewById(R.id.tv_confirm).performClick();
        AppRun.settle();
        assertEquals(0, mine.get("code").getAsInt());
        assertEquals("视频不存在", Api.post("api/vedio/Detail", "id", "4").get("msg").getAsString());
        // Deleting the opened video closes the feed.
        assertTrue(a.isFinishing());
    }

    /**
     * For this member, video 1 starts liked and video 2 starts collected. The first tap takes each
     * back and the second restores it: a give of 5 shows 4, then 5 again, and is_collect goes 0
     * then 1.
     */
    @Test
    public void aSecondTapTakesBackTheLikeAndTheCollect() {
        AppRun.server();
        AppRun.login("13800000002");
        UUGoodGoodsActivity a = Api.started(c -> UUGoodGoodsActivity.start(c, "1", 1));
        RecyclerView rv = feed(a);
        int likes = info("1").get("give").getAsInt();
        Api.row(rv, 0).findViewById(R.id.iv_like).performClick();
        AppRun.settle();
        assertEquals(String.valueOf(likes - 1), text(Api.row(rv, 0), R.id.tv_like));
        assertEquals(0, info("1").get("is_give").getAsInt());
        Api.row(rv, 0).findViewById(R.id.iv_like).performClick();
        AppRun.settle();
        assertEquals(String.valueOf(likes), text(Api.row(rv, 0), R.id.tv_like));

        int collected = rowOf(rv, "代餐奶昔一周体验");
        Api.row(rv, collected).findViewById(R.id.iv_star).performClick();
        AppRun.settle();
        assertEquals(0, info("2").get("is_collect").getAsInt());
        Api.row(rv, collected).findViewById(R.id.iv_star).performClick();
        AppRun.settle();
        assertEquals(1, info("2").get("is_collect").getAsInt());
    }
}
