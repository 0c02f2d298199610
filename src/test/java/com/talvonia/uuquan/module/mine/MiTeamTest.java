/*
 * Opens MiTeamActivity directly with an empty Intent, after starting the server and logging in.
 * The first test reads the goods tab's texts, clicks tv_mine to switch to the member's tab, then
 * taps the tv_inquire button of three order sections. Each section is found by its title through
 * MineRun.itemOf, and the test checks which order activity each tap starts. The second test logs
 * in as another user and presses buy. It walks MyInviteCodeDialog from the empty-code toast,
 * through verifying MT0001, to the final confirm. After that, the same buy button must open
 * SubmitOrderActivity.
 */
package com.talvonia.uuquan.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;


import com.talvonia.uuquan.AppRun;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.module.mine.activity.MiTeamActivity;
import com.talvonia.uuquan.module.mine.fragment.MtHomeFragment;
import com.talvonia.uuquan.module_mituan.order.activity.MtAuditOrderActivity;
import com.talvonia.uuquan.module_mituan.order.activity.MtManageOrderActivity;
import com.talvonia.uuquan.module_mituan.order.activity.MtOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** MiTeamActivity (骑士优品, go_uri module_mt_index): goods tab and the member's team tab. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w400dp-h2400dp")
public class MiTeamTest {

    @Test
    public void goodsTabThenTeamTabWithItsOrderSections() {
        // The server is started before login, the same order that MineRun.mineTab uses.
        AppRun.server();
        AppRun.login("13800000001");
        // MiTeamActivity.start passes no extras.
        MiTeamActivity team = AppRun.open(MiTeamActivity.class, new Intent());
        // Texts are gathered under the activity's content container, so the goods tab's product
        // name and its buy label must both appear there.
        List<String> texts = AppRun.texts(team.findViewById(R.id.content));
        assertTrue(texts.toString(), texts.contains("补水面膜 10片装") && texts.contains("立即购买"));

        // tv_mine switches to the member's tab, and settle lets it finish before the container's
        // texts are read again.
        team.findViewById(R.id.tv_mine).performClick();
        AppRun.settle();
        texts = AppRun.texts(team.findViewById(R.id.content));
        assertTrue(texts.toString(), texts.contains("小优") && texts.contains("金牌店主") && texts.contains("邀请码MT0001"));
        assertTrue(texts.toString(), texts.contains("订单") && texts.contains("下级待审订单"));

        View content = team.findViewById(R.id.content);
        // itemOf climbs from the title text to its enclosing list item, so the tv_inquire found is
        // that section's own button. tapNext fails if the tap starts no activity.
        assertTrue(MineRun.tapNext(team, MineRun.itemOf(content, "订单").findViewById(R.id.tv_inquire)) instanceof MtOrderActivity);
        assertTrue("the subordinates' orders", MineRun.tapNext(team, MineRun.itemOf(content, "下级待审订单").findViewById(R.id.tv_inquire)) instanceof MtManageOrderActivity);
        assertTrue("one's own orders", MineRun.tapNext(team, MineRun.itemOf(content, "我的待审订单").findViewById(R.id.tv_inquire)) instanceof MtAuditOrderActivity);
    }

    @Test
    public void buyingAsksANewMemberForAnInviteCodeFirst() {
        AppRun.server();
        // A different account is used here; the invite-code dialog and its toast depend on which
        // user is logged in.
        AppRun.login("13900000051");
        MiTeamActivity team = AppRun.open(MiTeamActivity.class, new Intent());
        View content = team.findViewById(R.id.content);
        // The first tap on buy must show the invite-code dialog rather than start an order screen.
        MineRun.itemOf(content, "补水面膜 10片装").findViewById(R.id.tv_buy_one).performClick();
        AppRun.settle();
        // The dialog lives in MtHomeFragment's child manager, so the loop picks that fragment's
        // manager; if several match, the last one wins. If no MtHomeFragment is found, dialogs is
        // still null when it is passed to AppRun.dialog.
        FragmentManager dialogs = null;
        for (Fragment f : team.getSupportFragmentManager().getFragments()) {
            if (f instanceof MtHomeFragment) {
                dialogs = f.getChildFragmentManager();
            }
        }
        View dialog = AppRun.dialog(dialogs, "MyInviteCodeDialog");
        // tv_confirm is clicked three times: first with no code (which gives the toast), then to
        // verify MT0001, and finally after the success tip.
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请输入邀请码", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_code)).setText("MT0001");
        dialog.findViewById(R.id.tv_confirm).performClick();
        AppRun.settle();
        assertEquals("邀请码验证成功", ((TextView) dialog.findViewById(R.id.tv_tip)).getText().toString());
        dialog.findViewById(R.id.tv_confirm).performClick();
        AppRun.settle();

        // Bound to an inviter, the member buys at once: the order preview opens.
        Activity submit = MineRun.tapNext(team, MineRun.itemOf(content, "补水面膜 10片装").findViewById(R.id.tv_buy_one));
        // The class is compared by simple name, and that name is also the failure message, so a
        // wrong screen shows its own name.
        assertTrue(submit.getClass().getSimpleName(), submit.getClass().getSimpleName().equals("SubmitOrderActivity"));
    }
}
