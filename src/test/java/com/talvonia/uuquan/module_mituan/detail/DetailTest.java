/*
 * Drives the 咪团 goods detail screen under Robolectric, from the 购买 button through the quantity
 * dialog to the order confirm screen. Each test logs in, starts DetailActivity for one goods id,
 * taps views found by resource id and reads the activity the detail screen launched next. The
 * static buy helper repeats that path with a chosen quantity, so SubmitOrderTest can start from a
 * ready SubmitOrderActivity. Assertions check visible texts, the latest toast and, for the invite
 * code, the stored user row.
 */
package com.talvonia.uuquan.module_mituan.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.talvonia.uuquan.AppRun;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.module_mituan.Mt;
import com.talvonia.uuquan.module_mituan.detail.activity.DetailActivity;
import com.talvonia.uuquan.module_mituan.submit_order.activity.SubmitOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** 咪团 goods detail (route module_mt_detail): quantity dialog, order preview, invite code. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DetailTest {

    /** Opens the goods as SecondPageListener does, taps 购买, sets the quantity and confirms. */
    public static Activity buy(String goodsId, int count) {
        FragmentActivity detail = (FragmentActivity) Mt.start(h -> DetailActivity.start(h, goodsId));
        Mt.tap(detail.findViewById(R.id.tv_buy));
        // The quantity dialog is looked up on the detail activity by its tag "MyDetailDialog".
        View dialog = AppRun.dialog(detail, "MyDetailDialog");
        // The dialog starts at quantity 1 (the tests below read "1" before any tap), so count - 1
        // taps on iv_add reach count. For example, a count of 3 makes 2 taps, and a count of 0 or
        // 1 makes none.
        for (int i = 1; i < count; i++) {
            Mt.tap(dialog.findViewById(R.id.iv_add));
        }
        Mt.tap(dialog.findViewById(R.id.tv_confirm));
        // Callers cast the result to FragmentActivity. For goods that cannot be bought, no screen
        // follows, and outOfStockAndTheInviteCodeRule asserts null here.
        return AppRun.next(detail);
    }

    @Test
    public void showsTheGoodsAndBuysTwoIntoTheOrderConfirm() {
        // This account reaches the confirm screen with no invite code step, unlike the account in
        // aNewUserEntersAnInviteCodeBeforeTheOrder.
        AppRun.login("13800000002");
        FragmentActivity detail = (FragmentActivity) Mt.start(h -> DetailActivity.start(h, "1"));
        List<String> texts = AppRun.texts(Mt.screen(detail));
        assertTrue(texts.toString(), texts.contains("补水面膜 10片装"));
        assertTrue(texts.contains("69.00"));
        assertTrue(texts.contains("¥99.00"));
        // The expected stock text is built from the stored goods row with id "1", so the check
        // follows whatever stock that row holds rather than a fixed number.
        assertTrue(texts.contains("库存 " + Mt.s(Mt.rows("goods", g -> "1".equals(Mt.s(g, "id"))).get(0), "stock")));

        Mt.tap(detail.findViewById(R.id.tv_buy));
        View dialog = AppRun.dialog(detail, "MyDetailDialog");
        assertNotNull(dialog);
        // One tap on iv_add moves the quantity from 1 to 2.
        Mt.tap(dialog.findViewById(R.id.iv_add));
        assertEquals("2", ((TextView) dialog.findViewById(R.id.tv_num)).getText().toString());
        Mt.tap(dialog.findViewById(R.id.tv_confirm));

        Activity confirm = AppRun.next(detail);
        assertTrue(confirm instanceof SubmitOrderActivity);
        List<String> order = AppRun.texts(Mt.screen(confirm));
        assertTrue(order.toString(), order.contains("确认订单"));
        assertTrue(order.contains("商品数量：×2件"));
        // 138.00 is 2 × 69.00, the price shown on the detail screen times the chosen quantity.
        assertTrue(order.contains("商品合计：¥138.00"));
        assertTrue(order.contains("补水面膜 10片装"));
    }

    @Test
    public void outOfStockAndTheInviteCodeRule() {
        AppRun.login("13800000002");
        FragmentActivity detail = (FragmentActivity) Mt.start(h -> DetailActivity.start(h, "4"));
        Mt.tap(detail.findViewById(R.id.tv_buy));
        View dialog = AppRun.dialog(detail, "MyDetailDialog");
        // Goods "4" cannot take a second unit: the tap is refused with a toast, and the count
        // stays at 1.
        Mt.tap(dialog.findViewById(R.id.iv_add));
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        assertEquals("1", ((TextView) dialog.findViewById(R.id.tv_num)).getText().toString());
        // Even a single unit is refused, with the goods name put before 库存不足, so no unit of this
        // goods can be bought.
        Mt.tap(dialog.findViewById(R.id.tv_confirm));
        assertEquals("复合维生素片 库存不足", ShadowToast.getTextOfLatestToast());
        assertEquals(null, AppRun.next(detail));
    }

    @Test
    public void aNewUserEntersAnInviteCodeBeforeTheOrder() {
        // This account gets its inviter only later in the test (parent_id is checked below), and
        // confirming the quantity raises MyInviteCodeDialog instead of the order screen.
        AppRun.login("13912340001");
        FragmentActivity detail = (FragmentActivity) Mt.start(h -> DetailActivity.start(h, "2"));
        Mt.tap(detail.findViewById(R.id.tv_buy));
        Mt.tap(AppRun.dialog(detail, "MyDetailDialog").findViewById(R.id.tv_confirm));
        View code = AppRun.dialog(detail, "MyInviteCodeDialog");
        assertNotNull(code);
        // An empty code is refused with its own toast. An unknown code gets a different toast.
        Mt.tap(code.findViewById(R.id.tv_confirm));
        assertEquals("请输入邀请码", ShadowToast.getTextOfLatestToast());
        ((EditText) code.findViewById(R.id.et_code)).setText("NOPE");
        Mt.tap(code.findViewById(R.id.tv_confirm));
        assertEquals("邀请码不存在", ShadowToast.getTextOfLatestToast());
        ((EditText) code.findViewById(R.id.et_code)).setText("UU0001");
        Mt.tap(code.findViewById(R.id.tv_confirm));
        assertTrue(AppRun.texts(code).contains("邀请码验证成功"));
        // An accepted code writes parent_id "1" into the stored user row.
        assertEquals("1", Mt.s(Mt.rows("users", u -> "13912340001".equals(Mt.s(u, "mobile"))).get(0), "parent_id"));

        // Once the code is accepted, tapping its confirm again and re-confirming the quantity
        // dialog reaches the order screen.
        Mt.tap(code.findViewById(R.id.tv_confirm));
        Mt.tap(AppRun.dialog(detail, "MyDetailDialog").findViewById(R.id.tv_confirm));
        assertTrue(AppRun.next(detail) instanceof SubmitOrderActivity);
    }
}
