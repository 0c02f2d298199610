/*
 * Drives the register screen reached from the login screen's register link. It covers requesting
 * an SMS code, the toast for each missing or mismatched field in the order the screen checks them,
 * and a full registration. Each test opens its own screen through openFromLogin. The last test
 * reads the code back from AppRun's server with lastSmsCode, so the code must be requested before
 * submitting. It then checks the stored users row and a login with the new number.
 */
package com.talvonia.uuquan.module.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.talvonia.uuquan.AppRun;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.module.home.Guest;
import com.talvonia.uuquan.module.login.activity.LoginActivity;
import com.talvonia.uuquan.module.register.activity.RegisterActivity;
import com.talvonia.uuquan.module_mituan.Mt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

/** The register screen, opened from the login screen's 注册 link. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RegisterTest {

    /**
     * Starts as a guest, opens LoginActivity and taps tv_register. It returns the activity that
     * tap started, as AppRun.next reports it.
     */
    private static Activity openFromLogin() {
        Guest.start();
        LoginActivity login = AppRun.open(LoginActivity.class, new Intent());
        login.findViewById(R.id.tv_register).performClick();
        return AppRun.next(login);
    }

    /**
     * Replaces the field's whole text, so typing again overwrites rather than appends.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void getCodeTextsTheNumberAndStartsTheCountdown() {
        Activity register = openFromLogin();
        assertTrue(register instanceof RegisterActivity);
        assertEquals("注册", ((TextView) register.findViewById(R.id.tv_title)).getText().toString());
        type(register, R.id.et_phone, "13900000201");
        register.findViewById(R.id.tv_get_code).performClick();
        AppRun.settle();
        // A non-null code shows the request reached the server for this exact number.
        assertNotNull("the server texted a code", AppRun.server().lastSmsCode("13900000201"));
        TextView getCode = register.findViewById(R.id.tv_get_code);
        assertTrue(getCode.getText().toString().startsWith("还剩"));
        // During the countdown the button text starts with 还剩 and the button takes no clicks.
        assertTrue(!getCode.isClickable());
    }

    @Test
    public void eachMissingOrWrongFieldIsNamedBeforeSubmitting() {
        Activity register = openFromLogin();
        register.findViewById(R.id.tv_get_code).performClick();
        // With the phone field empty, asking for a code is refused with 请输入手机号.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        type(register, R.id.et_phone, "13900000202");
        // The toasts below follow the screen's order of checks: code, then matching passwords,
        // then invitation code. Each fix moves the toast on to the next field.
        register.findViewById(R.id.btn).performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        type(register, R.id.et_verification_code, "123456");
        type(register, R.id.et_password, "abc123");
        // abc124 differs from abc123 in one character, which is enough to fail the match.
        type(register, R.id.et_again_password, "abc124");
        register.findViewById(R.id.btn).performClick();
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());

        type(register, R.id.et_again_password, "abc123");
        register.findViewById(R.id.btn).performClick();
        assertEquals("请输入邀请码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aWrongCodeKeepsTheFormAndTheTextedCodeRegistersUnderTheInviter() {
        Activity register = openFromLogin();
        type(register, R.id.et_phone, "13900000203");
        register.findViewById(R.id.tv_get_code).performClick();
        AppRun.settle();
        // This code is not the texted one; the server's rejection shows only after settle.
        type(register, R.id.et_verification_code, "00000");
        type(register, R.id.et_password, "abc123");
        type(register, R.id.et_again_password, "abc123");
        type(register, R.id.et_invitation_code, "UU0001");
        register.findViewById(R.id.btn).performClick();
        AppRun.settle();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // After a rejected code the screen stays open and keeps the invitation code already typed.
        assertFalse(register.isFinishing());
        assertEquals("UU0001", ((EditText) register.findViewById(R.id.et_invitation_code)).getText().toString());

        // Uses the code the server texted to this number, so it matches whatever the server
        // generated.
        type(register, R.id.et_verification_code, AppRun.server().lastSmsCode("13900000203"));
        register.findViewById(R.id.btn).performClick();
        AppRun.settle();
        assertEquals("注册成功，请登录", ShadowToast.getTextOfLatestToast());
        assertTrue("back to the login", register.isFinishing());
        // The new users row, found by its mobile, must carry parent_id 1, the inviter behind
        // UU0001.
        assertEquals("the inviter is the superior", "1", Mt.s(Mt.rows("users", u -> "13900000203".equals(Mt.s(u, "mobile"))).get(0), "parent_id"));
        // A non-empty login result shows that the password set here works.
        assertFalse("the new user logs in", AppRun.login("13900000203").isEmpty());
    }
}
