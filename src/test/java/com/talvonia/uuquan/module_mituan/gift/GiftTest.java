/*
 * Exercises the gift center and its gift order lists under Robolectric. Gift orders are built with
 * MtOrderTest.order and then given kind "gift", so they share the 咪团 order shape. Tests keep the
 * returned JsonObject and read status or is_pay from it after a button is tapped.
 * GiftOrderActivity.start takes a list kind, "myorder" or "uporder", and a tab label, and each
 * kind shows its own set of tabs. Rows are found by their order-number text and buttons by their
 * label.
 */
package com.talvonia.uuquan.module_mituan.gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.talvonia.uuquan.AppRun;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.module_mituan.Mt;
import com.talvonia.uuquan.module_mituan.gift.activity.GiftActivity;
import com.talvonia.uuquan.module_mituan.gift.activity.GiftOrderActivity;
import com.talvonia.uuquan.module_mituan.order.MtOrderTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** 礼品中心 (nothing in the app starts it: opened by its Intent) and its gift order lists. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class GiftTest {

    @Test
    public void giftCenterOpensTheGiftOrders() {
        AppRun.login("13800000001");
        // The kind is changed on the object order() returned. The row amount reads 29.00 because
        // the goods total 29.00 and the freight passed here is 0.00.
        MtOrderTest.order("908", "1", "", "1", "0.00").addProperty("kind", "gift");
        Activity gift = Mt.start(GiftActivity::start);
        List<String> texts = AppRun.texts(Mt.screen(gift));
        assertTrue(texts.toString(), texts.containsAll(List.of("礼品中心", "礼品订单", "发货订单")));
        // The row labelled 礼品订单 opens the gift order list through its tv_inquire view.
        Mt.tap(Mt.row(Mt.screen(gift), "礼品订单").findViewById(R.id.tv_inquire));
        FragmentActivity orders = (FragmentActivity) AppRun.next(gift);
        assertTrue(orders instanceof GiftOrderActivity);
        assertTrue(AppRun.texts(Mt.screen(orders)).containsAll(List.of("礼品订单列表", "全部", "待确认", "已取消")));
        // Gift rows show the order_no that order() builds, "MTT" + id.
        View row = Mt.row(Mt.page(orders), "礼品订单：MTT908");
        assertTrue(AppRun.texts(row).toString(), AppRun.texts(row).containsAll(List.of("待付款", "订单金额：29.00元")));
    }

    @Test
    public void payingAGiftOrderStaysUnpaidAndCancellingRemovesIt() {
        AppRun.login("13800000001");
        JsonObject o = MtOrderTest.order("904", "1", "", "1", "8.00");
        o.addProperty("kind", "gift");
        FragmentActivity orders = (FragmentActivity) Mt.start(h -> GiftOrderActivity.start(h, "myorder", "待确认"));
        // Payment is refused by toast, and is_pay on the order object stays "0".
        AppRun.tap(Mt.row(Mt.page(orders), "礼品订单：MTT904"), "支付");
        assertEquals("支付暂不可用，订单保持待付款", ShadowToast.getTextOfLatestToast());
        assertEquals("0", Mt.s(o, "is_pay"));

        AppRun.tap(Mt.row(Mt.page(orders), "礼品订单：MTT904"), "取消");
        // Cancelling stores status "5" and drops the row from the 待确认 page.
        assertEquals("5", Mt.s(o, "status"));
        assertFalse(AppRun.texts(Mt.page(orders)).toString().contains("MTT904"));
    }

    @Test
    public void submittingAGiftWithNoFreightDueSendsItToShipping() {
        AppRun.login("13800000001");
        FragmentActivity orders = (FragmentActivity) Mt.start(h -> GiftOrderActivity.start(h, "myorder", "待确认"));
        View row = Mt.row(Mt.page(orders), "礼品订单：G202612060002");
        // The row is checked to show 待确认 before 提交订单 is tapped.
        assertTrue(AppRun.texts(row).toString(), AppRun.texts(row).contains("待确认"));
        AppRun.tap(row, "提交订单");
        assertFalse(AppRun.texts(Mt.page(orders)).toString().contains("G202612060002"));
        ((androidx.viewpager.widget.ViewPager) orders.findViewById(R.id.vp)).setCurrentItem(2);
        // settle runs after the page switch, as MtOrderTest.tab does, before the new page is read.
        AppRun.settle();
        // After the submit, the order shows as 待发货 on the tab at index 2.
        assertTrue(AppRun.texts(Mt.row(Mt.page(orders), "礼品订单：G202612060002")).contains("待发货"));
    }

    @Test
    public void theShippingGiftListHasItsOwnTabs() {
        AppRun.login("13800000001");
        MtOrderTest.order("909", "1", "", "1", "0.00").addProperty("kind", "gift");
        FragmentActivity orders = (FragmentActivity) Mt.start(h -> GiftOrderActivity.start(h, "uporder", "待付款"));
        // The "uporder" list has its own tabs, 全部, 待付款 and 待发货.
        assertTrue(AppRun.texts(Mt.screen(orders)).containsAll(List.of("礼品订单列表", "全部", "待付款", "待发货")));
        // Passing 待付款 as the tab label opens the ViewPager at index 1.
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) orders.findViewById(R.id.vp)).getCurrentItem());
        assertTrue(AppRun.texts(Mt.row(Mt.page(orders), "礼品订单：MTT909")).contains("待付款"));
    }
}
