/*
 * Tests the screens behind the Mine tab's head figures. Each test starts from MineRun.mineTab and
 * opens a screen with tapNext. For the U-coin screen, the test checks five shown figures and picks
 * 1–30 November 2026 on EarnRecordSelectTimeActivity. It hands that result back with
 * receiveResult, then compares the log under the default balance with the log after clicking
 * tv_uymoney. The stock and member-card screens are opened in turn from the same main activity. A
 * second account checks that empty balances are hidden and that the log shows its empty text.
 */
package com.talvonia.uuquan.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.talvonia.uuquan.AppRun;
import com.talvonia.uuquan.MainActivity;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.module.mine.activity.EarnRecordSelectTimeActivity;
import com.talvonia.uuquan.module.mine.activity.MineStockActivity;
import com.talvonia.uuquan.module.mine.activity.UCoinActivity;
import com.talvonia.uuquan.module.mine.activity.UseCardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.List;

/** The screens behind the Mine tab's head figures: U-coin (云仓U币), stock and the member card. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w400dp-h2400dp")
public class MineAccountsTest {

    @Test
    public void uCoinShowsBalancesAndFiltersTheLog() {
        MainActivity main = MineRun.mineTab("13800000001");
        // ll_ujmoney is the head figure that leads to UCoinActivity.
        Activity coin = MineRun.tapNext(main, R.id.ll_ujmoney);
        assertTrue(coin instanceof UCoinActivity);
        List<String> texts = AppRun.texts(coin.getWindow().getDecorView());
        // texts.contains compares whole strings, so each figure must match one TextView exactly;
        // 20 has no decimals while the others have two.
        for (String shown : new String[]{"50.00", "80.00", "30.00", "20", "120.00"}) {
            assertTrue(shown + " in " + texts, texts.contains(shown));
        }
        Activity select = MineRun.tapNext(coin, R.id.tv_select_time);
        // chooseDays picks the start and end days, taps 完成 and asserts the screen finishes with
        // RESULT_OK. It returns that result Intent.
        Intent chosen = MineRun.chooseDays(select, "2026年", "11月", "1日", "30日");
        // receiveResult delivers the Intent to coin's onActivityResult as if the time screen had
        // returned. The request Intent names EarnRecordSelectTimeActivity so that it matches the
        // activity coin started.
        shadowOf(coin).receiveResult(new Intent(coin, EarnRecordSelectTimeActivity.class), Activity.RESULT_OK, chosen);
        AppRun.settle();
        // The first balance (U金) is chosen at the start.
        List<String> rows = AppRun.texts(coin.findViewById(R.id.rv));
        // Under the first balance, 推广奖励 +50.00 appears in the November log while 下单抵扣 does not.
        assertTrue(rows.toString(), rows.contains("推广奖励") && rows.contains("+50.00"));
        assertFalse(rows.toString(), rows.contains("下单抵扣"));

        // Clicking tv_uymoney swaps the balance, and the same log must then list 下单抵扣 -20.00 and
        // no longer 推广奖励.
        coin.findViewById(R.id.tv_uymoney).performClick();
        AppRun.settle();
        rows = AppRun.texts(coin.findViewById(R.id.rv));
        assertTrue(rows.toString(), rows.contains("下单抵扣") && rows.contains("-20.00"));
        assertFalse(rows.toString(), rows.contains("推广奖励"));
    }

    @Test
    public void stockAndMemberCard() {
        MainActivity main = MineRun.mineTab("13800000001");
        // The stock screen's list must hold a row reading 通用库存.
        Activity stock = MineRun.tapNext(main, R.id.ll_stock);
        assertTrue(stock instanceof MineStockActivity);
        List<String> rows = AppRun.texts(stock.findViewById(R.id.rv));
        assertTrue(rows.toString(), rows.contains("通用库存"));

        // The card screen is opened from main while the stock screen is still open; nothing is
        // finished in between.
        Activity card = MineRun.tapNext(main, R.id.tv_card);
        assertTrue(card instanceof UseCardActivity);
        List<String> texts = AppRun.texts(card.getWindow().getDecorView());
        // 会员码：6 must equal one shown text exactly, since contains is list membership, not
        // substring search.
        assertTrue(texts.toString(), texts.contains("权益卡") && texts.contains("到店出示二维码核销") && texts.contains("会员码：6"));
    }

    @Test
    public void emptyBalancesAreHiddenAndTheLogIsEmpty() {
        MainActivity main = MineRun.mineTab("13900000061");
        Activity coin = MineRun.tapNext(main, R.id.ll_ujmoney);
        // For this account, each of the five views must be GONE, while tv_ujmoney stays VISIBLE.
        for (int id : new int[]{R.id.tv_utmoney_title, R.id.tv_utmoney, R.id.tv_stock_title, R.id.tv_stock, R.id.tv_actmoney_title}) {
            assertEquals(View.GONE, coin.findViewById(id).getVisibility());
        }
        assertEquals(View.VISIBLE, coin.findViewById(R.id.tv_ujmoney).getVisibility());
        assertTrue(AppRun.texts(coin.findViewById(R.id.rv)).contains("暂无数据"));
    }
}
