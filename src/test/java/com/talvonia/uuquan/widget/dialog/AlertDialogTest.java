/*
 * Exercises the confirm dialog through the settings screen's log-out button. On the first tap the
 * dialog asks its question, and cancel must leave the account token set. On a second tap, confirm
 * must clear the token to the empty string. The same activity is used for both rounds, so the
 * second round also shows the dialog comes up again after a cancel.
 */
package com.talvonia.uuquan.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.talvonia.uuquan.AppRun;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.account.AccountManager;
import com.talvonia.uuquan.module.mine.activity.MineSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** The generic confirm dialog, through the settings' log-out. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AlertDialogTest {

    @Test
    public void logOutAsksFirstAndCancelKeepsTheAccount() {
        AppRun.server();
        AppRun.login("13800000002");
        MineSettingActivity settings = AppRun.open(MineSettingActivity.class, new Intent());
        AppRun.click(settings.findViewById(R.id.btn_exit_login));
        AppRun.settle();
        View ask = AppRun.dialog(settings, "MineSettingActivity");
        assertTrue(AppRun.texts(ask).contains("确定退出当前账号？"));
        ask.findViewById(R.id.tv_cancel).performClick();
        AppRun.settle();
        // A non-empty token is how the test tells that the account is still logged in.
        assertFalse(AccountManager.getInstance().getAccount().token.isEmpty());

        AppRun.click(settings.findViewById(R.id.btn_exit_login));
        AppRun.settle();
        ask = AppRun.dialog(settings, "MineSettingActivity");
        ask.findViewById(R.id.tv_confirm).performClick();
        AppRun.settle();
        assertEquals("", AccountManager.getInstance().getAccount().token);
    }
}
