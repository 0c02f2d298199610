/*
 * Opens the store info and store decoration screens from their blocks on the Mine tab and checks
 * what they show and save. The info test adds a bank_cards row before opening the screen, so the
 * card's details appear among the texts. The decoration test answers the image picker with a small
 * temporary .png file through PictureSelector's result intent. It then checks the save rules and
 * the stores row that saving writes. A user without a store gets an empty decoration screen that
 * cannot save.
 */
package com.talvonia.uuquan.module.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.talvonia.uuquan.AppRun;
import com.talvonia.uuquan.MainActivity;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.module_mituan.Mt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** 店铺信息 and 店铺装修, opened from their tools on the Mine tab (module_store_info/_fitment). */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StoreTest {

    /**
     * Returns the current text of the EditText with that id; an id that is not an EditText fails
     * the cast.
     */
    private static String field(Activity a, int id) {
        return ((EditText) a.findViewById(id)).getText().toString();
    }

    @Test
    public void storeInfoShowsTheOwnersStore() {
        AppRun.login("13800000001");
        // The owner's bank card, as the bind-card screen leaves it.
        JsonObject card = new JsonObject();
        card.addProperty("id", "1");
        card.addProperty("account_name", "王小优");
        card.addProperty("account_no", "6222020200998877");
        // The card is added to Mt's bank_cards table before the screen opens, so the screen's
        // request finds it.
        Mt.add("bank_cards", card);
        // Taps the 我的店铺 block on the Mine tab and returns the activity it starts.
        Activity info = AppRun.block(MainActivity.MenuTab.MINE, "我的店铺");
        List<String> texts = AppRun.texts(Mt.screen(info));
        assertTrue(texts.toString(), texts.contains("店铺信息"));
        assertTrue(texts.contains("小优的美妆铺"));
        assertTrue(texts.contains("个人店"));
        assertTrue(texts.contains("王小优"));
        // The reserved phone shown is the login number.
        assertTrue(texts.contains("预留手机号：13800000001"));
        assertTrue(texts.toString(), texts.containsAll(List.of("账号类型：个人账户", "证件类型：身份证", "110101199005010011")));
    }

    @Test
    public void decorationUploadsABannerAndSaves() throws Exception {
        AppRun.login("13800000003");
        Activity fit = AppRun.block(MainActivity.MenuTab.MINE, "店铺装修");
        // The stored signature, phone and WeChat of user 13800000003 fill the form when it opens.
        assertEquals("健康每一天", field(fit, R.id.et_signature));
        assertEquals("13800000003", field(fit, R.id.et_phone));
        assertEquals("dashan_health", field(fit, R.id.et_wechat));

        Mt.tap(fit.findViewById(R.id.iv_banner_img));
        // The banner tap starts a picker; its intent is kept so the result can be addressed to it.
        Intent picker = shadowOf(fit).getNextStartedActivity();
        // The picked image is a temporary file whose name ends in .png, which is what the saved
        // banner is later checked by.
        File png = File.createTempFile("banner", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        }
        LocalMedia media = new LocalMedia();
        media.setPath(png.getAbsolutePath());
        // Delivers RESULT_OK with one LocalMedia that points at the file, packed the way
        // PictureSelector packs its results.
        shadowOf(fit).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        AppRun.settle();

        ((EditText) fit.findViewById(R.id.et_signature)).setText("周末特价");
        ((EditText) fit.findViewById(R.id.et_wechat)).setText("");
        Mt.tap(fit.findViewById(R.id.btn_save));
        // An empty WeChat number is refused with 请填写微信号, and the screen stays open.
        assertEquals("请填写微信号", ShadowToast.getTextOfLatestToast());
        assertFalse(fit.isFinishing());
        ((EditText) fit.findViewById(R.id.et_wechat)).setText("dashan_2");
        Mt.tap(fit.findViewById(R.id.btn_save));

        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertTrue(fit.isFinishing());
        // The stores row with id 2 is this user's store, read back from Mt after the save.
        JsonObject store = Mt.rows("stores", s -> "2".equals(Mt.s(s, "id"))).get(0);
        assertEquals("周末特价", Mt.s(store, "signature"));
        assertEquals("dashan_2", Mt.s(store, "wechat"));
        assertTrue(Mt.s(store, "banner_img"), Mt.s(store, "banner_img").endsWith(".png"));
        // The old banner name must be gone, showing the upload replaced the seeded image.
        assertFalse(Mt.s(store, "banner_img").contains("store2_banner"));
    }

    @Test
    public void aMemberWithoutAStoreIsToldAndCannotSave() {
        AppRun.login("13800000002");
        Activity fit = AppRun.block(MainActivity.MenuTab.MINE, "店铺装修");
        // Opening the screen without a store shows 你还没有开通店铺 and leaves the fields empty.
        assertEquals("你还没有开通店铺", ShadowToast.getTextOfLatestToast());
        assertEquals("", field(fit, R.id.et_signature));
        Mt.tap(fit.findViewById(R.id.btn_save));
        // The missing image is reported before the empty text fields, so save is refused with
        // 请选择图片.
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        assertFalse(fit.isFinishing());
    }
}
