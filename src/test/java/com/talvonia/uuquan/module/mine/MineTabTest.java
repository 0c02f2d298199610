/*
 * Drives the Mine tab of the main screen with Robolectric against the test server. Each test uses
 * one account, and checks what the tab shows and which screens or dialogs its taps open. Every
 * test starts from MineRun.mineTab with a phone number, so the account decides the data, such as
 * whether the user is verified or already has a superior. Dialogs opened from the tab are looked
 * up in the tab fragment's child fragment manager through mineDialogs, while the bind-superior
 * dialog is looked up on the activity. Each step that reaches the server is followed by
 * AppRun.settle before its result is asserted.
 */
package com.talvonia.uuquan.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.uuquan.AppRun;
import com.talvonia.uuquan.MainActivity;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.module.AppConfig;
import com.talvonia.uuquan.module.ShowHtml5Activity;
import com.talvonia.uuquan.module.login.activity.LoginActivity;
import com.talvonia.uuquan.module.mine.activity.UCoinActivity;
import com.talvonia.uuquan.module.order.activity.OrderActivity;
import com.talvonia.uuquan.module.mine.activity.MineSettingActivity;
import com.talvonia.uuquan.module.mine.fragment.MineFragmentV5;
import com.talvonia.uuquan.module.store.activity.StoreInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

/** The Mine tab (MineFragmentV5 in MainActivity) and the dialogs its head row opens. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w400dp-h2400dp")
public class MineTabTest {

    /**
     * Returns the child fragment manager of the first MineFragmentV5 attached to the activity,
     * because the tab's notice, management and code dialogs are found there by tag. With no such
     * fragment the test fails here with an AssertionError instead of a null pointer later on.
     */
    private static FragmentManager mineDialogs(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragmentV5) {
                return f.getChildFragmentManager();
            }
        }
        throw new AssertionError("no Mine tab");
    }

    @Test
    public void mineTabShowsTheUserAndTheServersRows() {
        MainActivity main = MineRun.mineTab("13800000001");
        List<String> texts = AppRun.texts(main.getWindow().getDecorView());
        // Printing the collected texts puts the whole screen in the test output, which shows what
        // was there when one of the labels below is missing.
        System.out.println("MINE: " + texts);
        // Each label must equal one shown text exactly, covering the user head, the three money
        // figures, the order, store and earnings rows and the tools section.
        for (String shown : new String[]{"小优", "金牌店主", "50.00", "80.00", "120.00", "我的订单", "待付款", "我的店铺",
                "小优的美妆铺", "未绑定银行卡", "店铺已开通", "阳光计划", "我的收益", "店铺收益", "我的店铺会员", "邀请好友", "常用工具", "优币"}) {
            assertTrue(shown + " in " + texts, texts.contains(shown));
        }
        // Rows are found in the tab's RecyclerView by their text, and each tap must open the
        // expected screen type; the settings screen must also receive a tag_json extra.
        RecyclerView list = MineRun.mineList(main);
        assertTrue(MineRun.tapNext(main, MineRun.rowOf(list, "小优的美妆铺")) instanceof StoreInfoActivity);
        assertTrue(MineRun.tapNext(main, MineRun.rowOf(list, "阳光计划")) instanceof ShowHtml5Activity);
        MineSettingActivity setting = (MineSettingActivity) MineRun.tapNext(main, R.id.iv_setting);
        assertNotNull(setting.getIntent().getStringExtra("tag_json"));
    }

    @Test
    public void bindSuperiorFromTheHeadRow() {
        // This account has no superior yet, so the bind entry starts visible.
        MainActivity main = MineRun.mineTab("13900000021");
        View bind = main.findViewById(R.id.tv_bind_superior);
        assertEquals(View.VISIBLE, bind.getVisibility());
        bind.performClick();
        AppRun.settle();
        View dialog = AppRun.dialog(main, "BindSuperiorDialog");
        // Confirming with an empty field is refused with a toast, asserted before any settle.
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请输入需要绑定的上级邀请码", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_content)).setText("UU9999");
        // An unknown code goes to the server and comes back refused.
        dialog.findViewById(R.id.tv_confirm).performClick();
        AppRun.settle();
        assertEquals("邀请码不存在", ShadowToast.getTextOfLatestToast());

        ((EditText) dialog.findViewById(R.id.et_content)).setText("UU0001");
        // A known code is not bound at once: this first confirm looks it up and writes the
        // inviter's name and code into the same field as a two-line summary.
        dialog.findViewById(R.id.tv_confirm).performClick();
        AppRun.settle();
        assertEquals("上级邀请人：小优\n邀请码：UU0001", ((EditText) dialog.findViewById(R.id.et_content)).getText().toString());
        // Confirming the filled summary binds, closes the dialog and reloads the page, which drops
        // the bind entry.
        dialog.findViewById(R.id.tv_confirm).performClick();
        AppRun.settle();
        assertNull(AppRun.dialog(main, "BindSuperiorDialog"));
        // Bound: the page reloads without the bind entry.
        assertEquals(View.GONE, main.findViewById(R.id.tv_bind_superior).getVisibility());
    }

    @Test
    public void noticeDialogOfAnUnverifiedUser() {
        // This account is unverified (is_real 0), which is what makes the notice dialog appear.
        MainActivity main = MineRun.mineTab("13800000002");
        main.findViewById(R.id.tv_notice).performClick();
        AppRun.settle();
        View dialog = AppRun.dialog(mineDialogs(main), MineFragmentV5.TAG_UU_NOTICE);
        assertNotNull("is_real 0 shows the notice", dialog);
        List<String> texts = AppRun.texts(dialog);
        assertTrue(texts.toString(), texts.contains("减肥大赛须知") && texts.contains("每日按时打卡。"));
        // Agreeing closes the dialog and is remembered, so the second tap on the notice opens
        // nothing.
        dialog.findViewById(R.id.tv_agree).performClick();
        AppRun.settle();
        assertNull(AppRun.dialog(mineDialogs(main), MineFragmentV5.TAG_UU_NOTICE));
        main.findViewById(R.id.tv_notice).performClick();
        AppRun.settle();
        assertNull("an agreed notice is not asked again", AppRun.dialog(mineDialogs(main), MineFragmentV5.TAG_UU_NOTICE));
    }

    @Test
    public void expiredLoginShowsTheLoginPanel() {
        // This account starts logged in, so the login panel is hidden.
        MainActivity main = MineRun.mineTab("13800000002");
        assertEquals(View.GONE, main.findViewById(R.id.lin_login).getVisibility());
        // Logging out on the server makes the app's stored token stale while the app still holds
        // it.
        MineRun.call("api/User/logout");
        // Leaving for the home tab and coming back reloads the Mine tab; its request now fails,
        // the login panel shows, and its button opens LoginActivity.
        main.findViewById(R.id.tv_menu_home).performClick();
        AppRun.settle();
        main.findViewById(R.id.tv_menu_mine).performClick();
        AppRun.settle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.lin_login).getVisibility());
        assertTrue(MineRun.tapNext(main, R.id.btn_login) instanceof LoginActivity);
    }

    @Test
    public void controllerBlocksWaitForTheRealNameCheck() {
        // The verified account opens the management and to-pay blocks directly.
        MainActivity main = MineRun.mineTab("13800000001");
        assertTrue(MineRun.tapNext(main, MineRun.itemOf(MineRun.mineList(main), "业绩管理")) instanceof UCoinActivity);
        assertTrue(MineRun.tapNext(main, MineRun.itemOf(MineRun.mineList(main), "待付款")) instanceof OrderActivity);

        // The unverified account gets the management notice instead of a screen, and agreeing to
        // it only closes the dialog.
        main = MineRun.mineTab("13800000002");
        MineRun.itemOf(MineRun.mineList(main), "业绩管理").performClick();
        AppRun.settle();
        // getNextStartedActivity returns null when nothing has been started since the last time it
        // was read.
        assertNull("not verified: no screen opens", shadowOf(main).getNextStartedActivity());
        View dialog = AppRun.dialog(mineDialogs(main), MineFragmentV5.TAG_UU_MANAGEMENT);
        assertTrue(AppRun.texts(dialog).contains("管理中心须知"));
        dialog.findViewById(R.id.tv_agree).performClick();
        AppRun.settle();
        assertNull(AppRun.dialog(mineDialogs(main), MineFragmentV5.TAG_UU_MANAGEMENT));
    }

    @Test
    public void weChatCodeDialogShowsAndSavesTheCode() {
        MainActivity main = MineRun.mineTab("13800000001");
        main.findViewById(R.id.tv_wechat_code).performClick();
        AppRun.settle();
        View dialog = AppRun.dialog(mineDialogs(main), "WeChatCodeDialog");
        // The first text of the dialog carries the invite code label, and the server's code
        // picture must already be decoded into the image view.
        assertTrue(AppRun.texts(dialog).toString(), AppRun.texts(dialog).get(0).startsWith("专属邀请码:"));
        assertNotNull("the server's code picture is decoded", ((ImageView) dialog.findViewById(R.id.iv_wx_code)).getDrawable());
        // Write permission is granted before saving; the save closes the dialog and leaves a file
        // starting with uuCode_ in the external cache directory.
        shadowOf(main.getApplication()).grantPermissions(AppConfig.PERMISSION_WRITE_EXTERNAL);
        dialog.findViewById(R.id.tv_save).performClick();
        AppRun.settle();
        assertNull(AppRun.dialog(mineDialogs(main), "WeChatCodeDialog"));
        File[] saved = main.getExternalCacheDir().listFiles((d, n) -> n.startsWith("uuCode_"));
        assertTrue("the code is saved", saved != null && saved.length > 0);
    }
}
