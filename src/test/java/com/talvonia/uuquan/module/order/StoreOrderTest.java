/*
 * Robolectric tests for the store order list and the screens it leads to: shipping through the
 * deliver dialog, the 我的/平台 toggle, the order detail with its refund, one-key shipping, and taking
 * on or refusing platform orders. Each test opens the list with a status extra, finds a row by
 * order number in one page's RecyclerView, acts on it, and checks both the refreshed list and the
 * server's newdetail or unorderlist answer. Server changes last for the rest of a test, so the
 * second round of the one-key test sees the state the first round left.
 */
package com.talvonia.uuquan.module.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.talvonia.uuquan.AppRun;
import com.talvonia.uuquan.MainActivity;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.module.order.activity.BatchActivity;
import com.talvonia.uuquan.module.order.activity.BatchMyunorderActivity;
import com.talvonia.uuquan.module.order.activity.CDOrderActivity;
import com.talvonia.uuquan.module.order.activity.CDOrderDetailActivity;
import com.talvonia.uuquan.module.order.activity.OneSendOrderActivity;
import com.talvonia.uuquan.module.order.fragment.BatchManageOrderFragment;
import com.talvonia.uuquan.module.order.fragment.CDOrderFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The store's orders (店铺订单): the status tabs, 我的/平台 and its 报单, shipping, detail, one-key shipping. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "h1200dp")
public class StoreOrderTest {

    /**
     * Runs before each test. The server is reached first, and then the store account logs in;
     * OrderRun.shop and post read that account's tokens.
     */
    @Before
    public void logIn() {
        AppRun.server();
        AppRun.login("13800000001");
    }

    /** Opened as CDOrderActivity.start(context, status) does, from the mine tab's store block. */
    private static CDOrderActivity open(String status) {
        // The status extra chooses the starting tab. With "2" the pager opens on tab 1.
        Intent intent = new Intent().setClassName("com.talvonia.uuquan", CDOrderActivity.class.getName());
        intent.putExtra("status", status);
        return AppRun.open(CDOrderActivity.class, intent);
    }

    /**
     * Relies on the adapter returning the attached page, because list reads its view.
     */
    private static CDOrderFragment page(CDOrderActivity activity, int tab) {
        ViewPager vp = activity.findViewById(R.id.vp);
        return (CDOrderFragment) ((FragmentStatePagerAdapter) vp.getAdapter()).getItem(tab);
    }

    private static RecyclerView list(CDOrderActivity activity, int tab) {
        return page(activity, tab).getView().findViewById(R.id.rv);
    }

    @Test
    public void shipAnOrderThroughTheDeliverDialog() throws Exception {
        CDOrderActivity activity = open("2");
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.vp)).getCurrentItem());
        // Tab 1 is 待发货, where the paid order S202612020011 must be listed.
        View row = OrderRun.row(list(activity, 1), "S202612020011");
        assertNotNull("the paid order waits under 待发货", row);
        AppRun.tap(row, "发货");
        // The deliver dialog is tagged layer in the page fragment's child manager, not in the
        // activity's.
        View dialog = AppRun.dialog(page(activity, 1).getChildFragmentManager(), "layer");
        assertNotNull("发货 opens the deliver dialog", dialog);

        // Confirming with an empty tracking number shows the field's own hint as the toast.
        dialog.findViewById(R.id.tv_confirm).performClick();
        EditText code = dialog.findViewById(R.id.et_logistics_code);
        assertEquals("an empty tracking number is asked for", code.getHint().toString(), ShadowToast.getTextOfLatestToast());

        dialog.findViewById(R.id.cl_express).performClick();
        // Row 2 of the express company picker is 圆通速递, and the title line then shows that name.
        AppRun.pick(dialog, 2);
        assertEquals("快递公司：圆通速递", ((TextView) dialog.findViewById(R.id.tv_express_company_title)).getText().toString());
        code.setText("YT1000200030");
        dialog.findViewById(R.id.tv_confirm).performClick();
        AppRun.settle();

        // After shipping, the row leaves 待发货. Order id 11 must be S202612020011, now with status 2
        // and the chosen company and number.
        assertNull("the shipped order leaves 待发货", OrderRun.row(list(activity, 1), "S202612020011"));
        JsonObject order = OrderRun.shop("api/order/newdetail", "order_id=11");
        assertEquals("2", order.get("status").getAsString());
        assertEquals("圆通速递", order.get("express").getAsString());
        assertEquals("YT1000200030", order.get("express_no").getAsString());
    }

    @Test
    public void platformToggleFiltersTheListAndBatchOpensTheOverview() {
        CDOrderActivity activity = open("5");
        assertNotNull(OrderRun.row(list(activity, 5), "S202612040013"));

        // tv_platform lists only 报单 orders, and tv_our lists the store's own orders, so the same
        // row vanishes and then returns.
        activity.findViewById(R.id.tv_platform).performClick();
        AppRun.settle();
        assertNull("no platform (报单) orders", OrderRun.row(list(activity, 5), "S202612040013"));
        activity.findViewById(R.id.tv_our).performClick();
        AppRun.settle();
        assertNotNull(OrderRun.row(list(activity, 5), "S202612040013"));

        // tv_batch starts BatchActivity, whose page shows 报单管理.
        activity.findViewById(R.id.tv_batch).performClick();
        Activity batch = AppRun.next(activity);
        assertTrue(batch instanceof BatchActivity);
        assertTrue(AppRun.texts(batch.getWindow().getDecorView()).contains("报单管理"));
    }

    @Test
    public void rowOpensTheStoreDetailWithTheRefund() {
        CDOrderActivity activity = open("5");
        OrderRun.row(list(activity, 5), "S202612040013").findViewById(R.id.cl_contain).performClick();
        Activity detail = AppRun.next(activity);
        assertTrue(detail instanceof CDOrderDetailActivity);
        List<String> texts = AppRun.texts(detail.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("收货人：赵山 13800000003"));
        assertTrue(texts.toString(), texts.contains("售后订单编号：R202612060001"));
        assertTrue(texts.toString(), texts.contains("退款理由：毛巾有破损"));

        // 售后问题 is one of the detail's rv_button buttons. It shows a dialog tagged saleQuestion
        // that lists the store's contact phone.
        AppRun.tap(detail.findViewById(R.id.rv_button), "售后问题");
        View question = AppRun.dialog(((CDOrderDetailActivity) detail).getSupportFragmentManager(), "saleQuestion");
        assertTrue(AppRun.texts(question).toString(), AppRun.texts(question).contains("联系电话：13800000001"));
    }

    @Test
    public void oneKeyShippingAsksForTheFreightDueAndShipsWhenTheBuyersCoversIt() throws Exception {
        CDOrderActivity orders = open("2");
        // 一键代发 on the 待发货 row starts OneSendOrderActivity for order S202612050014.
        AppRun.tap(OrderRun.row(list(orders, 1), "S202612050014"), "一键代发");
        OneSendOrderActivity activity = (OneSendOrderActivity) AppRun.next(orders);
        List<String> texts = AppRun.texts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("收货人：赵山  13800000003"));
        assertTrue(texts.toString(), texts.contains("竹纤维毛巾 3条"));
        TextView price = activity.findViewById(R.id.tv_express_price);
        price.performClick();
        // The fee picker offers exactly these two options, in this order.
        assertEquals(List.of("快递：¥8.00", "货运：¥30.00"), OrderRun.pickerTexts(activity));

        // Picking 货运 at 30.00 leaves 22.00 above the buyer's 8.00 to pay, so a pay dialog tagged
        // showPay2 appears instead of shipping.
        AppRun.pick(activity, 1);
        activity.findViewById(R.id.tv_buy).performClick();
        AppRun.settle();
        // The freight beyond the buyer's 8.00 is due: the app leaves for the payment mini program (WeChat,
        // absent here); the order stays unshipped.
        View pay = AppRun.dialog(activity, "showPay2");
        assertNotNull(AppRun.find(pay, "确认支付"));
        assertNotNull(AppRun.find(pay, "您即将离开应用，前往UU美家小程序进行支付"));
        AppRun.tap(pay, "确定");
        // Order id 14 still has status 1 on the server after the dialog is closed.
        assertEquals("1", OrderRun.shop("api/order/newdetail", "order_id=14").get("status").getAsString());

        // Picking 快递 at 8.00 leaves nothing above what the buyer paid, so the same button ships
        // the order without asking for payment.
        price.performClick();
        AppRun.pick(activity, 0);
        activity.findViewById(R.id.tv_buy).performClick();
        AppRun.settle();
        // The first list activity is still alive, and its 待发货 page has dropped the row. The server
        // shows status 2 with 快递 as the express.
        assertNull("the supplier ships it: it leaves 待发货", OrderRun.row(list(orders, 1), "S202612050014"));
        JsonObject order = OrderRun.shop("api/order/newdetail", "order_id=14");
        assertEquals("2", order.get("status").getAsString());
        assertEquals("快递", order.get("express").getAsString());
    }

    @Test
    public void aPlatformOrderIsTakenOnFromTheBatchScreen() {
        CDOrderActivity activity = open("2");
        // Under 我的 the 报单 order is absent, and under 平台 it shows 立即报单.
        assertNull("a 报单 is not among the store's own orders", OrderRun.row(list(activity, 1), "S202612060015"));
        activity.findViewById(R.id.tv_platform).performClick();
        AppRun.settle();
        AppRun.tap(OrderRun.row(list(activity, 1), "S202612060015"), "立即报单");
        BatchMyunorderActivity batch = (BatchMyunorderActivity) AppRun.next(activity);
        // Scans the batch screen's fragments for the one whose TAG_STATUS argument is pending. The
        // last match wins, and the test needs at least one match.
        BatchManageOrderFragment pending = null;
        for (Fragment f : batch.getSupportFragmentManager().getFragments()) {
            if (f instanceof BatchManageOrderFragment && "pending".equals(f.getArguments().getString(BatchManageOrderFragment.TAG_STATUS))) {
                pending = (BatchManageOrderFragment) f;
            }
        }
        // The taken-on order appears under batch order MT202612060021, with its initiator line.
        View row = OrderRun.row(pending.getView().findViewById(R.id.rv), "订单号：MT202612060021");
        assertNotNull("its batch order waits under 需处理: " + AppRun.texts(pending.getView()), row);
        assertTrue(AppRun.texts(row).toString(), AppRun.texts(row).contains("发起人：13800000003  大山"));
    }

    @Test
    public void refusingAPlatformOrderLeavesItToTheStore() throws Exception {
        CDOrderActivity activity = open("2");
        activity.findViewById(R.id.tv_platform).performClick();
        AppRun.settle();
        // 取消报单 is confirmed through the baoRefuseDialog in the page's child manager, and the order
        // then leaves the 平台 list.
        AppRun.tap(OrderRun.row(list(activity, 1), "S202612060015"), "取消报单");
        OrderRun.confirm(page(activity, 1).getChildFragmentManager(), "baoRefuseDialog");
        assertNull("it leaves 平台", OrderRun.row(list(activity, 1), "S202612060015"));

        activity.findViewById(R.id.tv_our).performClick();
        AppRun.settle();
        // Under 我的 the refused order comes back with its own 发货 button.
        assertNotNull("the store ships it itself", AppRun.find(OrderRun.row(list(activity, 1), "S202612060015"), "发货"));
        String token = com.talvonia.uuquan.account.AccountManager.getInstance().getAccount().token;
        // The whole unorderlist answer for status refuse is read as a string, and it must contain
        // the batch order number.
        String refused = OrderRun.post("api/cshop/unorderlist", "token=" + token + "&status=refuse").toString();
        assertTrue("its batch order is refused: " + refused, refused.contains("MT202612060021"));
    }

    @Test
    public void unpaidOrderButtonOpensTheBatchPayTab() throws Exception {
        // The second account places an unpaid shop order for goods 6, which the store account then
        // sees. The order number comes from newdetail before logging back in as the store.
        AppRun.login("13800000003");
        String id = OrderRun.placeShopOrder("6");
        String orderNo = OrderRun.shop("api/order/newdetail", "order_id=" + id).get("order_no").getAsString();
        AppRun.login("13800000001");
        // Opened from the Mine tab's 店铺订单 block with no status extra, so tab 0 is read.
        CDOrderActivity activity = (CDOrderActivity) AppRun.block(MainActivity.MenuTab.MINE, "店铺订单");
        AppRun.tap(OrderRun.row(list(activity, 0), orderNo).findViewById(R.id.rv_button), "待付款");
        Intent started = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("com.talvonia.uuquan.module.order.activity.BatchMyunorderActivity", started.getComponent().getClassName());
        // The position extra must be 1. Because getIntExtra falls back to 0, a missing extra fails
        // this check.
        assertEquals(1, started.getIntExtra("position", 0));
    }
}
