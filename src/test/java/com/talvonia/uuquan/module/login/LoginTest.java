/*
 * Robolectric tests of SMS-code login. A good login through AppRun.login must leave the mobile and
 * a non-empty access token in AccountManager. An empty phone or a wrong code must keep
 * LoginActivity open and the account token empty.
 */
package com.talvonia.uuquan.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.talvonia.uuquan.AppRun;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.account.AccountManager;
import com.talvonia.uuquan.module.login.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LoginTest {

    @Test
    public void smsCodeLogsInAndSavesTheAccount() {
        AppRun.server();
        String token = AppRun.login("13800000002");
        // AppRun.login returns the token it received; only that it is non-empty is checked, not
        // its value.
        assertFalse("the server's token is saved", token.isEmpty());
        assertEquals("13800000002", AccountManager.getInstance().getAccount().mobile);
        assertFalse(AccountManager.getInstance().getAccount().access_token.isEmpty());
    }

    @Test
    public void emptyPhoneAsksForItAndWrongCodeKeepsTheUserOut() {
        LoginActivity login = AppRun.open(LoginActivity.class, new Intent());
        login.findViewById(R.id.tv_get_code).performClick();
        AppRun.settle();
        EditText phone = login.findViewById(R.id.et_phone);
        // With no phone entered, the toast repeats the phone field's hint text, so the test
        // compares against the hint rather than a fixed string.
        assertEquals(phone.getHint().toString(), ShadowToast.getTextOfLatestToast());

        phone.setText("13800000002");
        ((EditText) login.findViewById(R.id.et_verification_code)).setText("000000");
        // 000000 is treated as a wrong code, so login must neither store a token nor close the
        // screen.
        login.findViewById(R.id.btn_login).performClick();
        AppRun.settle();
        assertTrue(AccountManager.getInstance().getAccount().token.isEmpty());
        assertFalse(login.isFinishing());
    }
}
