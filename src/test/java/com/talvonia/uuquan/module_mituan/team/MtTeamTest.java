/*
 * Drives the team screen under Robolectric for two logged-in accounts and checks what it shows.
 * The first test reads the tab titles, then pages the ViewPager to compare which members appear on
 * the second and third tabs. The second test reads the inviter and teacher lines, then taps the
 * inviter to reach the contact dialog. Each test logs in before starting the screen, because the
 * content it checks depends on that account.
 */
package com.talvonia.uuquan.module_mituan.team;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.talvonia.uuquan.AppRun;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.module_mituan.Mt;
import com.talvonia.uuquan.module_mituan.team.activity.MtTeamActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.List;

/** 超级咪团 (nothing in the app starts it: opened by its Intent): one tab of members per star. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MtTeamTest {

    @Test
    public void tabsListTheMembersOfEachStar() {
        AppRun.login("13800000001");
        FragmentActivity team = (FragmentActivity) Mt.start(MtTeamActivity::start);
        List<String> texts = AppRun.texts(Mt.screen(team));
        assertTrue(texts.toString(), texts.containsAll(List.of("超级咪团", "三星代理", "二星代理", "一星代理", "潜在用户")));
        ((ViewPager) team.findViewById(R.id.vp)).setCurrentItem(1);
        AppRun.settle();
        List<String> two = AppRun.texts(Mt.page(team));
        assertTrue(two.toString(), two.containsAll(List.of("大山", "13800000003")));
        assertFalse(two.contains("阿青"));
        ((ViewPager) team.findViewById(R.id.vp)).setCurrentItem(2);
        AppRun.settle();
        assertTrue(AppRun.texts(Mt.page(team)).contains("阿青"));
    }

    @Test
    public void theInviterAndTeacherOpenTheirContactDialog() {
        AppRun.login("13800000003");
        FragmentActivity team = (FragmentActivity) Mt.start(MtTeamActivity::start);
        assertTrue(AppRun.texts(Mt.screen(team)).containsAll(List.of("邀请人：小优", "指导老师：王小优")));
        Mt.tap(team.findViewById(R.id.tv_invite));
        // The second argument here names the activity, unlike the dialog names used by the other
        // tests.
        View dialog = AppRun.dialog(team, "MtTeamActivity");
        assertNotNull(dialog);
        assertTrue(AppRun.texts(dialog).containsAll(List.of("小优", "13800000001")));
    }
}
