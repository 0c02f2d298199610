package com.talvonia.uuquan.module.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.talvonia.uuquan.AppRun;
import com.talvonia.uuquan.account.AccountManager;
import com.talvonia.uuquan.module.GoInterfaceBean;
import com.talvonia.uuquan.module.Info.activity.InfoActivity;
import com.talvonia.uuquan.module.common.activity.EmptyActivity;
import com.talvonia.uuquan.module.login.activity.LoginActivity;
import com.talvonia.uuquan.module_body_calc.home.activity.BodyDataActivity;
import com.talvonia.uuquan.utils.SecondPageListener;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

/**
 * A home block whose route carries go_permission: SecondPageListener sends it through the
 * invisible EmptyActivity, which asks the server (usageCheck) and then goes on or elsewhere.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PermissionGateTest {

    /** The session lives in a process-wide singleton: leave the next test logged out. */
    @After
    public void logOut() {
        AccountManager.getInstance().logout();
    }


    private static final String GATED_INFO = "{go_type:'2',go_uri:'module_info',go_param:{title:'资讯',go_url:'api/v2/Busschool/infoList'},"
            + "go_permission:{checkAuthBean:{auth_list:['real']}}}";

    /** Taps the gated route as a logged-in user and returns the screen the gate leads to. */
    private static Intent tapGated(String mobile) {
        AppRun.server();
        AppRun.login(mobile);
        Activity from = AppRun.open(LoginActivity.class, new Intent());
        new SecondPageListener(from, new Gson().fromJson(GATED_INFO, GoInterfaceBean.class)).onClick(null);
        Activity gate = AppRun.next(from);
        assertTrue(gate instanceof EmptyActivity);
        assertTrue("the gate always closes", gate.isFinishing());
        return shadowOf(gate).getNextStartedActivity();
    }

    @Test
    public void aRealNamedUserPassesTheGateToTheRoute() {
        Intent next = tapGated("13800000001");
        assertEquals(InfoActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void anUncheckedUserIsToldWhyAndSentWhereTheServerSays() {
        Intent next = tapGated("13800000002");
        assertEquals("请先完成实名认证", ShadowToast.getTextOfLatestToast());
        assertEquals(BodyDataActivity.class.getName(), next.getComponent().getClassName());
    }
}
