package com.talvonia.uuquan.module.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.talvonia.uuquan.AppRun;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.module.order.activity.BatchActivity;
import com.talvonia.uuquan.module.order.activity.CDOrderActivity;
import com.talvonia.uuquan.module.order.activity.CDOrderDetailActivity;
import com.talvonia.uuquan.module.order.activity.OneSendOrderActivity;
import com.talvonia.uuquan.module.order.fragment.CDOrderFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The store's orders (店铺订单): the status tabs, 我的/平台, shipping, detail, one-key shipping. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StoreOrderTest {

    @Before
    public void logIn() {
        AppRun.server();
        AppRun.login("13800000001");
    }

    /** Opened as CDOrderActivity.start(context, status) does, from the mine tab's store block. */
    private static CDOrderActivity open(String status) {
        Intent intent = new Intent().setClassName("com.talvonia.uuquan", CDOrderActivity.class.getName());
        intent.putExtra("status", status);
        return AppRun.open(CDOrderActivity.class, intent);
    }

    private static CDOrderFragment page(CDOrderActivity activity, int tab) {
        ViewPager vp = activity.findViewById(R.id.vp);
        return (CDOrderFragment) ((FragmentStatePagerAdapter) vp.getAdapter()).getItem(tab);
    }

    private static RecyclerView list(CDOrderActivity activity, int tab) {
        return page(activity, tab).getView().findViewById(R.id.rv);
    }

    @Test
    public void shipAnOrderThroughTheDeliverDialog() throws Exception {
        CDOrderActivity activity = open("2");
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.vp)).getCurrentItem());
        View row = OrderRun.row(list(activity, 1), "S202612020011");
        assertNotNull("the paid order waits under 待发货", row);
        AppRun.tap(row, "发货");
        View dialog = AppRun.dialog(page(activity, 1).getChildFragmentManager(), "layer");
        assertNotNull("发货 opens the deliver dialog", dialog);

        dialog.findViewById(R.id.tv_confirm).performClick();
        EditText code = dialog.findViewById(R.id.et_logistics_code);
        assertEquals("an empty tracking number is asked for", code.getHint().toString(), ShadowToast.getTextOfLatestToast());

        dialog.findViewById(R.id.cl_express).performClick();
        AppRun.pick(dialog, 2);
        assertEquals("快递公司：圆通速递", ((TextView) dialog.findViewById(R.id.tv_express_company_title)).getText().toString());
        code.setText("YT1000200030");
        dialog.findViewById(R.id.tv_confirm).performClick();
        AppRun.settle();

        assertNull("the shipped order leaves 待发货", OrderRun.row(list(activity, 1), "S202612020011"));
        JsonObject order = OrderRun.shop("api/order/newdetail", "order_id=11");
        assertEquals("2", order.get("status").getAsString());
        assertEquals("圆通速递", order.get("express").getAsString());
        assertEquals("YT1000200030", order.get("express_no").getAsString());
    }

    @Test
    public void platformToggleFiltersTheListAndBatchOpensTheOverview() {
        CDOrderActivity activity = open("5");
        assertNotNull(OrderRun.row(list(activity, 5), "S202612040013"));

        activity.findViewById(R.id.tv_platform).performClick();
        AppRun.settle();
        assertNull("no platform (报单) orders", OrderRun.row(list(activity, 5), "S202612040013"));
        activity.findViewById(R.id.tv_our).performClick();
        AppRun.settle();
        assertNotNull(OrderRun.row(list(activity, 5), "S202612040013"));

        activity.findViewById(R.id.tv_batch).performClick();
        Activity batch = AppRun.next(activity);
        assertTrue(batch instanceof BatchActivity);
        assertTrue(AppRun.texts(batch.getWindow().getDecorView()).contains("报单管理"));
    }

    @Test
    public void rowOpensTheStoreDetailWithTheRefund() {
        CDOrderActivity activity = open("5");
        OrderRun.row(list(activity, 5), "S202612040013").findViewById(R.id.cl_contain).performClick();
        Activity detail = AppRun.next(activity);
        assertTrue(detail instanceof CDOrderDetailActivity);
        List<String> texts = AppRun.texts(detail.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("收货人：赵山 13800000003"));
        assertTrue(texts.toString(), texts.contains("售后订单编号：R202612060001"));
        assertTrue(texts.toString(), texts.contains("退款理由：毛巾有破损"));
    }

    @Test
    public void oneKeyShippingPickerChoiceShowsAndGoesToPay() {
        Intent intent = new Intent().setClassName("com.talvonia.uuquan", OneSendOrderActivity.class.getName());
        intent.putExtra("id", "13");
        OneSendOrderActivity activity = AppRun.open(OneSendOrderActivity.class, intent);
        List<String> texts = AppRun.texts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("收货人：赵山  13800000003"));
        assertTrue(texts.toString(), texts.contains("竹纤维毛巾 3条"));
        TextView price = activity.findViewById(R.id.tv_express_price);
        assertTrue(price.getText().toString(), price.getText().toString().startsWith("快递：¥"));

        price.performClick();
        List<String> options = OrderRun.pickerTexts(activity);
        assertEquals(2, options.size());
        AppRun.pick(activity, 1);
        assertEquals(options.get(1), price.getText().toString());
        assertTrue(price.getText().toString().startsWith("货运：¥"));

        activity.findViewById(R.id.tv_buy).performClick();
        AppRun.settle();
        assertNull("payment stays off: no leave-for-the-mini-program dialog",
                AppRun.dialog(activity, "showPay2"));
    }

    @Test
    public void unpaidOrderButtonOpensTheBatchPayTab() throws Exception {
        AppRun.login("13800000003");
        String id = OrderRun.placeShopOrder("6");
        String orderNo = OrderRun.shop("api/order/newdetail", "order_id=" + id).get("order_no").getAsString();
        AppRun.login("13800000001");
        CDOrderActivity activity = open("0");
        AppRun.tap(OrderRun.row(list(activity, 0), orderNo).findViewById(R.id.rv_button), "待付款");
        Intent started = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("com.talvonia.uuquan.module.order.activity.BatchMyunorderActivity", started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("position", 0));
    }
}
