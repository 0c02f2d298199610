/*
 * A Robolectric test opens IntegralActivity from an empty Intent and checks its title and its
 * three list rows. It then follows the convert link to DiscountActivity and checks that screen's
 * tab labels together with their counts.
 */
package com.talvonia.uuquan.module.integral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.uuquan.AppRun;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.module_medicine.Go;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** Points detail (nothing starts it: opened by its Intent) and the exchange centre it leads to. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class IntegralTest {

    @Test
    public void pointsDetailLeadsToTheExchangeCentre() {
        AppRun.server();
        Activity points = AppRun.open(IntegralActivity.class, new Intent());
        assertEquals("积分明细", ((TextView) points.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(3, Go.rows((RecyclerView) points.findViewById(R.id.rvList)).size());
        // AppRun.next returns the activity the click started, and the instanceof check confirms it
        // is the exchange screen.
        AppRun.click(points.findViewById(R.id.tv_integral_convert));
        Activity exchange = AppRun.next(points);
        assertTrue(exchange instanceof DiscountActivity);
        String shown = Go.text(exchange.getWindow().getDecorView());
        // The whole decor view's text is searched, so the labels pass wherever the tabs place
        // them. The counts in brackets are part of each label's text.
        assertTrue(shown, shown.contains("兑换中心") && shown.contains("实体（1）") && shown.contains("商城（2）"));
    }
}
