package com.talvonia.uuquan.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.talvonia.uuquan.AppRun;
import com.talvonia.uuquan.MainActivity;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.module.mine.activity.EarnRecordActivity;
import com.talvonia.uuquan.module.mine.activity.EarnRecordSelectTimeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The earnings record (收益记录) and its time screen, opened from the Mine tab's 我的收益 row. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w400dp-h2400dp")
public class EarnRecordTest {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void chosenTimeReachesTheListenerAndTheServer() {
        MainActivity main = MineRun.mineTab("13800000001");
        Activity earn = MineRun.tapNext(main, R.id.tv_record);
        assertTrue(earn instanceof EarnRecordActivity);
        // The figures are the server's share detail (other areas' tests may move this user's money).
        String detail = MineRun.call("api/order/share-detail");
        assertTrue(detail, detail.contains("\"commission\":\"" + text(earn, R.id.tv_money) + "\""));
        assertTrue(detail, detail.contains("\"dongjie_money\":\"" + text(earn, R.id.tv_dongjie_money) + "\""));

        Activity select = MineRun.tapNext(earn, R.id.tv_select_time);
        assertTrue(select instanceof EarnRecordSelectTimeActivity);
        Intent chosen = MineRun.chooseDays(select, "2026年", "11月", "1日", "30日");
        assertEquals("2026-11-01", text(select, R.id.et_first_time));
        assertEquals("2026-11-30", chosen.getStringExtra("last_time"));

        shadowOf(earn).receiveResult(new Intent(earn, EarnRecordSelectTimeActivity.class), Activity.RESULT_OK, chosen);
        AppRun.settle();
        assertEquals("2026-11-01\n2026-11-30", text(earn, R.id.tv_select_time));
        // The server keeps only November's earning: the one from 阿青, not the December one.
        List<String> rows = AppRun.texts(earn.findViewById(R.id.rv_earn));
        assertTrue(rows.toString(), rows.contains("E1") && rows.contains("阿青") && rows.contains("+12.50"));
        assertFalse(rows.toString(), rows.contains("E2"));
    }

    @Test
    public void timeScreenRulesAndTheKindPicker() {
        MainActivity main = MineRun.mineTab("13800000001");
        Activity earn = MineRun.tapNext(main, R.id.tv_record);
        Activity select = MineRun.tapNext(earn, R.id.tv_select_time);
        select.findViewById(R.id.tv_finish).performClick();
        assertEquals("请选择开始时间", ShadowToast.getTextOfLatestToast());
        // A start day can be moved later: the start picker reaches up to today, not the last pick.
        select.findViewById(R.id.et_first_time).performClick();
        MineRun.pickDay(select, "2026年", "11月", "3日");
        select.findViewById(R.id.et_first_time).performClick();
        MineRun.pickDay(select, "2026年", "11月", "5日");
        assertEquals("2026-11-05", text(select, R.id.et_first_time));
        select.findViewById(R.id.tv_finish).performClick();
        assertEquals("请选择结束时间", ShadowToast.getTextOfLatestToast());
        // The end picker starts at the chosen start day; the same day is refused.
        select.findViewById(R.id.et_last_time).performClick();
        MineRun.pickDay(select, "2026年", "11月", "5日");
        select.findViewById(R.id.tv_finish).performClick();
        assertEquals("开始时间和结束时间不能同一天", ShadowToast.getTextOfLatestToast());
        assertFalse(select.isFinishing());
        // An end day can be moved earlier, down to the start day, not only down to the last end pick.
        select.findViewById(R.id.et_last_time).performClick();
        MineRun.pickDay(select, "2026年", "11月", "20日");
        select.findViewById(R.id.et_last_time).performClick();
        MineRun.pickDay(select, "2026年", "11月", "12日");
        assertEquals("2026-11-12", text(select, R.id.et_last_time));

        // 提现明细 asks the server for withdrawals only; this user has none.
        earn.findViewById(R.id.tv_select_withdraw).performClick();
        View decor = earn.getWindow().getDecorView();
        MineRun.turn(AppRun.wheels(decor).get(0), "提现明细");
        MineRun.text(decor, "确定").performClick();
        AppRun.settle();
        assertEquals("提现明细", text(earn, R.id.tv_select_withdraw));
        List<String> rows = AppRun.texts(earn.findViewById(R.id.rv_earn));
        assertTrue(rows.toString(), rows.contains("暂无数据"));
    }
}
