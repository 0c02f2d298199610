/*
 * Tests the buyer's 咪团 order list, MtOrderActivity, and provides order(), the fixture other tests
 * use to add a one-towel order. Each test adds an order and opens the list at a tab chosen by
 * label or index. It then taps a row button by its text and checks both the status on the order
 * object and what the tab now shows. From the assertions: "0" reads 待审核, "1" reads 待付款, "2" sits
 * on 已发货, "3" follows 确认 and "5" is 已取消.
 */
package com.talvonia.uuquan.module_mituan.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talvonia.uuquan.AppRun;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.module_mituan.Mt;
import com.talvonia.uuquan.module_mituan.address.activity.AddressActivity;
import com.talvonia.uuquan.module_mituan.order.activity.MtOrderActivity;
import com.talvonia.uuquan.module_mituan.submit_order.SubmitOrderTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** 我的咪团订单, opened as MiTeamAdapter opens it: tabs by status, cancel, confirm, freight payment, receiver change. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MtOrderTest {

    /** A 咪团 order of one towel, as submitv3 would have stored it. */
    public static JsonObject order(String id, String userId, String parentId, String status, String expressPrice) {
        // The goods entry is fixed as one unit of goods id "5" at 29.00, so every fixture order
        // totals 29.00 before freight.
        JsonObject goods = new JsonObject();
        goods.addProperty("goods_id", "5");
        goods.addProperty("name", "竹纤维毛巾 3条");
        goods.addProperty("pic", "@img/goods5.png");
        goods.addProperty("num", 1);
        goods.addProperty("price", "29.00");
        goods.addProperty("total_price", "29.00");
        JsonArray items = new JsonArray();
        items.add(goods);
        JsonObject o = new JsonObject();
        // All fields are stored as strings, and is_pay always starts as "0". order_no is "MTT" +
        // id, which the rows show. addtime takes its day digit from the last character of id.
        String[][] kv = {{"id", id}, {"kind", "mt"}, {"user_id", userId}, {"parent_id", parentId}, {"order_no", "MTT" + id},
                {"status", status}, {"is_pay", "0"}, {"total_price", "29.00"}, {"express_price", expressPrice}, {"name", "李青"},
                {"mobile", "13800000002"}, {"province", "北京市"}, {"city", "北京市"}, {"district", "朝阳区"},
                {"detail", "望京街道 9 号"}, {"remark", ""}, {"addtime", "2026-12-0" + id.charAt(id.length() - 1) + " 10:00:00"}};
        for (String[] p : kv) {
            o.addProperty(p[0], p[1]);
        }
        o.add("goods", items);
        // Tests keep the returned object and read status and is_pay from it after UI actions.
        Mt.add("orders", o);
        return o;
    }

    /**
     * Switches the order list's ViewPager to a tab by index, then settles before the new page is
     * read.
     */
    private static void tab(FragmentActivity a, int index) {
        ((ViewPager) a.findViewById(R.id.vp)).setCurrentItem(index);
        AppRun.settle();
    }

    @Test
    public void listsTheOrdersAndCancelsOne() {
        AppRun.login("13800000002");
        // Status "0" with parent_id "1" shows as 待审核.
        JsonObject o = order("901", "2", "1", "0", "8.00");
        FragmentActivity orders = (FragmentActivity) Mt.start(MtOrderActivity::start);
        assertTrue(AppRun.texts(Mt.screen(orders)).containsAll(java.util.List.of("我的咪团订单", "全部", "待查账", "已取消")));
        View row = Mt.row(Mt.page(orders), "咪团单号：MTT901");
        assertTrue(AppRun.texts(row).containsAll(java.util.List.of("待审核", "收货方：李青 13800000002", "北京市北京市朝阳区望京街道 9 号", "竹纤维毛巾 3条")));
        AppRun.tap(row, "取消");
        // 取消 stores status "5", and on the 全部 tab the row stays, now showing 已取消.
        assertEquals("5", Mt.s(o, "status"));
        assertTrue(AppRun.texts(Mt.row(Mt.page(orders), "咪团单号：MTT901")).contains("已取消"));

        // The cancelled order is gone from the tab at index 1 but listed on the tab at index 5.
        tab(orders, 1);
        assertFalse(AppRun.texts(Mt.page(orders)).toString().contains("MTT901"));
        tab(orders, 5);
        assertTrue(AppRun.texts(Mt.row(Mt.page(orders), "咪团单号：MTT901")).contains("已取消"));
    }

    @Test
    public void confirmsAShippedOrderAndItsTabEmpties() {
        AppRun.login("13800000002");
        // Status "2" puts the order on the 已发货 tab. 确认 then stores "3" and removes the order from
        // that tab.
        JsonObject o = order("902", "2", "1", "2", "8.00");
        FragmentActivity orders = (FragmentActivity) Mt.start(h -> MtOrderActivity.start(h, "已发货"));
        View page = Mt.page(orders);
        AppRun.tap(Mt.row(page, "咪团单号：MTT902"), "确认");
        assertEquals("3", Mt.s(o, "status"));
        assertFalse(AppRun.texts(page).toString().contains("MTT902"));
    }

    @Test
    public void payingTheFreightLeavesTheOrderUnpaid() {
        AppRun.login("13800000002");
        // With an empty parent_id, the row offers 支付运费. The refused payment leaves status "1" and
        // is_pay "0", shown as 待付款.
        JsonObject o = order("903", "2", "", "1", "8.00");
        FragmentActivity orders = (FragmentActivity) Mt.start(h -> MtOrderActivity.start(h, "待查账"));
        View row = Mt.row(Mt.page(orders), "咪团单号：MTT903");
        AppRun.tap(row, "支付运费");
        assertEquals("支付暂不可用，订单保持待付款", ShadowToast.getTextOfLatestToast());
        assertEquals("0", Mt.s(o, "is_pay"));
        assertEquals("1", Mt.s(o, "status"));
        assertTrue(AppRun.texts(Mt.row(Mt.page(orders), "咪团单号：MTT903")).contains("待付款"));

        // An order under an inviter pays its freight with the inviter's merged order.
        ShadowToast.reset();
        AppRun.tap(Mt.row(Mt.page(orders), "咪团单号：MT202612070022"), "合并支付运费");
        assertEquals("支付暂不可用，订单保持待付款", ShadowToast.getTextOfLatestToast());
        // The order with id "22" keeps status "1" after the merged payment is refused.
        assertEquals("1", Mt.s(Mt.rows("orders", x -> "22".equals(Mt.s(x, "id"))).get(0), "status"));
    }

    @Test
    public void changingTheReceiverTakesTheChosenAddressAndItsFreight() {
        AppRun.login("13800000002");
        // The assertions below show that this 广东省 address (province id 440000) is the first item
        // in the book.
        Mt.add("addresses", SubmitOrderTest.address("805", "2", "广东省", "440000", "天河路 5 号"));
        FragmentActivity orders = (FragmentActivity) Mt.start(h -> MtOrderActivity.start(h, "待查账"));
        AppRun.tap(Mt.row(Mt.page(orders), "咪团单号：MT202612070022"), "修改收货信息");
        Activity book = AppRun.next(orders);
        assertTrue(book instanceof AddressActivity);
        // Tapping the item brings the list back with the chosen receiver.
        Mt.tap(Mt.all(Mt.screen(book), R.id.item_address).get(0));

        View row = Mt.row(Mt.page(orders), "咪团单号：MT202612070022");
        // The city and district come from address(), which fixes them for any non-empty province.
        // That is why the row mixes 广东省 with 北京市朝阳区.
        assertTrue(AppRun.texts(row).toString(), AppRun.texts(row).containsAll(List.of("广东省北京市朝阳区天河路 5 号", "订单金额：41.00元")));
        // The stored freight becomes 12.00 for the new province.
        assertEquals("12.00", Mt.s(Mt.rows("orders", x -> "22".equals(Mt.s(x, "id"))).get(0), "express_price"));
    }
}
