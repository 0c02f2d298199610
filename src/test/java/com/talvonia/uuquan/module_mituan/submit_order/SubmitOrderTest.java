/*
 * Drives the 咪团 order confirm screen reached through DetailTest.buy. It covers picking an address
 * in AddressActivity, freight per address, editing quantities and rows, submitting and the success
 * page. pickAddress opens the address book from the confirm screen and taps the item whose row
 * text contains a given detail. at scrolls the RecyclerView so a row's view exists before it is
 * used. address() builds the address rows the tests add, and submits are checked on the stored
 * orders as well as on the screen.
 */
package com.talvonia.uuquan.module_mituan.submit_order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.talvonia.uuquan.AppRun;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.module_mituan.Mt;
import com.talvonia.uuquan.module_mituan.address.activity.AddressActivity;
import com.talvonia.uuquan.module_mituan.detail.DetailTest;
import com.talvonia.uuquan.module_mituan.order.activity.MtOrderActivity;
import com.talvonia.uuquan.module_mituan.submit_order.activity.SubmitOrderSuccessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** 确认订单 (咪团): address pick, freight, submit; the freight stays unpaid; the success page. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SubmitOrderTest {

    /** Taps 选择收货地址 on the first row and picks the address that shows this detail. */
    private static void pickAddress(Activity confirm, String detail) {
        // The first tv_change_address found on the screen is the one tapped.
        Mt.tap(Mt.all(Mt.screen(confirm), R.id.tv_change_address).get(0));
        Activity book = AppRun.next(confirm);
        assertTrue(book instanceof AddressActivity);
        for (View item : Mt.all(Mt.screen(book), R.id.item_address)) {
            // Texts are read from the item's parent, so the detail may appear anywhere in that
            // row.
            if (AppRun.texts((View) item.getParent()).toString().contains(detail)) {
                Mt.tap(item);
                // A pick must finish the address book, which returns control to the confirm
                // screen.
                assertTrue(book.isFinishing());
                return;
            }
        }
        // Fails with all the book's texts when no row contains the detail.
        throw new AssertionError("no " + detail + " in " + AppRun.texts(Mt.screen(book)));
    }

    @Test
    public void submitsWithFreightAndThePaymentStaysUnpaid() {
        AppRun.login("13800000002");
        Mt.add("addresses", address("802", "2", "北京市", "110000", "东城路 3 号"));
        FragmentActivity confirm = (FragmentActivity) DetailTest.buy("3", 1);
        Mt.tap(confirm.findViewById(R.id.tv_confirm));
        // Submitting before an address is chosen is refused by toast.
        assertEquals("请填写收货信息", ShadowToast.getTextOfLatestToast());

        pickAddress(confirm, "东城路 3 号");
        List<String> texts = AppRun.texts(Mt.screen(confirm));
        assertTrue(texts.toString(), texts.contains("北京市  北京市  朝阳区  东城路 3 号"));
        // This 北京市 address brings a freight of 8.00.
        assertTrue(texts.toString(), texts.contains("运费合计：¥8.00"));
        assertTrue(texts.toString(), texts.contains("商品合计：¥106.00"));

        // The count of 咪团 orders before submit lets the test prove that exactly one new order was
        // stored.
        int before = Mt.rows("orders", o -> "mt".equals(Mt.s(o, "kind"))).size();
        Mt.tap(confirm.findViewById(R.id.tv_confirm));
        List<JsonObject> mine = Mt.rows("orders", o -> "mt".equals(Mt.s(o, "kind")) && "2".equals(Mt.s(o, "user_id")));
        assertEquals(before + 1, Mt.rows("orders", o -> "mt".equals(Mt.s(o, "kind"))).size());
        // The newest of user "2"'s 咪团 orders is taken as the one just submitted, and its detail
        // must match the picked address.
        JsonObject order = mine.get(mine.size() - 1);
        assertEquals("东城路 3 号", Mt.s(order, "detail"));
        // With freight due, submit opens a dialog tagged "SubmitOrderActivity" on the confirm
        // screen instead of going to the success page.
        View pay = AppRun.dialog(confirm, "SubmitOrderActivity");
        assertNotNull(pay);
        assertTrue(AppRun.texts(pay).contains("您确定要支付吗？"));
        Mt.tap(pay.findViewById(R.id.tv_confirm));
        assertEquals("支付暂不可用，订单保持待付款", ShadowToast.getTextOfLatestToast());
        // The payment is refused, and the stored order keeps is_pay "0".
        assertEquals("0", Mt.s(order, "is_pay"));
    }

    @Test
    public void withoutFreightTheSuccessPageLeadsToTheOrders() {
        AppRun.login("13800000002");
        // With an empty province, address() also leaves city and district empty, and this address
        // carries no freight.
        Mt.add("addresses", address("803", "2", "", "", "门店自提 1 号"));
        Activity confirm = DetailTest.buy("5", 1);
        pickAddress(confirm, "门店自提 1 号");
        assertTrue(AppRun.texts(Mt.screen(confirm)).contains("运费合计：¥0.00"));
        Mt.tap(confirm.findViewById(R.id.tv_confirm));
        // Without freight, submit goes straight to the success page and finishes the confirm
        // screen.
        Activity success = AppRun.next(confirm);
        assertTrue(success instanceof SubmitOrderSuccessActivity);
        assertTrue(confirm.isFinishing());
        assertTrue(AppRun.texts(Mt.screen(success)).contains("订单提交成功"));
        // tv_commit on the success page leads on to the order list.
        Mt.tap(success.findViewById(R.id.tv_commit));
        assertTrue(AppRun.next(success) instanceof MtOrderActivity);
    }

    /** The row view at this adapter position of the order's list, scrolled into view. */
    private static View at(Activity confirm, int position) {
        RecyclerView rv = confirm.findViewById(R.id.rv);
        // RecyclerView's findViewHolderForAdapterPosition returns null for a position that is not
        // laid out. The scroll and settle make the row exist first, so a row off screen would fail
        // without them.
        rv.scrollToPosition(position);
        AppRun.settle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void quantityAndRowsGoThroughThePreview() {
        AppRun.login("13800000002");
        Mt.add("addresses", address("804", "2", "北京市", "110000", "东城路 4 号"));
        FragmentActivity confirm = (FragmentActivity) DetailTest.buy("5", 1);
        RecyclerView rv = confirm.findViewById(R.id.rv);
        // The quantity cannot drop below 1, so iv_delete at quantity 1 is refused by toast.
        Mt.tap(at(confirm, 0).findViewById(R.id.iv_delete));
        assertEquals("商品数量不能小于1", ShadowToast.getTextOfLatestToast());
        // iv_plus moves the quantity from 1 to 2.
        Mt.tap(at(confirm, 0).findViewById(R.id.iv_plus));
        assertTrue(AppRun.texts(Mt.screen(confirm)).contains("商品数量：×2件"));
        Mt.tap(at(confirm, 1).findViewById(R.id.lin_add_order));
        // Adding a row is refused until an address is chosen.
        assertEquals("请先添加收货地址", ShadowToast.getTextOfLatestToast());

        // Brings row 0 back into view before pickAddress looks up tv_change_address.
        at(confirm, 0);
        pickAddress(confirm, "东城路 4 号");
        Mt.tap(at(confirm, 1).findViewById(R.id.lin_add_order));
        // The added row brings one more unit, so the quantity goes from 2 to 3.
        assertTrue(AppRun.texts(Mt.screen(confirm)).toString(), AppRun.texts(Mt.screen(confirm)).contains("商品数量：×3件"));
        // After the add, the adapter holds 3 items.
        assertEquals(3, rv.getAdapter().getItemCount());
        // tv_delete on position 1 removes that row and its unit, taking the quantity back to 2 and
        // the adapter to 2 items.
        Mt.tap(at(confirm, 1).findViewById(R.id.tv_delete));
        assertTrue(AppRun.texts(Mt.screen(confirm)).contains("商品数量：×2件"));
        assertEquals(2, rv.getAdapter().getItemCount());

        Mt.tap(confirm.findViewById(R.id.tv_num));
        // tv_num opens a list dialog, also tagged "SubmitOrderActivity", that names the goods.
        View list = AppRun.dialog(confirm, "SubmitOrderActivity");
        assertNotNull(list);
        assertTrue(AppRun.texts(list).toString(), AppRun.texts(list).toString().contains("竹纤维毛巾 3条"));
    }

    /**
     * Builds an address row with is_default "0". For an empty province, city and district and
     * their ids stay empty. Otherwise they are fixed to 北京市 and 朝阳区 with ids 110100 and 110105,
     * whatever province is given. The screens therefore show the given province followed by those
     * two names.
     */
    public static JsonObject address(String id, String userId, String province, String provinceId, String detail) {
        JsonObject row = new JsonObject();
        String[][] kv = {{"id", id}, {"user_id", userId}, {"name", "李青"}, {"mobile", "13800000002"},
                {"province_id", provinceId}, {"province", province}, {"city_id", province.isEmpty() ? "" : "110100"},
                {"city", province.isEmpty() ? "" : "北京市"}, {"district_id", province.isEmpty() ? "" : "110105"},
                {"district", province.isEmpty() ? "" : "朝阳区"}, {"detail", detail}, {"is_default", "0"}};
        for (String[] p : kv) {
            row.addProperty(p[0], p[1]);
        }
        return row;
    }
}
