/*
 * Checks withdrawing commission. The earnings record screen leads to the withdraw screen, which
 * shows the bound card and checks the amount. Once the server accepts, it finishes with a result
 * that makes the record reload. A card is bound through a direct server call after login, with the
 * same card data in every test. Another test follows a signed card from the My earnings row to the
 * withdraw record, and the rules test walks each refusal in order.
 */
package com.talvonia.uuquan.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.talvonia.uuquan.AppRun;
import com.talvonia.uuquan.MainActivity;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.module.mine.activity.WithdrawActivity;
import com.talvonia.uuquan.module.mine.activity.WithdrawRecordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Withdraw (提现) from the earnings record, and its record. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w400dp-h2400dp")
public class WithdrawTest {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The bank card is bound on another area's screen; here it is set up on the server. */
    private static void bindCard(String name) {
        MineRun.call("api/inviter/bind-card", "account_name", name, "account_no", "6222020200112233",
                "phone", "13911112222", "cert_no", "110101198802200033");
    }

    /**
     * Opens the record from the tab's tv_record, then its withdraw button, and returns the
     * withdraw screen.
     */
    private static Activity withdrawScreen(MainActivity main) {
        Activity earn = MineRun.tapNext(main, R.id.tv_record);
        return MineRun.tapNext(earn, R.id.tv_withdraw);
    }

    @Test
    public void withdrawMovesCommissionAndShowsInTheRecords() {
        MainActivity main = MineRun.mineTab("13800000003");
        bindCard("赵山");
        Activity earn = MineRun.tapNext(main, R.id.tv_record);
        // The record's balance is read before withdrawing, and the all button must fill in that
        // same amount, within 0.001.
        double before = Double.parseDouble(text(earn, R.id.tv_money));
        Activity withdraw = MineRun.tapNext(earn, R.id.tv_withdraw);
        assertTrue(withdraw instanceof WithdrawActivity);
        assertEquals("账户名：赵山", text(withdraw, R.id.tv_name));
        assertEquals("账户卡号：6222020200112233", text(withdraw, R.id.tv_bank_code));
        EditText money = withdraw.findViewById(R.id.et_money);
        withdraw.findViewById(R.id.tv_all).performClick();
        assertEquals(before, Double.parseDouble(money.getText().toString()), 0.001);

        // Withdrawing 20 finishes the screen with RESULT_OK.
        money.setText("20");
        withdraw.findViewById(R.id.tv_withdraw).performClick();
        AppRun.settle();
        assertTrue(withdraw.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(withdraw).getResultCode());
        // The result is handed to the record by hand, which reloads it: a balance of 100.00
        // becomes 80.00, and a -20.00 row appears.
        shadowOf(earn).receiveResult(new Intent(earn, WithdrawActivity.class), Activity.RESULT_OK, null);
        AppRun.settle();
        assertEquals(String.format("%.2f", before - 20), text(earn, R.id.tv_money));
        assertTrue(AppRun.texts(earn.findViewById(R.id.rv_earn)).contains("-20.00"));

        // While the first withdrawal is pending, a second tap is refused with a toast and starts
        // no screen.
        earn.findViewById(R.id.tv_withdraw).performClick();
        AppRun.settle();
        assertEquals("上一笔提现审核中，审核完成后可再次提现", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(earn).getNextStartedActivity());
    }

    @Test
    public void aSignedCardWithdrawsFromMyEarningsWhereTheRecordShowsThePendingWithdrawal() {
        // This account already has a signed card and a pending 10.00 withdrawal, which the record
        // lists as under review.
        MainActivity main = MineRun.mineTab("13800000002");
        Activity myEarn = MineRun.tapNext(main, MineRun.rowOf(MineRun.mineList(main), "我的收益"));
        Activity withdraw = MineRun.tapNext(myEarn, R.id.tv_withdraw);
        assertTrue(withdraw instanceof WithdrawActivity);
        assertEquals("账户名：李青", text(withdraw, R.id.tv_name));
        Activity record = MineRun.tapNext(withdraw, R.id.tv_withdraw_record);
        assertTrue(record instanceof WithdrawRecordActivity);
        List<String> rows = AppRun.texts(record.findViewById(R.id.rv));
        assertTrue(rows.toString(), rows.contains("提现（审核中）") && rows.contains("-10.00"));
    }

    @Test
    public void withdrawRules() {
        MainActivity main = MineRun.mineTab("13900000041");
        Activity withdraw = withdrawScreen(main);
        EditText money = withdraw.findViewById(R.id.et_money);
        // Without a card the request is refused before the amount is checked.
        money.setText("20");
        withdraw.findViewById(R.id.tv_withdraw).performClick();
        assertEquals("请先绑定银行卡", ShadowToast.getTextOfLatestToast());

        bindCard("新用户");
        // A new withdraw screen is opened after binding, and the remaining checks run on it.
        withdraw = withdrawScreen(main);
        money = withdraw.findViewById(R.id.et_money);
        // 5 is below the 10.0 minimum and 6000 above the 5000.0 maximum; both toasts are asserted
        // without a settle.
        money.setText("5");
        withdraw.findViewById(R.id.tv_withdraw).performClick();
        assertEquals("提现金额不得小于10.0元", ShadowToast.getTextOfLatestToast());
        money.setText("6000");
        withdraw.findViewById(R.id.tv_withdraw).performClick();
        assertEquals("提现金额不得大于5000.0元", ShadowToast.getTextOfLatestToast());
        // Within the limits the server still refuses more than the commission.
        money.setText("20");
        // 20 passes both limits but is more than this new account's commission, so the refusal
        // comes only after settle and the screen stays open.
        withdraw.findViewById(R.id.tv_withdraw).performClick();
        AppRun.settle();
        assertEquals("可提现金额不足", ShadowToast.getTextOfLatestToast());
        assertTrue(!withdraw.isFinishing());
    }
}
