/*
 * Robolectric tests that drive the dealer purchase-order screens and check what they do on the
 * server through OrderRun.post. Each test begins logged in, opens an activity with an explicit
 * Intent through AppRun.open, clicks views by id and lets pending work run with AppRun.settle.
 * Results are read from toasts, view texts, dialogs and the server's order_list and info answers.
 * Server state changes within a test, so order counts are taken before an action and compared
 * after it. The h1200dp qualifier gives a 1200dp-tall screen, so more list rows are laid out as
 * children for OrderRun.row to scan.
 */
package com.talvonia.uuquan.module.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talvonia.uuquan.AppRun;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.account.AccountManager;
import com.talvonia.uuquan.module.order.activity.BOrderActivity;
import com.talvonia.uuquan.module.order.activity.BOrderPaySuccessActivity;
import com.talvonia.uuquan.module.order.activity.DealerOrderActivity;
import com.talvonia.uuquan.module.order.activity.ZmOrderInfoActivity;
import com.talvonia.uuquan.module.order.fragment.DealerOrderFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.util.List;

/** The dealer's purchase orders: confirm and submit (BOrder), pay-success page, order list, detail and its express. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "h1200dp")
public class DealerOrderTest {

    /**
     * Runs before each test. The server is reached first, and then the first dealer account logs
     * in; the API calls below read that account's token from AccountManager.
     */
    @Before
    public void logIn() {
        AppRun.server();
        AppRun.login("13800000001");
    }

    /** Opened as BOrderActivity.start(context, goods) does from the dealer cart (goods as its JSON). */
    private static BOrderActivity confirmPage(String goods) {
        // The goods extra is a JSON array of {id, total} entries.
        Intent intent = new Intent().setClassName("com.talvonia.uuquan", BOrderActivity.class.getName());
        intent.putExtra("goods", goods);
        return AppRun.open(BOrderActivity.class, intent);
    }

    /**
     * Posts with an empty status and returns data.list. The tests below read the new order at
     * index 0, so they need order_list to put the newest order first.
     */
    private static JsonArray zmOrders() throws Exception {
        String token = AccountManager.getInstance().getAccount().token;
        return OrderRun.post("api/zmorder/order_list", "token=" + token + "&status=").getAsJsonObject("data").getAsJsonArray("list");
    }

    @Test
    public void confirmPickExpressAndPaymentThenSubmit() throws Exception {
        // The count is taken before any click, so the test can show that a refused submit creates
        // no order and a full submit creates exactly one.
        int before = zmOrders().size();
        // Asks for two pieces of goods 1. The page shows the logged-in dealer's own consignee and
        // the goods' name.
        BOrderActivity activity = confirmPage("[{\"id\":\"1\",\"total\":2}]");
        List<String> texts = AppRun.texts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("收货人：王小优  13800000001"));
        assertTrue(texts.toString(), texts.contains("补水面膜 10片装"));

        // The fee starts at the first option, 快递 at 8.00. Clicking it opens a picker, and picking
        // row 1 switches to 货运 at 30.00.
        TextView express = activity.findViewById(R.id.tv_express_price);
        assertEquals("快递：¥8.00", express.getText().toString());
        express.performClick();
        AppRun.pick(activity, 1);
        assertEquals("货运：¥30.00", express.getText().toString());
        // Committing without a payment method only shows a toast, and the server's order count
        // must stay the same.
        activity.findViewById(R.id.tv_commit).performClick();
        AppRun.settle();
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        assertEquals(before, zmOrders().size());

        TextView payment = activity.findViewById(R.id.tv_chose_payment);
        payment.performClick();
        // Picker row 0 is 现金支付.
        AppRun.pick(activity, 0);
        assertEquals("现金支付", payment.getText().toString());

        activity.findViewById(R.id.tv_commit).performClick();
        AppRun.settle();
        assertNotNull("a total to pay asks to leave for the mini program",
                AppRun.dialog(activity, "MyAlertDialog"));
        // The count grows by exactly one. The goods name and total 2 of the newest order match the
        // two pieces of goods 1 that were sent.
        JsonArray orders = zmOrders();
        assertEquals(before + 1, orders.size());
        JsonObject order = orders.get(0).getAsJsonObject();
        assertEquals("补水面膜 10片装", order.getAsJsonArray("goods").get(0).getAsJsonObject().get("goodsname").getAsString());
        assertEquals("2", order.getAsJsonArray("goods").get(0).getAsJsonObject().get("total").getAsString());
        String token = AccountManager.getInstance().getAccount().token;
        assertEquals("the chosen 货运 is the order's fee", "30.00", OrderRun.post("api/zmorder/info", "token=" + token + "&id=" + order.get("id").getAsString())
                .getAsJsonObject("data").getAsJsonObject("info").get("sendfee").getAsString());
    }

    @Test
    public void orderingForASubAgentNeedsTheAgentThenAnAddress() {
        // Goods 3, one piece. tv_sub switches the page to ordering for a sub-agent, and committing
        // at once is refused because no agent is chosen yet.
        BOrderActivity activity = confirmPage("[{\"id\":\"3\",\"total\":1}]");
        activity.findViewById(R.id.tv_sub).performClick();
        AppRun.settle();
        activity.findViewById(R.id.tv_commit).performClick();
        assertEquals("请选择需要订货的下级代理", ShadowToast.getTextOfLatestToast());

        TextView chosen = activity.findViewById(R.id.tv_chose_sub_user);
        // The agent picker's first wheel is read, and the row index is looked up by its text, so
        // the test does not depend on where the server lists that agent.
        chosen.performClick();
        AppRun.settle();
        List<String> agents = OrderRun.pickerTexts(activity);
        assertTrue(String.valueOf(agents), agents.contains("赵山 13800000003"));
        AppRun.pick(activity, agents.indexOf("赵山 13800000003"));
        assertEquals("赵山 13800000003", chosen.getText().toString());

        activity.findViewById(R.id.tv_commit).performClick();
        assertEquals("the own address is dropped for a sub-agent's order", "请选择地址", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void paySuccessLeadsToTheListWhereAnOrderIsCancelledAndOpened() throws Exception {
        // Places the order straight through order_pay. The goods and address JSON are URL-encoded
        // because they travel in a form body, and the answer gives only the order id.
        String token = AccountManager.getInstance().getAccount().token;
        String address = "{\"name\":\"王小优\",\"mobile\":\"13800000001\",\"province\":\"北京市\",\"city\":\"北京市\",\"district\":\"朝阳区\",\"detail\":\"望京街道 1 号\"}";
        String id = OrderRun.post("api/zmorder/order_pay", "token=" + token + "&goods=" + URLEncoder.encode("[{\"id\":\"5\",\"total\":1}]", "UTF-8")
                + "&address=" + URLEncoder.encode(address, "UTF-8")).getAsJsonObject("data").get("order_id").getAsString();
        // The order number shown in the list comes from matching the id in order_list. If nothing
        // matches, orderNo stays empty, and OrderRun.row then returns the first row, because every
        // string contains "".
        String orderNo = "";
        for (JsonElement e : zmOrders()) {
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) {
                orderNo = e.getAsJsonObject().get("orderno").getAsString();
            }
        }

        // The pay-success page needs no extras. Its tv_query_detail button is expected to start
        // DealerOrderActivity.
        BOrderPaySuccessActivity success = AppRun.open(BOrderPaySuccessActivity.class, new Intent());
        success.findViewById(R.id.tv_query_detail).performClick();
        Activity next = AppRun.next(success);
        assertTrue(next instanceof DealerOrderActivity);
        ViewPager vp = next.findViewById(R.id.vp);
        assertEquals("全部", vp.getAdapter().getPageTitle(0).toString());
        // The test needs getItem(0) to return the fragment the pager already shows, because it
        // reads that fragment's view.
        DealerOrderFragment all = (DealerOrderFragment) ((FragmentStatePagerAdapter) vp.getAdapter()).getItem(0);
        RecyclerView list = all.getView().findViewById(R.id.rv);
        View row = OrderRun.row(list, orderNo);
        assertNotNull("the new order is listed", row);

        // Cancelling goes through a confirm dialog tagged OrderCancel in the fragment's child
        // manager. The row is then looked up again, because the list is rebound after the change.
        AppRun.tap(row, "取消订单");
        OrderRun.confirm(all.getChildFragmentManager(), "OrderCancel");
        row = OrderRun.row(list, orderNo);
        assertTrue(AppRun.texts(row).toString(), AppRun.texts(row).contains("已取消"));

        // The row's cl_contain area starts ZmOrderInfoActivity, which is found as the next
        // activity started from the list.
        row.findViewById(R.id.cl_contain).performClick();
        Activity info = AppRun.next(next);
        assertTrue(info instanceof ZmOrderInfoActivity);
        String shown = AppRun.texts(info.getWindow().getDecorView()).toString();
        assertTrue(shown, shown.contains("订单编号：" + orderNo));
        // Goods 5 is shown under this name.
        assertTrue(shown, shown.contains("竹纤维毛巾 3条"));
    }

    @Test
    public void aShippedOrderListsItsExpressToCopy() {
        // Switches to the second account. Its order list must hold the shipped order Z202612050031
        // with two express entries.
        AppRun.login("13800000003");
        DealerOrderActivity activity = AppRun.open(DealerOrderActivity.class,
                new Intent().setClassName("com.talvonia.uuquan", DealerOrderActivity.class.getName()));
        ViewPager vp = activity.findViewById(R.id.vp);
        DealerOrderFragment all = (DealerOrderFragment) ((FragmentStatePagerAdapter) vp.getAdapter()).getItem(0);
        View row = OrderRun.row(all.getView().findViewById(R.id.rv), "Z202612050031");
        assertTrue(AppRun.texts(row).toString(), AppRun.texts(row).contains("已发货"));
        row.findViewById(R.id.cl_contain).performClick();
        ZmOrderInfoActivity info = (ZmOrderInfoActivity) AppRun.next(activity);
        RecyclerView express = info.findViewById(R.id.rv_express);
        assertTrue(AppRun.texts(express).toString(), AppRun.texts(express).containsAll(List.of("顺丰速运", "SF2026120531", "中通快递", "ZT2026120531")));
        // Child 1 is the second express row, so the number copied to the clipboard must be the
        // second company's tracking number.
        express.getChildAt(1).findViewById(R.id.tv_copy).performClick();
        android.content.ClipboardManager clip = (android.content.ClipboardManager) info.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals("ZT2026120531", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void filterByConsigneeAndStatusSwitchesToThatTab() throws Exception {
        // Goods 6 is ordered and then cancelled at once through the API, so the consignee has at
        // least one 已取消 order for the filter to find.
        String token = AccountManager.getInstance().getAccount().token;
        String address = "{\"name\":\"王小优\",\"mobile\":\"13800000001\",\"province\":\"北京市\",\"city\":\"北京市\",\"district\":\"朝阳区\",\"detail\":\"望京街道 1 号\"}";
        String id = OrderRun.post("api/zmorder/order_pay", "token=" + token + "&goods=" + URLEncoder.encode("[{\"id\":\"6\",\"total\":1}]", "UTF-8")
                + "&address=" + URLEncoder.encode(address, "UTF-8")).getAsJsonObject("data").get("order_id").getAsString();
        OrderRun.post("api/zmorder/order_cancel", "token=" + token + "&id=" + id);

        DealerOrderActivity activity = AppRun.open(DealerOrderActivity.class,
                new Intent().setClassName("com.talvonia.uuquan", DealerOrderActivity.class.getName()));
        // tv_filtrate shows a dialog tagged FiltrateDialog that holds a consignee field and a
        // status picker.
        activity.findViewById(R.id.tv_filtrate).performClick();
        AppRun.settle();
        View dialog = AppRun.dialog(activity, "FiltrateDialog");
        ((android.widget.EditText) dialog.findViewById(R.id.et_consignee)).setText("王小优");
        dialog.findViewById(R.id.tv_status).performClick();
        // The test relies on picker row 5 being 已取消 and on the query moving the pager to tab 5.
        AppRun.pick(dialog, 5);
        assertEquals("已取消", ((TextView) dialog.findViewById(R.id.tv_status)).getText().toString());
        dialog.findViewById(R.id.tv_query).performClick();
        AppRun.settle();

        ViewPager vp = activity.findViewById(R.id.vp);
        assertEquals(5, vp.getCurrentItem());
        DealerOrderFragment cancelled = (DealerOrderFragment) ((FragmentStatePagerAdapter) vp.getAdapter()).getItem(5);
        RecyclerView list = cancelled.getView().findViewById(R.id.rv);
        // The cancelled tab must list 已取消 rows and no 待付款 text.
        assertTrue(AppRun.texts(list).toString(), AppRun.texts(list).contains("已取消"));
        assertTrue(AppRun.texts(list).toString(), !AppRun.texts(list).contains("待付款"));
    }
}
