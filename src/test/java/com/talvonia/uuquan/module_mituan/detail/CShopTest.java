/*
 * Robolectric tests for the mall goods flow. A new account binds an inviter before buying, a spec
 * is chosen in the spec dialog, and the order is confirmed with an address from the shop address
 * book. The order is paid through a dialog whose return asks whether payment succeeded. The
 * pay-success page, the cart and the share card are covered too. Screens are started through their
 * own start methods via Mt.start. Dialogs are found by tag with AppRun.dialog, and the results are
 * read back from the server's users, addresses, orders and cart collections with Mt.rows. The
 * confirm helper is the shared way into the order screen for accounts that can buy at once.
 */
package com.talvonia.uuquan.module_mituan.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonObject;
import com.talvonia.uuquan.AppRun;
import com.talvonia.uuquan.MainActivity;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.module_mituan.Mt;
import com.talvonia.uuquan.module_mituan.detail.activity.CShopAddAddressActivity;
import com.talvonia.uuquan.module_mituan.detail.activity.CShopAddressActivity;
import com.talvonia.uuquan.module_mituan.detail.activity.CShopDetailActivity;
import com.talvonia.uuquan.module_mituan.detail.activity.CShopOrderActivity;
import com.talvonia.uuquan.module_mituan.detail.activity.CShopOrderPaySuccessActivity;
import com.talvonia.uuquan.module_mituan.detail.entity.NewSubmitBean;
import com.talvonia.uuquan.module.order.activity.OrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Mall goods (route module_mall_detail): bind an inviter, choose the spec, confirm, address book, pay in the mini program. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CShopTest {

    /** Opens the goods as SecondPageListener does, taps 立即抢购/自购 and buys one of the first spec. */
    private static FragmentActivity confirm(String goodsId) {
        // The goods page is opened the same way SecondPageListener opens it, with goodsId as the
        // second argument.
        FragmentActivity detail = (FragmentActivity) Mt.start(h -> CShopDetailActivity.start(h, "1", goodsId, ""));
        Mt.tap(detail.findViewById(R.id.tv_buy));
        // The spec dialog is confirmed with its preselected spec, which must start the order
        // screen.
        Mt.tap(AppRun.dialog(detail, "MyCShopDetailDialog").findViewById(R.id.tv_confirm));
        return (FragmentActivity) AppRun.next(detail);
    }

    @Test
    public void aNewUserBindsAnInviterThenChoosesTheSpecAndConfirms() {
        AppRun.login("13912340002");
        // This account has no inviter, so the page shows the bind hint and the buy button opens
        // the bind dialog instead of the spec dialog.
        FragmentActivity detail = (FragmentActivity) Mt.start(h -> CShopDetailActivity.start(h, "1", "2", ""));
        List<String> texts = AppRun.texts(Mt.screen(detail));
        assertTrue(texts.toString(), texts.containsAll(List.of("商品详情", "保湿精华液 30ml", "30ml", "提示：请先绑定邀请人后购买")));

        Mt.tap(detail.findViewById(R.id.tv_buy));
        View bind = AppRun.dialog(detail, "BindSuperiorDialog");
        assertNotNull(bind);
        ((EditText) bind.findViewById(R.id.et_content)).setText("UU0003");
        // The first confirm only looks the code up: the field is replaced by the inviter's name
        // and code so the user can check them.
        Mt.tap(bind.findViewById(R.id.tv_confirm));
        assertEquals("上级邀请人：大山\n邀请码：UU0003", ((EditText) bind.findViewById(R.id.et_content)).getText().toString());
        // The second confirm binds: the account's parent_id becomes 3, the user holding that code,
        // and the dialog closes.
        Mt.tap(bind.findViewById(R.id.tv_confirm));
        assertEquals("3", Mt.s(Mt.rows("users", u -> "13912340002".equals(Mt.s(u, "mobile"))).get(0), "parent_id"));
        assertEquals(null, AppRun.dialog(detail, "BindSuperiorDialog"));

        Mt.tap(detail.findViewById(R.id.tv_buy));
        View sku = AppRun.dialog(detail, "MyCShopDetailDialog");
        // The spec dialog opens with the first spec already chosen.
        assertTrue(AppRun.texts(sku).toString(), AppRun.texts(sku).contains("已选: 30ml"));
        // The spec's text view is walked up to its enclosing lin_contain, the view that takes the
        // click.
        Mt.tap(Mt.up(AppRun.find(sku, "50ml"), R.id.lin_contain));
        assertTrue(AppRun.texts(sku).contains("已选: 50ml"));
        Mt.tap(sku.findViewById(R.id.tv_confirm));
        Activity order = AppRun.next(detail);
        assertTrue(order instanceof CShopOrderActivity);
        assertTrue(AppRun.texts(Mt.screen(order)).toString(), AppRun.texts(Mt.screen(order)).containsAll(List.of("确认订单", "保湿精华液 30ml")));
        Mt.tap(order.findViewById(R.id.tv_buy));
        // Buying without an address is refused before any payment dialog.
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());

        // Two new addresses (the first becomes the default); the order takes the one chosen.
        Mt.tap(order.findViewById(R.id.cl_top));
        Activity book = AppRun.next(order);
        for (String street : new String[]{"中山路 1 号", "中山路 2 号"}) {
            Mt.tap(book.findViewById(R.id.tv_add_address));
            Activity form = AppRun.next(book);
            ((EditText) form.findViewById(R.id.et_name)).setText("钱小河");
            ((EditText) form.findViewById(R.id.et_mobile)).setText("13912340002");
            Mt.tap(form.findViewById(R.id.tv_chose_address));
            AppRun.tap(Mt.screen(form), "确定");
            ((EditText) form.findViewById(R.id.et_address)).setText(street);
            Mt.tap(form.findViewById(R.id.tv_save));
        }
        // Tapping a row's cl_contain picks that address for the order and returns to it.
        Mt.tap(Mt.row(Mt.screen(book), "中山路 2 号").findViewById(R.id.cl_contain));
        assertEquals("收货地址：北京市 北京市 朝阳区 中山路 2 号", ((TextView) order.findViewById(R.id.tv_address)).getText().toString());
        Mt.tap(order.findViewById(R.id.tv_buy));
        // Confirming the payment dialog creates the order on the server.
        Mt.tap(AppRun.dialog((FragmentActivity) order, "CShopOrderActivity").findViewById(R.id.tv_confirm));
        List<JsonObject> shop = Mt.rows("orders", o -> "shop".equals(Mt.s(o, "kind")));
        // The newest shop order is the last one in the collection, so it is read from the end.
        assertEquals("中山路 2 号", Mt.s(shop.get(shop.size() - 1), "detail"));
    }

    @Test
    public void theOrderTakesANewAddressAndThePaymentStaysUnpaid() {
        AppRun.login("13800000002");
        FragmentActivity order = confirm("1");
        Mt.tap(order.findViewById(R.id.cl_top));
        Activity book = AppRun.next(order);
        assertTrue(book instanceof CShopAddressActivity);
        Mt.tap(book.findViewById(R.id.tv_add_address));
        Activity form = AppRun.next(book);
        assertTrue(form instanceof CShopAddAddressActivity);
        ((EditText) form.findViewById(R.id.et_name)).setText("赵小山");
        ((EditText) form.findViewById(R.id.et_mobile)).setText("13800000002");
        Mt.tap(form.findViewById(R.id.tv_chose_address));
        AppRun.tap(Mt.screen(form), "确定");
        ((EditText) form.findViewById(R.id.et_address)).setText("天河路 5 号");
        Mt.tap(form.findViewById(R.id.tv_save));
        // Saving finishes the form, and exactly one row with this street exists for user 2.
        assertTrue(form.isFinishing());
        assertEquals(1, Mt.rows("addresses", a -> "天河路 5 号".equals(Mt.s(a, "detail")) && "2".equals(Mt.s(a, "user_id"))).size());

        Mt.tap(Mt.row(Mt.screen(book), "天河路 5 号").findViewById(R.id.cl_contain));
        // Picking an address closes the book and fills the order's receiver line as name, two
        // spaces, mobile.
        assertTrue(book.isFinishing());
        assertEquals("收货人：赵小山  13800000002", ((TextView) order.findViewById(R.id.tv_name)).getText().toString());

        // The shop orders are counted first, so the check below sees exactly one new one whatever
        // was there before.
        int before = Mt.rows("orders", o -> "shop".equals(Mt.s(o, "kind"))).size();
        Mt.tap(order.findViewById(R.id.tv_buy));
        View pay = AppRun.dialog(order, "CShopOrderActivity");
        Mt.tap(pay.findViewById(R.id.tv_confirm));
        List<JsonObject> shop = Mt.rows("orders", o -> "shop".equals(Mt.s(o, "kind")));
        assertEquals(before + 1, shop.size());
        JsonObject made = shop.get(shop.size() - 1);
        assertEquals("天河路 5 号", Mt.s(made, "detail"));
        // The order is created unpaid; paying happens outside the app.
        assertEquals("0", Mt.s(made, "is_pay"));
        // Back from the payment mini program the app asks; 取消 leads to the unpaid orders.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(order);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(order);
        AppRun.settle();
        View asked = AppRun.dialog(order, "CShopOrderActivity");
        assertTrue(AppRun.texts(asked).toString(), AppRun.texts(asked).contains("您是否已经支付成功？"));
        // Cancelling opens OrderActivity, finishes the order screen and leaves the order unpaid.
        Mt.tap(asked.findViewById(R.id.tv_cancel));
        assertTrue(AppRun.next(order) instanceof OrderActivity);
        assertTrue(order.isFinishing());
        assertEquals("0", Mt.s(made, "is_pay"));
    }

    @Test
    public void theShopAddressBookEditsSetsTheDefaultAndDeletes() {
        AppRun.login("13800000001");
        // Seeds address 811 for user 1 before the book opens, so the book loads it.
        JsonObject row = new JsonObject();
        String[][] kv = {{"id", "811"}, {"user_id", "1"}, {"name", "王小优"}, {"mobile", "13800000001"}, {"province_id", "310000"},
                {"province", "上海市"}, {"city_id", "310100"}, {"city", "上海市"}, {"district_id", "310104"}, {"district", "徐汇区"},
                {"detail", "淮海路 7 号"}, {"is_default", "0"}};
        for (String[] p : kv) {
            row.addProperty(p[0], p[1]);
        }
        Mt.add("addresses", row);
        Activity book = Mt.start(h -> CShopAddressActivity.start(h, "1"));
        assertTrue(AppRun.texts(Mt.screen(book)).contains("收货地址"));
        Mt.tap(Mt.row(Mt.screen(book), "淮海路 7 号").findViewById(R.id.tv_edit));
        Activity form = AppRun.next(book);
        assertTrue(AppRun.texts(Mt.screen(form)).contains("编辑收货地址"));
        // The shop form joins the area parts with single spaces, unlike the 我的地址 form.
        assertEquals("上海市 上海市 徐汇区", ((TextView) form.findViewById(R.id.tv_chose_address)).getText().toString());
        // Turning on the default switch is sent at once: the stored row shows is_default 1 before
        // the save.
        Mt.tap(form.findViewById(R.id.switch_button));
        assertEquals("1", Mt.s(row, "is_default"));
        ((EditText) form.findViewById(R.id.et_address)).setText("淮海路 8 号");
        Mt.tap(form.findViewById(R.id.tv_save));
        assertTrue(form.isFinishing());
        assertEquals("淮海路 8 号", Mt.s(row, "detail"));
        assertTrue(AppRun.texts(Mt.screen(book)).contains("上海市 上海市 徐汇区 淮海路 8 号"));

        // Unlike the 我的地址 list, delete here asks first; only the confirm removes the row from the
        // server and the screen.
        Mt.tap(Mt.row(Mt.screen(book), "淮海路 8 号").findViewById(R.id.tv_delete));
        View ask = AppRun.dialog((FragmentActivity) book, "CShopAddressActivity");
        assertTrue(AppRun.texts(ask).contains("是否删除该地址?"));
        Mt.tap(ask.findViewById(R.id.tv_confirm));
        assertTrue(Mt.rows("addresses", a -> "811".equals(Mt.s(a, "id"))).isEmpty());
        assertFalse(AppRun.texts(Mt.screen(book)).toString().contains("淮海路 8 号"));
        // Address 1 is marked default again in the server state, so whatever the switch above
        // changed, later reads see it as the default.
        Mt.rows("addresses", a -> "1".equals(Mt.s(a, "id"))).get(0).addProperty("is_default", "1");
    }

    @Test
    public void thePaySuccessPageShowsTheShopAndCopiesItsWechat() {
        AppRun.login("13800000001");
        // Order 1 with the agent flag 0 is passed to the success page, which shows that order's
        // shop details.
        NewSubmitBean paid = new NewSubmitBean();
        paid.setOrder_id("1");
        paid.setIs_agent_order("0");
        Activity done = Mt.start(h -> CShopOrderPaySuccessActivity.start(h, paid));
        List<String> texts = AppRun.texts(Mt.screen(done));
        assertTrue(texts.toString(), texts.containsAll(List.of("支付成功", "小优的美妆铺", "掌柜微信：xiaoyou_shop", "联系电话：13800000001")));
        Mt.tap(done.findViewById(R.id.iv_wx_copy));
        // The copy icon must put the WeChat id on the clipboard and show the 复制成功 toast.
        ClipboardManager clip = (ClipboardManager) done.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("xiaoyou_shop", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        Mt.tap(done.findViewById(R.id.tv_query_detail));
        assertTrue(AppRun.next(done) instanceof OrderActivity);
    }

    @Test
    public void aPromotionGoodsGoesToTheCartAndTheShareCardOpens() {
        AppRun.login("13800000002");
        FragmentActivity detail = (FragmentActivity) Mt.start(h -> CShopDetailActivity.start(h, "1", "5", ""));
        // The cart may already hold this goods for user 2; its num is taken as the base, or 0 when
        // there is no row.
        List<JsonObject> had = Mt.rows("cart", c -> "2".equals(Mt.s(c, "user_id")) && "5".equals(Mt.s(c, "goods_id")));
        int before = had.isEmpty() ? 0 : Integer.parseInt(Mt.s(had.get(0), "num"));
        Mt.tap(detail.findViewById(R.id.tv_shopping_cart));
        View sku = AppRun.dialog(detail, "MyCShopDetailDialog");
        // One tap on plus raises the quantity from 1 to 2, so the cart grows by 2; for example, a
        // base of 3 becomes 5.
        Mt.tap(sku.findViewById(R.id.iv_add));
        Mt.tap(sku.findViewById(R.id.tv_add_shopping_cart));
        List<JsonObject> cart = Mt.rows("cart", c -> "2".equals(Mt.s(c, "user_id")) && "5".equals(Mt.s(c, "goods_id")));
        // Adding again must update the one existing cart row rather than add a second.
        assertEquals(1, cart.size());
        assertEquals(String.valueOf(before + 2), Mt.s(cart.get(0), "num"));
        assertEquals(null, AppRun.dialog(detail, "MyCShopDetailDialog"));

        Mt.tap(detail.findViewById(R.id.iv_share));
        View share = AppRun.dialog(detail, "MyShareDialog");
        assertTrue(AppRun.texts(share).toString(), AppRun.texts(share).toString().contains("阿青"));
        // The share dialog shows the account's name and a loaded code image.
        assertNotNull(((ImageView) share.findViewById(R.id.iv_wx_code)).getDrawable());
        Mt.tap(detail.findViewById(R.id.iv_shopping_cart));
        // The cart icon leads back to MainActivity.
        assertTrue(AppRun.next(detail) instanceof MainActivity);
    }

    @Test
    public void theShopAddressFormAsksForEachField() {
        AppRun.login("13800000002");
        Activity form = Mt.start(h -> CShopAddAddressActivity.start(h, "1", null));
        // The shop form checks its fields in order: name, mobile, area, then street. Its mobile
        // message differs from the 我的地址 form's.
        Mt.tap(form.findViewById(R.id.tv_save));
        assertEquals("请填写收货人姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_name)).setText("李青");
        Mt.tap(form.findViewById(R.id.tv_save));
        assertEquals("请填写手机号码", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_mobile)).setText("13800000002");
        Mt.tap(form.findViewById(R.id.tv_save));
        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());
        Mt.tap(form.findViewById(R.id.tv_chose_address));
        AppRun.tap(Mt.screen(form), "确定");
        Mt.tap(form.findViewById(R.id.tv_save));
        assertEquals("请填写街道、楼层、门牌号等", ShadowToast.getTextOfLatestToast());
        // Failing any check keeps the form open.
        assertFalse(form.isFinishing());
    }
}
