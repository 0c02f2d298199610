/*
 * Checks both sides of the inviter review of 咪团 orders. Orders are made with user_id "2" and
 * parent_id "1". The test then logs in either as the inviter, to pass or refuse orders in
 * MtManageOrderActivity, or as the buyer, to read the outcome in MtAuditOrderActivity. The status
 * strings on the order objects confirm each action: "0" is waiting, "1" is passed and "4" is
 * refused.
 */
package com.talvonia.uuquan.module_mituan.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.talvonia.uuquan.AppRun;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.module_mituan.Mt;
import com.talvonia.uuquan.module_mituan.order.activity.MtAuditOrderActivity;
import com.talvonia.uuquan.module_mituan.order.activity.MtManageOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** 我的处理订单 (the inviter passes or refuses) and 我的审核订单 (the buyer follows them), as MiTeamAdapter opens them. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MtManageOrderTest {

    @Test
    public void theInviterPassesSelectedOrdersAndRefusesOne() {
        // Both orders are made with status "0" before login, so both appear on the 待处理 page.
        JsonObject a = MtOrderTest.order("905", "2", "1", "0", "8.00");
        JsonObject b = MtOrderTest.order("906", "2", "1", "0", "8.00");
        AppRun.login("13800000001");
        FragmentActivity manage = (FragmentActivity) Mt.start(h -> MtManageOrderActivity.start(h, "待处理"));
        assertTrue(AppRun.texts(Mt.screen(manage)).containsAll(List.of("我的处理订单", "待处理", "已通过", "已拒绝")));
        View page = Mt.page(manage);
        Mt.tap(page.findViewById(R.id.tv_total_pass));
        // A batch pass with nothing ticked is refused by toast.
        assertEquals("请至少选一项", ShadowToast.getTextOfLatestToast());

        View row = Mt.row(page, "处理单号：MTT905");
        assertTrue(AppRun.texts(row).toString(), AppRun.texts(row).contains("发起人：13800000002  阿青"));
        Mt.tap(row.findViewById(R.id.cb_select));
        // Ticking one row puts only that order's goods total, 29.00, into tv_total_money. Its 8.00
        // freight is not added.
        assertEquals("合计:29.00", ((TextView) page.findViewById(R.id.tv_total_money)).getText().toString());
        Mt.tap(page.findViewById(R.id.tv_total_pass));
        // Only the ticked order is passed. The other order keeps status "0", and the passed one
        // leaves the page.
        assertEquals("1", Mt.s(a, "status"));
        assertEquals("0", Mt.s(b, "status"));
        assertFalse(AppRun.texts(page).toString().contains("MTT905"));

        // A single 拒绝 on the remaining row stores status "4" and removes it from the page.
        AppRun.tap(Mt.row(page, "处理单号：MTT906"), "拒绝");
        assertEquals("4", Mt.s(b, "status"));
        assertFalse(AppRun.texts(page).toString().contains("MTT906"));
    }

    @Test
    public void theBuyerSeesTheAuditOutcome() {
        // The order is made already refused (status "4"), so it shows on the 已拒绝 tab the buyer
        // opens.
        MtOrderTest.order("907", "2", "1", "4", "8.00");
        AppRun.login("13800000002");
        FragmentActivity audit = (FragmentActivity) Mt.start(h -> MtAuditOrderActivity.start(h, "已拒绝"));
        assertTrue(AppRun.texts(Mt.screen(audit)).containsAll(List.of("我的审核订单", "全部", "待审核", "已通过", "已拒绝")));
        View row = Mt.row(Mt.page(audit), "处理单号：MTT907");
        assertTrue(AppRun.texts(row).toString(), AppRun.texts(row).contains("已拒绝"));
        assertTrue(AppRun.texts(row).contains("竹纤维毛巾 3条"));
    }
}
