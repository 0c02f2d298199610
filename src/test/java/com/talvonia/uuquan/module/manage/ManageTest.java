/*
 * Shows MyManageFragmentV5 inside a host activity under Robolectric and checks it as a logged-in
 * user sees it. Each test calls AppRun.login before host(), so the account is already in place
 * when the fragment is added and settled. The first test reads all the window's text, then presses
 * two grid labels and checks which activity each press starts. The second test clicks btn_login
 * and checks two things: the login screen opens, and the account token is empty afterwards.
 */
package com.talvonia.uuquan.module.manage;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.talvonia.uuquan.AppRun;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.account.AccountManager;
import com.talvonia.uuquan.module.business.activity.SchoolBusinessActivity;
import com.talvonia.uuquan.module.integral.IntegralActivity;
import com.talvonia.uuquan.module.login.activity.LoginActivity;
import com.talvonia.uuquan.module.manage.fragment.MyManageFragmentV5;
import com.talvonia.uuquan.module.material.activity.MaterialActivity;
import com.talvonia.uuquan.module_medicine.Go;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * My manage: nothing in the app creates MyManageFragmentV5, so it is shown in a plain activity; its
 * header and tabs come from the server, and its grid opens the business school and materials.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ManageTest {

    /** A plain screen of the area (it loads nothing) holds the fragment. */
    private static FragmentActivity host() {
        // IntegralActivity serves only as a container. commitNow adds the fragment to
        // android.R.id.content synchronously, so its views exist when the call returns. settle
        // then runs queued work before any test reads the screen.
        FragmentActivity host = AppRun.open(IntegralActivity.class, new android.content.Intent());
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MyManageFragmentV5()).commitNow();
        AppRun.settle();
        return host;
    }

    @Test
    public void manageShowsTheUsersCardAndItsGridOpensTheSchoolAndMaterials() {
        AppRun.login("13800000001");
        FragmentActivity host = host();
        View root = host.getWindow().getDecorView();
        String shown = Go.text(root);
        // The message argument is the whole shown text, so a failure prints what was actually on
        // screen.
        assertTrue(shown, shown.contains("小优") && shown.contains("金牌店主") && shown.contains("350.00"));
        // Each press is followed by its own next(host) check, so the 商学院 and 素材中心 routes are
        // verified separately.
        AppRun.press(root, "商学院");
        assertTrue(AppRun.next(host) instanceof SchoolBusinessActivity);
        AppRun.press(root, "素材中心");
        assertTrue(AppRun.next(host) instanceof MaterialActivity);
    }

    @Test
    public void logoutButtonLogsOutAndOpensLogin() {
        AppRun.login("13800000001");
        FragmentActivity host = host();
        AppRun.click(host.findViewById(R.id.btn_login));
        Activity login = AppRun.next(host);
        assertTrue(login instanceof LoginActivity);
        // An empty token is the sign that logout cleared the stored account.
        assertTrue(AccountManager.getInstance().getAccount().token.isEmpty());
    }
}
