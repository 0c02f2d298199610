/*
 * Opens 我的U米 as the anchor and checks four things: the commission label, the default period, a
 * picked period and the rules dialog. The expected period strings are built from LocalDate.now(),
 * so they follow the current date of the machine running the test.
 */
package com.talvonia.uuquan.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;

import com.talvonia.uuquan.AppRun;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.module.main.activity.UMActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.time.LocalDate;

/** 我的U米 (UMActivity): the commission of a period and the period picker; the rules dialog. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class UMTest {

    @Test
    public void showsTheCommissionAndAPickedPeriodAsksAgain() {
        AppRun.server();
        AppRun.login("13800000001");
        UMActivity a = Api.started(UMActivity::start);
        assertEquals("带货佣金", ((TextView) a.findViewById(R.id.tv_um_title)).getText().toString());
        assertEquals("0.00", ((TextView) a.findViewById(R.id.tv_commission)).getText().toString());
        TextView period = a.findViewById(R.id.tv_select_time);
        String today = LocalDate.now().toString();
        // Before any pick, the period shows 全部 on the first line and today's date on the second.
        assertEquals("全部\n" + today, period.getText().toString());

        period.performClick();
        AppRun.settle();
        View decor = a.getWindow().getDecorView();
        // Setting the first wheel to 1 and pressing 确定 sets the start to seven days back, so the
        // text reads today minus seven days over today.
        AppRun.wheels(decor).get(0).setValue(1);
        AppRun.press(decor, "确定");
        assertEquals(LocalDate.now().minusDays(7) + "\n" + today, period.getText().toString());

        // iv_info opens MyNoticeDialog, which shows U米规则.
        a.findViewById(R.id.iv_info).performClick();
        AppRun.settle();
        assertNotNull(AppRun.find(AppRun.dialog(a, "MyNoticeDialog"), "U米规则"));
    }
}
