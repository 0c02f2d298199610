/*
 * Robolectric tests drive the cart tab of MainActivity for a logged-in user and for a guest. Goods
 * reach the cart through a goods page's dialog or straight through IDataService, and openCart
 * shows the tab. The tests press row and checkout controls, then check the screen and the cart
 * read back with serverCart. The helpers take the token from AccountManager's current account, so
 * they need a prior AppRun.login, and logOut clears that shared session after each test.
 */
package com.talvonia.uuquan.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.uuquan.AppRun;
import com.talvonia.uuquan.MainActivity;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.account.AccountManager;
import com.talvonia.uuquan.base.net.retrofit.RetrofitFactory;
import com.talvonia.uuquan.module.IDataService;
import com.talvonia.uuquan.module.home.entity.ShoppingCartBean;
import com.talvonia.uuquan.module.home.fragment.ShoppingCartFragment;
import com.talvonia.uuquan.module.login.activity.LoginActivity;
import com.talvonia.uuquan.module_mituan.Mt;
import com.talvonia.uuquan.module_mituan.detail.activity.CShopDetailActivity;
import com.talvonia.uuquan.module_mituan.detail.activity.CShopOrderActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The mall cart, the third tab of MainActivity. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ShoppingCartTest {

    /** The session lives in a process-wide singleton: leave the next test logged out. */
    @After
    public void logOut() {
        AccountManager.getInstance().logout();
    }


    private static IDataService api() {
        return RetrofitFactory.INSTANCE.getRetrofit().create(IDataService.class);
    }

    /** Puts goods in the logged-in user's cart, as a goods page's 加入购物车 does. */
    private static void addToCart(String goodsId, int num) {
        // blockingFirst waits for the response, so the goods are on the server before openCart
        // loads the list.
        String at = AccountManager.getInstance().getAccount().access_token;
        api().getAddCart(at, "1", goodsId, String.valueOf(num), "").blockingFirst();
    }

    /**
     * Reads the cart from the server, not the screen, so a test can tell whether an on-screen
     * change was saved.
     */
    private static List<ShoppingCartBean.ListBean> serverCart() {
        String at = AccountManager.getInstance().getAccount().access_token;
        return api().getShoppingCart(at, "1").blockingFirst().getData().getList();
    }

    /**
     * Each call yields a new MainActivity opened on the cart tab, so its list reflects what the
     * test changed beforehand.
     */
    private static MainActivity openCart() {
        Intent intent = new Intent().setClassName("com.talvonia.uuquan", MainActivity.class.getName())
                .putExtra(MainActivity.TAG_MENU_TAB, MainActivity.MenuTab.SHOPPING_CART);
        return AppRun.open(MainActivity.class, intent);
    }

    @Test
    public void cartListsTheGoodsAndCheckoutSavesTheNumbersAndOpensTheOrder() {
        AppRun.login("13800000002");
        // Uses the goods page instead of addToCart, so its cart button and dialog are covered too.
        FragmentActivity detail = (FragmentActivity) Mt.start(h -> CShopDetailActivity.start(h, "1", "5", ""));
        Mt.tap(detail.findViewById(R.id.tv_shopping_cart));
        Mt.tap(AppRun.dialog(detail, "MyCShopDetailDialog").findViewById(R.id.tv_add_shopping_cart));
        MainActivity main = openCart();
        RecyclerView rv = main.findViewById(R.id.rv);
        assertTrue(AppRun.texts(rv).toString(), AppRun.texts(rv).containsAll(List.of("竹纤维毛巾 3条", "颜色：白色")));

        // The dialog added one piece, so one tap on ivAdd shows 2.
        rv.getChildAt(0).findViewById(R.id.ivAdd).performClick();
        assertEquals("2", ((EditText) rv.getChildAt(0).findViewById(R.id.etNum)).getText().toString());
        rv.getChildAt(0).findViewById(R.id.cb_check).performClick();
        // Checking the row makes the checkout label count one line. The total is matched as a
        // substring, so the text around the number is not pinned.
        assertEquals("结算 ( 1 )", ((TextView) main.findViewById(R.id.tv_confirm)).getText().toString());
        assertTrue(((TextView) main.findViewById(R.id.tv_total_money)).getText().toString().contains("78"));

        // Robolectric records started activities without launching them, so the order screen is
        // read from the shadow's intents. The server row holding 2 shows that checkout saved the
        // stepped count.
        main.findViewById(R.id.tv_confirm).performClick();
        AppRun.settle();
        assertEquals(2, serverCart().get(0).getNum());
        Intent order = shadowOf(main).getNextStartedActivity();
        assertEquals(CShopOrderActivity.class.getName(), order.getComponent().getClassName());
        assertTrue(order.getStringExtra("mch_list").contains("\"cart_id\""));
    }

    @Test
    public void deleteAsksFirstThenEmptiesTheCart() {
        AppRun.server();
        AppRun.login("13900000102");
        addToCart("2", 1);
        MainActivity main = openCart();
        RecyclerView rv = main.findViewById(R.id.rv);
        // The confirmation dialog belongs to the cart fragment's child FragmentManager under the
        // tag ShoppingCartFragment. It is therefore found through the fragment in
        // main_fragment_container, not through the activity.
        rv.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        AppRun.settle();
        Fragment cart = main.getSupportFragmentManager().findFragmentById(R.id.main_fragment_container);
        View dialog = AppRun.dialog(cart.getChildFragmentManager(), "ShoppingCartFragment");
        assertTrue(AppRun.texts(dialog).contains("确认删除"));
        dialog.findViewById(R.id.tv_confirm).performClick();
        AppRun.settle();
        assertTrue(serverCart().isEmpty());
        assertTrue(!AppRun.texts(rv).contains("保湿精华液 30ml"));
    }

    @Test
    public void guestsSeeTheLoginPanelAndEmptyCheckoutIsRefused() {
        Guest.start();
        MainActivity main = openCart();
        assertEquals(View.VISIBLE, main.findViewById(R.id.lin_login).getVisibility());
        main.findViewById(R.id.btn_login).performClick();
        Activity login = AppRun.next(main);
        assertTrue(login instanceof LoginActivity);

        // Logging in on the same screen with nothing checked makes checkout refuse with a toast
        // instead of opening an order.
        AppRun.login("13900000103");
        main.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());

        // 100 pieces are already the most the row accepts, so one more tap is refused with a
        // toast. A fresh MainActivity is opened so the added row is listed.
        addToCart("1", 100);
        MainActivity again = openCart();
        RecyclerView rv = again.findViewById(R.id.rv);
        rv.getChildAt(0).findViewById(R.id.ivAdd).performClick();
        assertEquals("超出购买数量！", ShadowToast.getTextOfLatestToast());
    }
}
