/*
 * Robolectric tests for the goods-ordering screen opened from the Mine tab. They switch class tabs
 * through the indicator's titles, filter a page by label, add goods to the dealer cart, and order
 * from the goods detail through its quantity dialog. Cart effects are checked on the server with
 * inCart, which reads cart_list, so each test compares a quantity before and after an action
 * rather than an absolute number. Pages come from the ViewPager's FragmentStatePagerAdapter, and
 * rows are found by their text with OrderRun.row.
 */
package com.talvonia.uuquan.module.order;

import static org.junit.Assert.assertEquals;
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

import com.google.gson.JsonElement;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvonia.uuquan.AppRun;
import com.talvonia.uuquan.MainActivity;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.account.AccountManager;
import com.talvonia.uuquan.module.order.activity.BOrderActivity;
import com.talvonia.uuquan.module.order.activity.MineOrderGoodsActivity;
import com.talvonia.uuquan.module.order.activity.OrderGoodsDetailActivity;
import com.talvonia.uuquan.module.order.fragment.MineOrderGoodsFragment;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** 我要订货: goods to order by class and label, add to the dealer cart, the goods detail. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class OrderGoodsTest {

    @Before
    public void logIn() {
        AppRun.server();
        AppRun.login("13800000001");
    }

    /** Opened from the Mine tab's 管理中心 block 我要订货. */
    private static MineOrderGoodsActivity open() {
        // AppRun.block opens the Mine tab's block with this label, and the result is cast because
        // the block must start MineOrderGoodsActivity.
        return (MineOrderGoodsActivity) AppRun.block(MainActivity.MenuTab.MINE, "我要订货");
    }

    private static RecyclerView list(MineOrderGoodsActivity activity, int tab) {
        ViewPager vp = activity.findViewById(R.id.vp);
        // Relies on getItem handing back the page already attached, because its view is read
        // straight away.
        MineOrderGoodsFragment page = (MineOrderGoodsFragment) ((FragmentStatePagerAdapter) vp.getAdapter()).getItem(tab);
        return page.getView().findViewById(R.id.rv);
    }

    /**
     * cart_list answers with groups, each with its own goods list. Returns the total of the first
     * entry whose id is goodsId, or 0 when no group holds it, so a first add reads as going from 0
     * to 1.
     */
    private static int inCart(String goodsId) throws Exception {
        String token = AccountManager.getInstance().getAccount().token;
        for (JsonElement group : OrderRun.post("api/zmorder/cart_list", "token=" + token).getAsJsonObject("data").getAsJsonArray("list")) {
            for (JsonElement g : group.getAsJsonObject().getAsJsonArray("list")) {
                if (goodsId.equals(g.getAsJsonObject().get("id").getAsString())) {
                    return g.getAsJsonObject().get("total").getAsInt();
                }
            }
        }
        return 0;
    }

    @Test
    public void classTabsAndLabelsFilterTheGoodsAndAddPutsThemInTheCart() throws Exception {
        MineOrderGoodsActivity activity = open();
        assertNotNull(OrderRun.row(list(activity, 0), "补水面膜 10片装"));
        // The adapter's data counts every item, not only the rows laid out, so tab 0 must hold
        // exactly 2 goods.
        assertEquals("the first tab holds its own class only", 2, ((BaseQuickAdapter<?, ?>) list(activity, 0).getAdapter()).getData().size());

        // The navigator's title container holds one clickable child per class tab. Clicking child
        // 2 must move the pager to page 2.
        LinearLayout titles = ((CommonNavigator) ((MagicIndicator) activity.findViewById(R.id.magic_indicator)).getNavigator()).getTitleContainer();
        titles.getChildAt(2).performClick();
        AppRun.settle();
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.vp)).getCurrentItem());
        assertNotNull(OrderRun.row(list(activity, 2), "香薰加湿器"));

        // activity.findViewById(R.id.rv) returns the first view with that id in the hierarchy, and
        // here that view must hold the 特价 and 全部 labels. Tapping 特价 refilters the page shown.
        AppRun.tap(activity.findViewById(R.id.rv), "特价");
        assertNull("特价 leaves out 香薰加湿器", OrderRun.row(list(activity, 2), "香薰加湿器"));
        assertNotNull(OrderRun.row(list(activity, 2), "竹纤维毛巾 3条"));

        // Goods 2 is listed as 保湿精华液 30ml. Its cart total is read before the label is reset to 全部
        // and tab 0 is shown again.
        int before = inCart("2");
        AppRun.tap(activity.findViewById(R.id.rv), "全部");
        titles.getChildAt(0).performClick();
        AppRun.settle();
        View row = OrderRun.row(list(activity, 0), "保湿精华液 30ml");
        row.findViewById(R.id.tv_add).performClick();
        AppRun.settle();
        assertEquals(before + 1, inCart("2"));
    }

    @Test
    public void goodsDetailOrdersNowThroughTheQuantityDialog() throws Exception {
        MineOrderGoodsActivity activity = open();
        // The row's tv_type view opens OrderGoodsDetailActivity, which is read from the next
        // started activity.
        OrderRun.row(list(activity, 0), "保湿精华液 30ml").findViewById(R.id.tv_type).performClick();
        Activity detail = AppRun.next(activity);
        assertTrue(detail instanceof OrderGoodsDetailActivity);
        String shown = AppRun.texts(detail.getWindow().getDecorView()).toString();
        assertTrue(shown, shown.contains("保湿精华液 30ml"));
        assertTrue(shown, shown.contains("库存：50"));

        detail.findViewById(R.id.tv_buy).performClick();
        AppRun.settle();
        // tv_buy shows the dialog tagged OrderGoodsDetailDialog in the detail activity's own
        // fragment manager.
        View dialog = AppRun.dialog(((OrderGoodsDetailActivity) detail).getSupportFragmentManager(), "OrderGoodsDetailDialog");
        // One tap on iv_add, and then an expected cart rise of 2 and a total of 2, means the
        // dialog's quantity starts at 1.
        dialog.findViewById(R.id.iv_add).performClick();
        int before = inCart("2");
        dialog.findViewById(R.id.tv_add_shopping_cart).performClick();
        AppRun.settle();
        assertEquals("加入购物车 adds the chosen quantity", before + 2, inCart("2"));
        // tv_confirm must start BOrderActivity with the goods extra [{"id":"2","total":2}], the
        // same format confirmPage builds in the dealer tests. Robolectric only records that start.
        dialog.findViewById(R.id.tv_confirm).performClick();
        Intent started = org.robolectric.Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals(BOrderActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("[{\"id\":\"2\",\"total\":2}]", started.getStringExtra("goods"));
    }
}
