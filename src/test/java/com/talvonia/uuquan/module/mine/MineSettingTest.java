/*
 * Tests MineSettingActivity, opened from the Mine tab's iv_setting, with a different account in
 * each test. The first test follows the rows to UserActivity, AboutMineActivity and the privacy
 * page. The second binds a superior inviter through BindSuperiorDialog and confirms the binding
 * with the server through MineRun.call. The third confirms the logout dialog, then checks that the
 * token is cleared and that MainActivity is started on its Mine tab.
 */
package com.talvonia.uuquan.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talvonia.uuquan.AppRun;
import com.talvonia.uuquan.MainActivity;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.account.AccountManager;
import com.talvonia.uuquan.module.ShowHtml5Activity;
import com.talvonia.uuquan.module.mine.activity.AboutMineActivity;
import com.talvonia.uuquan.module.mine.activity.MineSettingActivity;
import com.talvonia.uuquan.module.mine.activity.UserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.List;

/** Settings (MineSettingActivity), opened from the Mine tab's head, with about and logout. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w400dp-h2400dp")
public class MineSettingTest {

    @Test
    public void settingsLeadToProfileAndAbout() {
        MainActivity main = MineRun.mineTab("13800000002");
        Activity setting = MineRun.tapNext(main, R.id.iv_setting);
        assertTrue(setting instanceof MineSettingActivity);
        assertTrue(MineRun.tapNext(setting, R.id.tv_personal) instanceof UserActivity);
        Activity about = MineRun.tapNext(setting, R.id.tv_feedback);
        assertTrue(about instanceof AboutMineActivity);
        // Only a non-empty version label is required, so the test does not depend on the build's
        // version.
        assertTrue(((TextView) about.findViewById(R.id.tv_version_code)).getText().length() > 0);
        // getNextStartedActivity returns the Intent started by the about screen. The test checks
        // its target class and its title extra without creating the page.
        about.findViewById(R.id.tv_privacy).performClick();
        Intent html = shadowOf(about).getNextStartedActivity();
        assertEquals(ShowHtml5Activity.class.getName(), html.getComponent().getClassName());
        assertEquals("隐私政策", html.getStringExtra("title"));
    }

    @Test
    public void bindSuperiorOnTheSettingsScreen() {
        // This account has no superior yet, so btn_unbind reads 绑定上级邀请人 and opens the bind dialog.
        MainActivity main = MineRun.mineTab("13900000022");
        Activity setting = MineRun.tapNext(main, R.id.iv_setting);
        TextView bind = setting.findViewById(R.id.btn_unbind);
        assertEquals("绑定上级邀请人", bind.getText().toString());
        bind.performClick();
        AppRun.settle();
        // The dialog is found in the activity's own fragment manager under the tag
        // BindSuperiorDialog.
        View dialog = AppRun.dialog(((MineSettingActivity) setting).getSupportFragmentManager(), "BindSuperiorDialog");
        ((EditText) dialog.findViewById(R.id.et_content)).setText("UU0003");
        // The first confirm looks up UU0003 and replaces et_content with the inviter's name and
        // code. The second confirm performs the binding.
        dialog.findViewById(R.id.tv_confirm).performClick();
        AppRun.settle();
        assertEquals("上级邀请人：大山\n邀请码：UU0003", ((EditText) dialog.findViewById(R.id.et_content)).getText().toString());
        dialog.findViewById(R.id.tv_confirm).performClick();
        AppRun.settle();
        // Once bound, the server no longer offers binding: the row goes.
        assertEquals(View.GONE, setting.findViewById(R.id.cl_invite).getVisibility());
        // call posts with this user's token, and the server's answer must name UU0003 as the bound
        // superior's code.
        assertTrue(MineRun.call("api/user/checkbindsuperior").contains("\"superior_user_code\":\"UU0003\""));
    }

    @Test
    public void exitLoginAsksThenLogsOut() {
        MainActivity main = MineRun.mineTab("13800000002");
        MineSettingActivity setting = (MineSettingActivity) MineRun.tapNext(main, R.id.iv_setting);
        setting.findViewById(R.id.btn_exit_login).performClick();
        AppRun.settle();
        // This dialog is looked up on the activity itself, under the tag MineSettingActivity.
        View dialog = AppRun.dialog(setting, "MineSettingActivity");
        List<String> texts = AppRun.texts(dialog);
        assertTrue(texts.toString(), texts.contains("确定退出当前账号？"));
        dialog.findViewById(R.id.tv_confirm).performClick();
        AppRun.settle();
        // An empty token shows that confirming logged the account out before the next screen
        // started.
        assertTrue(AccountManager.getInstance().getAccount().token.isEmpty());
        // The started Intent must target MainActivity and carry MenuTab.MINE under TAG_MENU_TAB,
        // so the app comes back to the Mine tab.
        Intent next = shadowOf(setting).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(MainActivity.MenuTab.MINE, next.getSerializableExtra(MainActivity.TAG_MENU_TAB));
    }
}
