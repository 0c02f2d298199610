/*
 * Exercises the 报单 order area reached from the Mine tab's blocks, with a sub-agent account
 * submitting orders and its upper account handling them. subAgentSubmitsAnOrder starts the test
 * server, logs in the sub-agent and posts one order. Later steps switch accounts with AppRun.login
 * before opening the overview again, so each screen loads as the current account. Overview
 * sections are opened by clicking the parent of a status label. The tab pages are then picked from
 * the opened activity's fragments, either by visibility or by their status argument. Server lists
 * fetched with OrderRun.post go into assertion messages, so a missing row shows what the server
 * held. A separate test books a service and checks the card order list.
 */
package com.talvonia.uuquan.module.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.uuquan.AppRun;
import com.talvonia.uuquan.MainActivity;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.account.AccountManager;
import com.talvonia.uuquan.module.order.activity.BatchActivity;
import com.talvonia.uuquan.module.order.activity.BatchAuditOrderActivity;
import com.talvonia.uuquan.module.order.fragment.BatchAuditOrderFragment;
import com.talvonia.uuquan.module.order.activity.BatchMyunorderActivity;
import com.talvonia.uuquan.module.order.activity.YiGouOrderActivity;
import com.talvonia.uuquan.module.order.fragment.BatchManageOrderFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;

/** 报单 (batch) orders to handle and pay together, and the UU易购 card orders. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BatchAndCardOrderTest {

    /** 赵山 (13800000003), a sub-agent of 13800000001, submits a 骑士优品 order, as the mituan screens do. */
    private static void subAgentSubmitsAnOrder() throws Exception {
        // The server is started first, and the sub-agent then logs in so that its token is the one
        // posted with the order.
        AppRun.server();
        AppRun.login("13800000003");
        // One address with one goods line of quantity one; the JSON is URL-encoded because it
        // travels in the form body next to the token.
        String data = "{\"list\":[{\"name\":\"赵山\",\"mobile\":\"13800000003\",\"province\":\"北京市\",\"city\":\"北京市\","
                + "\"district\":\"海淀区\",\"address\":\"中关村 8 号\",\"goods_list\":[{\"goods_id\":\"3\",\"goods_num\":1}]}]}";
        OrderRun.post("api/mt/submitv3", "token=" + AccountManager.getInstance().getAccount().token + "&data=" + URLEncoder.encode(data, "UTF-8"));
    }

    /**
     * Opens the overview block on the Mine tab; the cast fails if the block opens another screen.
     */
    private static BatchActivity overview() {
        return (BatchActivity) AppRun.block(MainActivity.MenuTab.MINE, "报单管理");
    }

    /** The audit screen's shown tab. */
    private static BatchAuditOrderFragment auditPage(android.app.Activity audit) {
        // Returns the last attached BatchAuditOrderFragment whose isVisible flag is set, or null
        // when none is, so callers fail at their next use of the page.
        assertTrue(audit instanceof BatchAuditOrderActivity);
        BatchAuditOrderFragment page = null;
        for (Fragment f : ((BatchAuditOrderActivity) audit).getSupportFragmentManager().getFragments()) {
            if (f instanceof BatchAuditOrderFragment && ((BatchAuditOrderFragment) f).isVisible) {
                page = (BatchAuditOrderFragment) f;
            }
        }
        return page;
    }

    @Test
    public void myOrdersAwaitingAuditOpenFromTheOverviewAndShowTheirInfo() throws Exception {
        subAgentSubmitsAnOrder();
        BatchActivity overview = overview();
        View section = OrderRun.row((RecyclerView) overview.findViewById(R.id.rv), "我的审核订单");
        ((View) AppRun.find(section, "待审核").getParent()).performClick();
        // The status label's parent is the clickable cell, and the pending audit page it opens
        // must list the submitted goods.
        android.app.Activity audit = AppRun.next(overview);
        BatchAuditOrderFragment page = auditPage(audit);
        RecyclerView list = page.getView().findViewById(R.id.rv);
        View row = OrderRun.row(list, "代餐奶昔 12袋");
        // On failure the message carries the list texts, the page's load flag and the server's
        // pending list, to tell a loading gap from missing data.
        assertNotNull(AppRun.texts(list) + " " + page.isLoadOver + " " + OrderRun.post("api/cshop/unorderPlist",
                "token=" + AccountManager.getInstance().getAccount().token + "&status=pending"), row);
        // The row's 订单详情 button opens the info dialog in the page's child fragment manager; saving
        // it with write permission closes the dialog and writes a uuCode_ file.
        AppRun.tap(row, "订单详情");
        View info = AppRun.dialog(page.getChildFragmentManager(), "BatchOrderInfoDialog");
        assertNotNull("订单详情 shows the order's info", info);
        assertTrue(AppRun.texts(info).toString(), AppRun.texts(info).toString().contains("代餐奶昔 12袋"));

        org.robolectric.Shadows.shadowOf(audit.getApplication()).grantPermissions(com.talvonia.uuquan.module.AppConfig.PERMISSION_WRITE_EXTERNAL);
        info.findViewById(R.id.tv_save).performClick();
        AppRun.settle();
        assertEquals(null, AppRun.dialog(page.getChildFragmentManager(), "BatchOrderInfoDialog"));
        java.io.File[] saved = audit.getExternalCacheDir().listFiles((d, n) -> n.startsWith("uuCode_"));
        assertTrue("the order card is saved", saved != null && saved.length > 0);
    }

    @Test
    public void pendingSubOrdersAreSelectedPricedAndPaidTogether() throws Exception {
        subAgentSubmitsAnOrder();

        // The upper account logs in only after the sub-agent's order exists, so its 需处理 section
        // includes that order.
        AppRun.login("13800000001");
        BatchActivity overview = overview();
        View section = OrderRun.row((RecyclerView) overview.findViewById(R.id.rv), "我的处理订单");
        assertNotNull(AppRun.texts(overview.getWindow().getDecorView()).toString(), section);
        assertTrue(AppRun.texts(section).toString(), AppRun.texts(section).contains("需处理"));
        ((View) AppRun.find(section, "需处理").getParent()).performClick();
        BatchMyunorderActivity activity = (BatchMyunorderActivity) AppRun.next(overview);
        BatchManageOrderFragment pending = null;
        // The pending page is the fragment whose TAG_STATUS argument is pending; if several match,
        // the last one wins.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof BatchManageOrderFragment && "pending".equals(f.getArguments().getString(BatchManageOrderFragment.TAG_STATUS))) {
                pending = (BatchManageOrderFragment) f;
            }
        }
        View page = pending.getView();
        View row = OrderRun.row((RecyclerView) page.findViewById(R.id.rv), "发起人：13800000003");
        assertNotNull("the sub-agent's order waits under 需处理: " + AppRun.texts(page) + " " + pending.isLoadOver + " "
                + OrderRun.post("api/cshop/unorderlist", "token=" + AccountManager.getInstance().getAccount().token + "&status=pending"), row);

        // Passing with nothing selected is refused with a toast.
        page.findViewById(R.id.tv_total_pass).performClick();
        assertEquals("请至少选一项", ShadowToast.getTextOfLatestToast());

        // The select-all box picks every pending row, so the count and total follow the server's
        // pending list at 98.00 each: with 2 rows the count reads x2 and the total ¥196.00, and
        // Locale.ROOT keeps the decimal point.
        page.findViewById(R.id.cb).performClick();
        AppRun.settle();
        int rows = OrderRun.post("api/cshop/unorderlist", "token=" + AccountManager.getInstance().getAccount().token + "&status=pending")
                .getAsJsonObject("data").getAsJsonArray("list").size();
        assertEquals("x" + rows, ((TextView) page.findViewById(R.id.tv_goods_num)).getText().toString());
        assertEquals(String.format(java.util.Locale.ROOT, "¥%.2f", 98.0 * rows), ((TextView) page.findViewById(R.id.tv_total_money)).getText().toString());
        // Tapping the total opens the goods summary sheet, which lists the ordered goods.
        page.findViewById(R.id.tv_total_money).performClick();
        AppRun.settle();
        View goods = AppRun.dialog(pending.getChildFragmentManager(), "BatchBottomDialog");
        assertTrue("the totals list the goods: " + AppRun.texts(goods), AppRun.texts(goods).contains("代餐奶昔 12袋"));
        // Passing opens a first confirm, and confirming it leads to a second dialog that hands the
        // payment on.
        page.findViewById(R.id.tv_total_pass).performClick();
        AppRun.settle();
        OrderRun.confirm(pending.getChildFragmentManager(), "MyAlertDialog1");
        assertNotNull("paying leads to the mini program's confirm",
                AppRun.dialog(pending.getChildFragmentManager(), "MyAlertDialog2"));
    }

    @Test
    public void cardOrdersListTheBookedServices() throws Exception {
        // A service booking is added for this account, and the card order block must list its
        // service, clinic and waiting-to-confirm status.
        AppRun.server();
        AppRun.login("13800000002");
        OrderRun.post("api/appointment/add", "token=" + AccountManager.getInstance().getAccount().token
                + "&hospital_id=1&services_id=2&services_type_id=1&appointment_date=2026-12-20&user_mobile=13800000002");
        YiGouOrderActivity activity = (YiGouOrderActivity) AppRun.block(MainActivity.MenuTab.MINE, "报名订单");
        String shown = AppRun.texts(activity.getWindow().getDecorView()).toString();
        assertTrue(shown, shown.contains("光子嫩肤"));
        assertTrue(shown, shown.contains("优颜医美中心"));
        assertTrue(shown, shown.contains("待确认"));
    }

    @Test
    public void anAgreedSubOrderIsPaidFromItsOwnRow() throws Exception {
        subAgentSubmitsAnOrder();
        AppRun.login("13800000001");
        String token = AccountManager.getInstance().getAccount().token;
        // The first pending row is agreed through the server, which moves it from 需处理 to 待支付.
        com.google.gson.JsonObject order = OrderRun.post("api/cshop/unorderlist", "token=" + token + "&status=pending")
                .getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject();
        OrderRun.post("api/cshop/orderagreeV2", "token=" + token + "&id=" + order.get("id").getAsString());

        BatchActivity overview = overview();
        View section = OrderRun.row((RecyclerView) overview.findViewById(R.id.rv), "我的处理订单");
        ((View) AppRun.find(section, "待支付").getParent()).performClick();
        BatchMyunorderActivity activity = (BatchMyunorderActivity) AppRun.next(overview);
        BatchManageOrderFragment pay = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof BatchManageOrderFragment && "pay".equals(f.getArguments().getString(BatchManageOrderFragment.TAG_STATUS))) {
                pay = (BatchManageOrderFragment) f;
            }
        }
        // The pay row is found by order number, and its 去支付 asks to confirm paying the merged
        // order with that number.
        String no = order.get("order_no").getAsString();
        View row = OrderRun.row((RecyclerView) pay.getView().findViewById(R.id.rv), no);
        assertNotNull(AppRun.texts(pay.getView()).toString(), row);
        AppRun.tap(row, "去支付");
        View ask = AppRun.dialog(pay.getChildFragmentManager(), "MyAlertDialog3");
        assertTrue(AppRun.texts(ask).toString(), AppRun.texts(ask).contains("您确认支付合并订单：" + no + "么"));

        // The sub-agent pays the agreed order from 我的审核订单's 已通过 tab.
        AppRun.login("13800000003");
        // After switching accounts the overview is reopened so it loads as the sub-agent, whose
        // 已通过 tab offers 去支付 on the same goods.
        overview = overview();
        section = OrderRun.row((RecyclerView) overview.findViewById(R.id.rv), "我的审核订单");
        ((View) AppRun.find(section, "已通过").getParent()).performClick();
        BatchAuditOrderFragment audit = auditPage(AppRun.next(overview));
        AppRun.tap(OrderRun.row((RecyclerView) audit.getView().findViewById(R.id.rv), "代餐奶昔 12袋"), "去支付");
        assertTrue(AppRun.texts(AppRun.dialog(audit.getChildFragmentManager(), "MyAlertDialog")).contains("您确认支付订单么"));
    }
}
