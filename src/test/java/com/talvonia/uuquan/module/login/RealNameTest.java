/*
 * Robolectric tests of SetRealNameActivity and of what an expired session does to it. Each test
 * logs a fresh account in, opens the screen from an empty Intent and fills the name and ID fields
 * through fill. It then checks toasts, whether the screen finishes, and the is_real flag read from
 * getAuthData. logOut clears the shared AccountManager session after every test.
 */
package com.talvonia.uuquan.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.talvonia.uuquan.AppRun;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.account.AccountManager;
import com.talvonia.uuquan.base.net.retrofit.RetrofitFactory;
import com.talvonia.uuquan.module.IDataService;
import com.talvonia.uuquan.module.login.activity.LoginActivity;
import com.talvonia.uuquan.module.login.activity.SetRealNameActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

/** Real-name check (SetRealNameActivity, opened as SetRealNameActivity.start does) and session expiry. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RealNameTest {

    /** The session lives in a process-wide singleton: leave the next test logged out. */
    @After
    public void logOut() {
        AccountManager.getInstance().logout();
    }


    private static IDataService api() {
        return RetrofitFactory.INSTANCE.getRetrofit().create(IDataService.class);
    }

    /**
     * setText replaces any earlier input, so one screen can be filled several times in a row, as
     * the validation test does.
     */
    private static void fill(SetRealNameActivity screen, String name, String idCard) {
        ((EditText) screen.findViewById(R.id.et_name)).setText(name);
        ((EditText) screen.findViewById(R.id.et_code)).setText(idCard);
        screen.findViewById(R.id.btn_commit).performClick();
        AppRun.settle();
    }

    @Test
    public void nameAndIdCardMakeTheUserRealNamed() {
        AppRun.server();
        AppRun.login("13900000301");
        // The account starts with is_real 0, so the later 1 can only come from the submit.
        assertEquals(0, api().getAuthData().blockingFirst().getData().getIs_real());
        SetRealNameActivity screen = AppRun.open(SetRealNameActivity.class, new Intent());
        fill(screen, "张三", "110101199001010012");
        assertTrue(screen.isFinishing());
        assertEquals(1, api().getAuthData().blockingFirst().getData().getIs_real());
    }

    @Test
    public void emptyFieldsAndAWrongNumberKeepTheScreenOpen() {
        AppRun.server();
        AppRun.login("13900000302");
        SetRealNameActivity screen = AppRun.open(SetRealNameActivity.class, new Intent());
        // The checks run in order. An empty name is reported first even though the ID is empty
        // too, then an empty ID, then a number the screen refuses.
        fill(screen, "", "");
        assertEquals("请输入身份证姓名", ShadowToast.getTextOfLatestToast());
        fill(screen, "李四", "");
        assertEquals("请输入身份证号", ShadowToast.getTextOfLatestToast());
        fill(screen, "李四", "12345");
        assertEquals("请填写正确的姓名和身份证号", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void anExpiredSessionLogsOutAndOpensLogin() {
        AppRun.server();
        AppRun.login("13900000303");
        SetRealNameActivity screen = AppRun.open(SetRealNameActivity.class, new Intent());
        // getExitLogin ends the session on the server while the screen stays open. The submit then
        // goes out with a token that is no longer accepted, and it must clear the local token and
        // start LoginActivity.
        api().getExitLogin().blockingFirst();
        fill(screen, "王五", "110101199001010034");
        assertEquals("请重新登录", ShadowToast.getTextOfLatestToast());
        assertTrue(AccountManager.getInstance().getAccount().token.isEmpty());
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
