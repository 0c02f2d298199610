/*
 * Publishes a video from the hub as the anchor. open taps the first topic row's upload button and
 * returns the upload screen it started. head returns the form, which sits in the header of the
 * list adapter. pickVideo feeds a temp file through the picker's result callback. Each test then
 * presses tv_confirm and checks either the server's video list or the toast that names the first
 * missing field.
 */
package com.talvonia.uuquan.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.talvonia.uuquan.AppRun;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.module.main.activity.MyFineActivity;
import com.talvonia.uuquan.module.main.activity.MyFineUploadActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

/** Publishing a video (MyFineUploadActivity), opened from a topic row of the hub. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class UploadTest {

    /**
     * AppRun.next(hub) returns the activity the tap started; the cast holds because this anchor
     * account goes straight to the upload screen.
     */
    private static MyFineUploadActivity open() {
        MyFineActivity hub = Api.hub("13800000001");
        Api.row(hub.findViewById(R.id.rv_talks), 0).findViewById(R.id.tv_upload).performClick();
        return (MyFineUploadActivity) AppRun.next(hub);
    }

    /**
     * The form fields live in the header of rv's BaseQuickAdapter, not in the activity layout, so
     * every field lookup goes through this view.
     */
    private static View head(MyFineUploadActivity a) {
        RecyclerView rv = a.findViewById(R.id.rv);
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getHeaderLayout();
    }

    /** Picks a video as the user does: the add tile opens the picker, which hands back one file. */
    private static void pickVideo(View head) throws Exception {
        // Row 0 of rv_video is the add tile; it must be clicked first because opening the picker
        // sets the static result listener that onResult calls below.
        Api.row(head.findViewById(R.id.rv_video), 0).performClick();
        File video = File.createTempFile("clip", ".mp4");
        // The file gets a few bytes so that it is not empty.
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        LocalMedia media = new LocalMedia();
        media.setPath(video.getAbsolutePath());
        media.setMimeType("video/mp4");
        // Calling the listener directly stands for the picker screen, handing back the one video
        // as if the user had chosen it.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        AppRun.settle();
    }

    @Test
    public void publishesThePickedVideoUnderTheTopicWithTheChosenGoods() throws Exception {
        MyFineUploadActivity a = open();
        View head = head(a);
        assertEquals("护肤心得", ((android.widget.TextView) head.findViewById(R.id.tv_topic)).getText().toString());
        pickVideo(head);
        ((EditText) head.findViewById(R.id.et_title)).setText("晚间护肤步骤");
        ((EditText) head.findViewById(R.id.et_content)).setText("先补水再锁水");
        // Row 0 of the goods list is chosen as the linked goods, which is goods_id 1 on the
        // server.
        Api.row(head.findViewById(R.id.rv), 0).findViewById(R.id.ll_root).performClick();
        head.findViewById(R.id.tv_confirm).performClick();
        AppRun.settle();

        assertTrue("the screen closes after publishing", a.isFinishing());
        // The search filters by user_id 1 and the new title, so exactly one hit means exactly one
        // video was sent.
        JsonArray mine = Api.data("api/vedio/lists", "user_id", "1", "title", "晚间护肤步骤").getAsJsonArray("list");
        assertEquals(1, mine.size());
        JsonObject v = mine.get(0).getAsJsonObject();
        // talks_id 1 is the 护肤心得 topic that the screen was opened from.
        assertEquals("1", v.get("talks_id").getAsString());
        assertEquals("先补水再锁水", v.get("contents").getAsString());
        assertEquals("1", v.get("goods_id").getAsString());
    }

    @Test
    public void eachMissingFieldIsNamedAndNothingIsSent() throws Exception {
        MyFineUploadActivity a = open();
        View head = head(a);
        View confirm = head.findViewById(R.id.tv_confirm);
        confirm.performClick();
        assertEquals("请上传视频", ShadowToast.getTextOfLatestToast());
        pickVideo(head);
        confirm.performClick();
        assertEquals("请填写标题", ShadowToast.getTextOfLatestToast());
        ((EditText) head.findViewById(R.id.et_title)).setText("无正文");
        confirm.performClick();
        assertEquals("请添加正文", ShadowToast.getTextOfLatestToast());
        ((EditText) head.findViewById(R.id.et_content)).setText("正文");
        confirm.performClick();
        assertEquals("请至少选择一件关联商品", ShadowToast.getTextOfLatestToast());
        AppRun.settle();
        // After the last refusal, the server still has no video titled 无正文.
        assertEquals(0, Api.data("api/vedio/lists", "user_id", "1", "title", "无正文").getAsJsonArray("list").size());
    }
}
