/*
 * Follows two flows through dialogs. On a goods page, the buy button raises a quantity picker; it
 * is stepped to two and confirmed, which must start the order activity, whose quantity field opens
 * a goods list naming the same item. On the team screen, the inviter dialog's call button must
 * start an intent for the inviter's number. Each test logs in a different account first, because
 * what the screens show depends on it.
 */
package com.talvonia.uuquan.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.talvonia.uuquan.AppRun;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.module_mituan.detail.activity.DetailActivity;
import com.talvonia.uuquan.module_mituan.submit_order.activity.SubmitOrderActivity;
import com.talvonia.uuquan.module_mituan.team.activity.MtTeamActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.List;

/** The 骑士优品 dialogs: the quantity picker of the goods page and the goods list of the order. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h2000dp")
public class MtDialogsTest {

    @Test
    public void quantityDialogLeadsToTheOrderWhoseGoodsDialogListsThem() {
        AppRun.server();
        AppRun.login("13800000002");
        // Goods id "3" selects the item whose name the later checks expect on both the picker and
        // the order.
        DetailActivity detail = AppRun.open(DetailActivity.class, new Intent().putExtra(DetailActivity.TAG_ID, "3"));
        AppRun.click(detail.findViewById(R.id.tv_buy));
        AppRun.settle();
        View count = AppRun.dialog(detail, "MyDetailDialog");
        System.out.println("count: " + AppRun.texts(count));
        assertTrue(AppRun.texts(count).contains("代餐奶昔 12袋"));
        count.findViewById(R.id.iv_add).performClick();
        AppRun.settle();
        // After one add tap the count must read 2; a different start value or step would fail
        // here.
        assertEquals("2", ((TextView) count.findViewById(R.id.tv_num)).getText().toString());
        count.findViewById(R.id.tv_confirm).performClick();
        AppRun.settle();
        // AppRun.next gives the activity started from the detail screen; the cast below needs it
        // to be the order activity.
        Activity order = AppRun.next(detail);
        assertTrue(order instanceof SubmitOrderActivity);
        System.out.println("order: " + AppRun.texts(order.getWindow().getDecorView()));
        AppRun.click(order.findViewById(R.id.tv_num));
        AppRun.settle();
        // The order screen's dialog is looked up under the activity's name, as on the team screen
        // below.
        View goods = AppRun.dialog((SubmitOrderActivity) order, "SubmitOrderActivity");
        List<String> texts = AppRun.texts(goods);
        System.out.println("goods: " + texts);
        assertTrue(texts.contains("代餐奶昔 12袋"));
    }

    @Test
    public void inviterDialogShowsTheInviterAndCallsThem() {
        AppRun.server();
        AppRun.login("13800000003");
        MtTeamActivity team = AppRun.open(MtTeamActivity.class, new Intent());
        AppRun.click(team.findViewById(R.id.tv_invite));
        AppRun.settle();
        View inviter = AppRun.dialog(team, "MtTeamActivity");
        List<String> texts = AppRun.texts(inviter);
        System.out.println("inviter: " + texts);
        assertTrue(texts.contains("小优"));
        assertTrue(texts.contains("13800000001"));
        inviter.findViewById(R.id.tv_call).performClick();
        Intent dial = shadowOf(team).getNextStartedActivity();
        // Unlike the earnings test, this checks only the tel: data, not the intent's action.
        assertEquals("tel:13800000001", dial.getDataString());
    }
}
