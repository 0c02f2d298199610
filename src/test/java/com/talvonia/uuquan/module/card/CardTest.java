/*
 * Covers the member card screens for three test accounts with different balances, on a screen set
 * to 360 by 2000 dp. myCards starts the fake server, logs in and opens MineCardActivity through
 * the Mine tab's tool entry. send requests a code, reads it back from the fake server's SMS
 * record, fills in the friend's number and the code, and submits. shareDialog then reads the
 * dialog tagged TransferCardActivity. The give test follows the lower balance into the history.
 * The transfer test checks the per-transfer message and the resend countdown. The last test walks
 * through each refusal in the order the screen checks its fields.
 */
package com.talvonia.uuquan.module.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.talvonia.uuquan.AppRun;
import com.talvonia.uuquan.MainActivity;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.module.card.activity.CardHistoryActivity;
import com.talvonia.uuquan.module.card.activity.MineCardActivity;
import com.talvonia.uuquan.module.card.activity.TransferCardActivity;
import com.talvonia.uuquan.module.card.fragment.GiveFragment;
import com.talvonia.uuquan.module.card.fragment.TransferFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** My cards: the balance, giving and transferring with a texted code, and the history. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h2000dp")
public class CardTest {

    /** 我的会员卡, opened from the Mine tab's tool 会员卡包. */
    private static MineCardActivity myCards(String mobile) {
        // server() is called here and again in send, where it returns the object holding
        // lastSmsCode; both calls must reach the same fake server state.
        AppRun.server();
        AppRun.login(mobile);
        // The tool entry must open MineCardActivity, or the cast fails.
        return (MineCardActivity) AppRun.block(MainActivity.MenuTab.MINE, "会员卡包");
    }

    private static List<String> texts(Activity a) {
        return AppRun.texts(a.getWindow().getDecorView());
    }

    /** Types the friend's mobile and the code the server texted to the user, then taps the button. */
    private static void send(TransferCardActivity screen, String own, String friend) {
        // A code has to be requested before it can be read, so tv_send is clicked and the request
        // settled first.
        AppRun.click(screen.findViewById(R.id.tv_send));
        AppRun.settle();
        ((EditText) screen.findViewById(R.id.et_phone)).setText(friend);
        ((EditText) screen.findViewById(R.id.et_code)).setText(AppRun.server().lastSmsCode(own));
        // Submits only after both the friend's number and the texted code are filled in.
        AppRun.click(screen.findViewById(R.id.btn_transfer));
        AppRun.settle();
    }

    private static List<String> shareDialog(Activity screen) {
        // Both the give and the transfer screens tag their share dialog TransferCardActivity.
        return AppRun.texts(AppRun.dialog((androidx.fragment.app.FragmentActivity) screen, "TransferCardActivity"));
    }

    @Test
    public void myCardsShowTheBalance() {
        MineCardActivity cards = myCards("13800000001");
        List<String> texts = texts(cards);
        // The printed texts let a failed assertion be compared with what was rendered.
        System.out.println("cards: " + texts);
        assertTrue(texts.contains("我的卡包"));
        assertTrue(texts.contains("我的权益卡"));
        // The first account starts with six usable cards, and the transfer button shows the same
        // count.
        assertTrue(texts.contains("剩余6张可用"));
        assertTrue(texts.contains("转让（6）"));
    }

    @Test
    public void giveSendsACardToAFriendAndTheHistoryListsIt() {
        MineCardActivity cards = myCards("13800000001");
        AppRun.click(cards.findViewById(R.id.btn_give));
        TransferCardActivity give = (TransferCardActivity) AppRun.next(cards);
        System.out.println("give: " + texts(give));
        assertTrue(texts(give).contains("赠送卡"));
        // The confirmation code goes to the user's own number, which the prompt shows.
        assertTrue(texts(give).contains("发送确认验证码到13800000001"));
        send(give, "13800000001", "13800000002");
        assertTrue(shareDialog(give).contains("赠送了一张会员卡"));

        MineCardActivity again = AppRun.open(MineCardActivity.class, new Intent());
        // After one give, a newly opened card screen shows 5, one less than the 6 above.
        assertEquals("5", ((android.widget.TextView) again.findViewById(R.id.tv_card_num)).getText().toString());
        AppRun.click(again.findViewById(R.id.tv_give));
        Activity history = AppRun.next(again);
        assertTrue(history instanceof CardHistoryActivity);
        List<String> rows = texts(history);
        System.out.println("history: " + rows);
        // The history row shows the friend's name and a quantity of one card.
        assertTrue(rows.contains("阿青"));
        assertTrue(rows.contains("1张"));

        AppRun.click(history.findViewById(R.id.tv_again_send));
        AppRun.settle();
        // Here the share dialog is tagged HistoryFragment; a missing dialog becomes a null list,
        // which the assertion message then shows.
        View shared = AppRun.dialog((CardHistoryActivity) history, "HistoryFragment");
        List<String> share = shared == null ? null : AppRun.texts(shared);
        // The resent share writes the count as the digit 1, unlike the give screen's wording
        // above.
        assertTrue("再次发送 shares the give again: " + share, share != null && share.contains("赠送了1张会员卡"));

        // Only the give and transfer fragments are checked: after the switch, just the transfer
        // fragment is visible.
        AppRun.click(history.findViewById(R.id.tv_transfer));
        AppRun.settle();
        for (androidx.fragment.app.Fragment f : ((CardHistoryActivity) history).getSupportFragmentManager().getFragments()) {
            if (f instanceof GiveFragment || f instanceof TransferFragment) {
                assertEquals("the transfer tab replaces the give tab", f instanceof TransferFragment, f.isVisible());
            }
        }
    }

    @Test
    public void transferSendsTheTypedNumberAndEachSuccessSharesItsOwnMessage() {
        MineCardActivity cards = myCards("13800000003");
        AppRun.click(cards.findViewById(R.id.btn_transfer));
        TransferCardActivity transfer = (TransferCardActivity) AppRun.next(cards);
        // The hint states the allowed count; its upper bound is 3 for this account and 1 for the
        // account in the last test.
        assertEquals("请输入1-3之间的整数", ((EditText) transfer.findViewById(R.id.et_transfer)).getHint().toString());
        ((EditText) transfer.findViewById(R.id.et_transfer)).setText("2");
        send(transfer, "13800000003", "13800000001");
        // The share text carries the number of cards just transferred, two here.
        assertTrue(shareDialog(transfer).contains("转让了2张会员卡"));
        // The share dialog is closed with its cancel text before the second round.
        AppRun.tap(transfer.getSupportFragmentManager().findFragmentByTag("TransferCardActivity").getView(), "取消");
        // A new code may be asked for once the 60 s countdown is over.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // After the countdown the send view reads resend, so send can request a second code.
        assertEquals("重新发送", ((android.widget.TextView) transfer.findViewById(R.id.tv_send)).getText().toString());

        ((EditText) transfer.findViewById(R.id.et_transfer)).setText("1");
        // The second transfer of one card shares its own count, not the first transfer's.
        send(transfer, "13800000003", "13800000001");
        assertTrue(shareDialog(transfer).contains("转让了1张会员卡"));
    }

    @Test
    public void emptyFieldsWrongCodeAndTooManyCardsAreRefused() {
        MineCardActivity cards = myCards("13800000002");
        AppRun.click(cards.findViewById(R.id.btn_transfer));
        TransferCardActivity transfer = (TransferCardActivity) AppRun.next(cards);
        ((EditText) transfer.findViewById(R.id.et_transfer)).setText("5");
        // Five is outside this account's range of 1 to 1, so the toast names the range before any
        // code is requested.
        AppRun.click(transfer.findViewById(R.id.btn_transfer));
        assertEquals("请输入1-1之间的整数", ShadowToast.getTextOfLatestToast());

        ((EditText) transfer.findViewById(R.id.et_transfer)).setText("1");
        AppRun.click(transfer.findViewById(R.id.btn_transfer));
        // With a valid count, the missing friend number is refused next, and after it the missing
        // code.
        assertEquals("请输入好友手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) transfer.findViewById(R.id.et_phone)).setText("13800000001");
        AppRun.click(transfer.findViewById(R.id.btn_transfer));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        AppRun.click(transfer.findViewById(R.id.tv_send));
        AppRun.settle();
        ((EditText) transfer.findViewById(R.id.et_code)).setText("wrong");
        AppRun.click(transfer.findViewById(R.id.btn_transfer));
        AppRun.settle();
        // A code the server never sent is refused with a toast, and no share dialog is added.
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertNull(transfer.getSupportFragmentManager().findFragmentByTag("TransferCardActivity"));
    }
}
