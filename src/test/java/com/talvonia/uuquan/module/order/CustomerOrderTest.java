/*
 * Tests the customer order screen, whose pager holds one OrderFragment per status tab, from 全部 at
 * index 0 to 已收货 at index 4. Each test opens the screen with a status extra that picks its first
 * tab and acts on a row found by order number. It then checks the refreshed list and, where an
 * order changes, its status from the shop detail endpoint. Confirm dialogs are found by tag in the
 * tab fragment's child fragment manager, or in the detail activity's manager when acting from the
 * detail. OrderRun.placeShopOrder gives fresh unpaid rows, while the fixed order numbers refer to
 * orders already in the shipped and received tabs.
 */
package com.talvonia.uuquan.module.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.talvonia.uuquan.AppRun;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.module.order.activity.LogisticsActivity;
import com.talvonia.uuquan.module.order.activity.OrderActivity;
import com.talvonia.uuquan.module.order.activity.OrderDetailActivity;
import com.talvonia.uuquan.module.order.fragment.OrderFragment;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** The customer's orders (订单管理): the status tabs, cancel, confirm, detail, logistics. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CustomerOrderTest {

    /**
     * Each test starts the server and logs in the same customer first, so the lists load that
     * account's orders.
     */
    @Before
    public void logIn() {
        AppRun.server();
        AppRun.login("13800000003");
    }

    /** Opened as OrderActivity.start(context, status) does, from the mine tab's order blocks. */
    private static OrderActivity open(String status) {
        // The intent names OrderActivity by class name and carries the status string that picks
        // the starting tab, as the first test checks with status 0 and item 0.
        Intent intent = new Intent().setClassName("com.talvonia.uuquan", OrderActivity.class.getName());
        intent.putExtra("status", status);
        return AppRun.open(OrderActivity.class, intent);
    }

    /**
     * Takes a tab's fragment from the pager adapter by index; tab numbers match the status strings
     * passed to open, so status 1 and tab 1 are both 待付款.
     */
    private static OrderFragment page(OrderActivity activity, int tab) {
        ViewPager vp = activity.findViewById(R.id.vp);
        return (OrderFragment) ((FragmentStatePagerAdapter) vp.getAdapter()).getItem(tab);
    }

    /**
     * The list is read from the fragment's view, so it exists only once that page has been
     * created.
     */
    private static RecyclerView list(OrderActivity activity, int tab) {
        return page(activity, tab).getView().findViewById(R.id.rv);
    }

    @Test
    public void tabTitleTapSwitchesThePageAndItsList() {
        OrderActivity activity = open("0");
        ViewPager vp = activity.findViewById(R.id.vp);
        assertEquals(0, vp.getCurrentItem());
        assertNotNull("全部 lists orders", OrderRun.row(list(activity, 0), "订单号："));

        MagicIndicator indicator = activity.findViewById(R.id.magic_indicator);
        // The tab titles are the children of the navigator's title container; tapping the fifth
        // moves the pager to index 4.
        LinearLayout titles = ((CommonNavigator) indicator.getNavigator()).getTitleContainer();
        assertEquals("已收货", ((android.widget.TextView) titles.getChildAt(4)).getText().toString());
        titles.getChildAt(4).performClick();
        AppRun.settle();

        assertEquals(4, vp.getCurrentItem());
        RecyclerView received = list(activity, 4);
        // A received order is listed there, and one still to ship is not.
        assertNotNull(OrderRun.row(received, "S202612040013"));
        assertNull("an order still to ship is not in 已收货", OrderRun.row(received, "S202612020011"));
    }

    @Test
    public void cancelAnUnpaidOrderFromItsRow() throws Exception {
        // A new order is placed and its order number is read back from the detail endpoint, so the
        // row can be found by it.
        String id = OrderRun.placeShopOrder("6");
        OrderActivity activity = open("1");
        RecyclerView unpaid = list(activity, 1);
        String orderNo = OrderRun.shop("api/order/newdetail", "order_id=" + id).get("order_no").getAsString();
        View row = OrderRun.row(unpaid, orderNo);
        assertNotNull("the new unpaid order is listed", row);

        // Cancelling asks through the cancelOrder dialog; after confirming, the list drops the row
        // and the server reports status 5.
        AppRun.tap(row, "取消订单");
        OrderRun.confirm(page(activity, 1).getChildFragmentManager(), "cancelOrder");

        assertNull("the cancelled order leaves 待付款", OrderRun.row(list(activity, 1), orderNo));
        assertEquals("5", OrderRun.shop("api/order/newdetail", "order_id=" + id).get("status").getAsString());
    }

    @Test
    public void confirmReceiptOfAShippedOrder() throws Exception {
        OrderActivity activity = open("3");
        View row = OrderRun.row(list(activity, 3), "S202612030012");
        assertNotNull(row);
        // Confirming receipt moves the order out of 待收货, and the server then reports status 3.
        AppRun.tap(row, "确认收货");
        OrderRun.confirm(page(activity, 3).getChildFragmentManager(), "MyAlertDialog");

        assertNull("the received order leaves 待收货", OrderRun.row(list(activity, 3), "S202612030012"));
        assertEquals("3", OrderRun.shop("api/order/newdetail", "order_id=12").get("status").getAsString());
    }

    @Test
    public void rowOpensTheDetailWithRefundProgressAndLogistics() {
        OrderActivity activity = open("4");
        View row = OrderRun.row(list(activity, 4), "S202612040013");
        // The row's container opens the detail, which shows this order's refund reason and amount,
        // and its 查看物流 button opens logistics.
        row.findViewById(R.id.cl_contain).performClick();
        Activity detail = AppRun.next(activity);
        assertTrue(detail instanceof OrderDetailActivity);
        java.util.List<String> texts = AppRun.texts(detail.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("订单号：S202612040013"));
        assertTrue(texts.toString(), texts.contains("退款理由：毛巾有破损"));
        assertTrue(texts.toString(), texts.contains("退款金额：¥39.00"));

        AppRun.tap(detail.findViewById(R.id.rv_button), "查看物流");
        Activity logistics = AppRun.next(detail);
        assertTrue(logistics instanceof LogisticsActivity);
        String shown = AppRun.texts(logistics.getWindow().getDecorView()).toString();
        assertTrue(shown, shown.contains("ZT9876543210"));
        assertTrue(shown, shown.contains("中通快递"));
        // The copy button puts the tracking number on the clipboard.
        logistics.findViewById(R.id.tv_copy).performClick();
        android.content.ClipboardManager clip = (android.content.ClipboardManager) logistics.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals("ZT9876543210", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void cancelFromTheDetailClosesItAndReloadsTheList() throws Exception {
        String id = OrderRun.placeShopOrder("6");
        String orderNo = OrderRun.shop("api/order/newdetail", "order_id=" + id).get("order_no").getAsString();
        OrderActivity activity = open("1");
        OrderRun.row(list(activity, 1), orderNo).findViewById(R.id.cl_contain).performClick();
        OrderDetailActivity detail = (OrderDetailActivity) AppRun.next(activity);
        assertTrue(AppRun.texts(detail.getWindow().getDecorView()).contains("待付款"));

        // Cancelling from the detail finishes the detail, and the list behind it reloads without
        // the order.
        AppRun.tap(detail.findViewById(R.id.rv_button), "取消订单");
        OrderRun.confirm(detail.getSupportFragmentManager(), "cancelOrder");
        assertTrue("the detail closes", detail.isFinishing());
        assertNull("the list reloads without it", OrderRun.row(list(activity, 1), orderNo));
    }

    @Test
    public void payAnUnpaidOrderPassesTheNoticeToTheLeaveAppConfirm() throws Exception {
        String id = OrderRun.placeShopOrder("6");
        String orderNo = OrderRun.shop("api/order/newdetail", "order_id=" + id).get("order_no").getAsString();
        OrderActivity activity = open("1");
        // Paying shows a notice first, and confirming it opens the payment confirm; the order
        // stays unpaid with is_pay 0, since no payment is made.
        AppRun.tap(OrderRun.row(list(activity, 1), orderNo), "去支付");
        androidx.fragment.app.FragmentManager fm = page(activity, 1).getChildFragmentManager();
        assertTrue(AppRun.texts(AppRun.dialog(fm, "showPay1")).contains("温馨提示"));
        OrderRun.confirm(fm, "showPay1");
        assertTrue(AppRun.texts(AppRun.dialog(fm, "showPay2")).contains("确认支付"));
        assertEquals("0", OrderRun.shop("api/order/newdetail", "order_id=" + id).get("is_pay").getAsString());
    }

    @Test
    public void afterSaleQuestionShowsTheStoreToCopyAndCall() {
        OrderActivity activity = open("4");
        // The after-sale dialog shows the store's WeChat id; its copy icon puts the id on the
        // clipboard and its confirm dials the store's number.
        AppRun.tap(OrderRun.row(list(activity, 4), "S202612040013"), "售后问题");
        View dialog = AppRun.dialog(page(activity, 4).getChildFragmentManager(), "saleQuestion");
        assertTrue(AppRun.texts(dialog).toString(), AppRun.texts(dialog).contains("掌柜微信：xiaoyou_shop"));
        dialog.findViewById(R.id.iv_wx_copy).performClick();
        android.content.ClipboardManager clip = (android.content.ClipboardManager) activity.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals("xiaoyou_shop", clip.getPrimaryClip().getItemAt(0).getText().toString());
        dialog.findViewById(R.id.tv_confirm).performClick();
        Intent dial = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("tel:13800000001", dial.getDataString());
    }
}
