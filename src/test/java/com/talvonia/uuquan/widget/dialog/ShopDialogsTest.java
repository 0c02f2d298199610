/*
 * Tests the goods detail screen's dialogs for accounts with and without an inviter. For an account
 * with an inviter, buying opens the SKU picker, whose add and buy steps start an order showing x2.
 * An account with no inviter first gets a code dialog: one confirm looks the code up, a second
 * confirm binds it, and buying then shows the picker. Sharing shows a card with the account's
 * invite code and a QR picture. The helper sets up the server, the login and the screen for store
 * 1, goods 3.
 */
package com.talvonia.uuquan.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.talvonia.uuquan.AppRun;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.module_mituan.detail.activity.CShopDetailActivity;
import com.talvonia.uuquan.module_mituan.detail.activity.CShopOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.List;

/** The dialogs of the goods detail page: the SKU picker, the inviter code and the share card. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h2000dp")
public class ShopDialogsTest {

    private static CShopDetailActivity detail(String mobile) {
        AppRun.server();
        AppRun.login(mobile);
        Intent intent = new Intent().putExtra(CShopDetailActivity.TAG_STORE_ID, "1").putExtra(CShopDetailActivity.TAG_GOODS_ID, "3");
        return AppRun.open(CShopDetailActivity.class, intent);
    }

    @Test
    public void buyOpensTheSkuDialogWhoseConfirmOpensTheOrder() {
        CShopDetailActivity screen = detail("13800000002");
        AppRun.click(screen.findViewById(R.id.tv_buy));
        AppRun.settle();
        View sku = AppRun.dialog(screen, "MyCShopDetailDialog");
        List<String> texts = AppRun.texts(sku);
        System.out.println("sku: " + texts);
        AppRun.click(sku.findViewById(R.id.iv_add));
        assertEquals("2", ((EditText) sku.findViewById(R.id.et_num)).getText().toString());
        AppRun.tap(sku, "立即购买");
        Activity order = AppRun.next(screen);
        assertTrue(order instanceof CShopOrderActivity);
        System.out.println("order: " + AppRun.texts(order.getWindow().getDecorView()));
        // "x2" on the order shows that the picked count of 2 was carried over.
        assertTrue(AppRun.texts(order.getWindow().getDecorView()).contains("x2"));
    }

    @Test
    public void aUserWithoutInviterIsAskedForTheCodeBeforeBuying() {
        CShopDetailActivity screen = detail("13800000001");
        AppRun.click(screen.findViewById(R.id.tv_buy));
        AppRun.settle();
        View bind = AppRun.dialog(screen, "BindSuperiorDialog");
        System.out.println("bind: " + AppRun.texts(bind));
        ((EditText) bind.findViewById(R.id.et_content)).setText("UU0003");
        // The first confirm with a code keeps the dialog open, which must then show the found
        // inviter's code.
        AppRun.click(bind.findViewById(R.id.tv_confirm));
        AppRun.settle();
        List<String> texts = AppRun.texts(bind);
        System.out.println("bind found: " + texts);
        // Joining the texts lets the code match as part of a longer line, where List.contains
        // would need an exact element.
        assertTrue(String.join("|", texts).contains("邀请码：UU0003"));
        // The second confirm binds the account to that inviter.
        AppRun.click(bind.findViewById(R.id.tv_confirm));
        AppRun.settle();
        // Bound: the next tap on 立即购买 goes to the SKU picker.
        AppRun.click(screen.findViewById(R.id.tv_buy));
        AppRun.settle();
        assertTrue("MyCShopDetailDialog shows", AppRun.dialog(screen, "MyCShopDetailDialog") != null);
    }

    @Test
    public void shareShowsTheShareCardWithTheQrCode() {
        CShopDetailActivity screen = detail("13800000002");
        AppRun.click(screen.findViewById(R.id.iv_share));
        AppRun.settle();
        View share = AppRun.dialog(screen, "MyShareDialog");
        System.out.println("share: " + AppRun.texts(share));
        assertTrue(AppRun.texts(share).contains("邀请码:UU0002"));
        // A non-null drawable is the only check on the QR picture; its content is not read.
        assertTrue("the code picture", ((android.widget.ImageView) share.findViewById(R.id.iv_wx_code)).getDrawable() != null);
    }
}
