/*
 * Drives the earnings screen and the bank-card binding form under Robolectric. The first test
 * reads the three amount fields and collects the MyEarnFragment pages from the fragment manager.
 * It compares the row text of the first page with the second after moving the ViewPager, then
 * follows the withdraw button to the binding screen. The second test walks the form through each
 * validation toast in turn and feeds two image picks back as gallery results. It sends the code
 * and reads the stored card back from the server. It then covers the missing code, the unticked
 * agreement and the agreement link before a successful commit.
 */
package com.talvonia.uuquan.module.earn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.talvonia.uuquan.AppRun;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.module.ShowHtml5Activity;
import com.talvonia.uuquan.module.earn.activity.BindBankActivity;
import com.talvonia.uuquan.module.earn.activity.MyEarnActivity;
import com.talvonia.uuquan.module.earn.activity.MyWebViewActivity;
import com.talvonia.uuquan.module.earn.fragment.MyEarnFragment;
import com.talvonia.uuquan.module_medicine.Go;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/** My earnings with its two lists, and binding a bank card (ID photos, SMS code, agreement). */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class EarnTest {

    /**
     * Reads a TextView's text by id. A view of another type throws ClassCastException, and an id
     * absent from the layout gives a null view and a NullPointerException.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void earningsShowTheServersTotalsAndBothListsThenWithdrawAsksForACard() {
        AppRun.login("13800000001");
        Activity earn = AppRun.open(MyEarnActivity.class, new Intent());
        assertEquals("350.00", text(earn, R.id.tv_money));
        assertEquals("12.50", text(earn, R.id.tv_total_earnings));
        assertEquals("30.00", text(earn, R.id.tv_already_withdraw));
        // Fragments are kept in fragment-manager order, and any fragment that is not a
        // MyEarnFragment is skipped. tabs.get(0) and tabs.get(1) therefore rely on that order
        // matching the ViewPager's first and second pages.
        java.util.List<MyEarnFragment> tabs = new ArrayList<>();
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) earn).getSupportFragmentManager().getFragments()) {
            if (f instanceof MyEarnFragment) {
                tabs.add((MyEarnFragment) f);
            }
        }
        String all = rowsText(tabs.get(0));
        assertTrue(all, all.contains("阿青") && all.contains("+12.50") && all.contains("大山") && all.contains("+30.00"));
        ((ViewPager) earn.findViewById(R.id.vp)).setCurrentItem(1);
        // Moving to page 1 and settling lets the second list lay out its rows before they are
        // read. One name that the first page shows is expected to be absent from the second, so
        // the second page lists fewer rows.
        AppRun.settle();
        String unsettled = rowsText(tabs.get(1));
        assertTrue(unsettled, unsettled.contains("大山") && unsettled.contains("13800000003") && !unsettled.contains("阿青"));

        assertEquals("提现绑卡", text(earn, R.id.tv_withdraw));
        AppRun.click(earn.findViewById(R.id.tv_withdraw));
        assertTrue(AppRun.next(earn) instanceof BindBankActivity);
    }

    /**
     * Joins the text of each row of the tab's rv into one string with " / " separators. Callers
     * also use that string as the assertion message, so a failure shows every row. tab.getView()
     * must be non-null, so the fragment's view has to exist already.
     */
    private static String rowsText(MyEarnFragment tab) {
        StringBuilder out = new StringBuilder();
        for (android.view.View row : Go.rows((RecyclerView) tab.getView().findViewById(R.id.rv))) {
            out.append(Go.text(row)).append(" / ");
        }
        return out.toString();
    }

    /** Picks an image file in the gallery that the screen opened, as PictureSelector hands it back. */
    private static void pick(Activity bind, int button) throws IOException {
        // A real 4x4 PNG is written to a temp file, so the path handed back points at decodable
        // image data rather than an empty file.
        File f = File.createTempFile("idcard", ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        AppRun.click(bind.findViewById(button));
        LocalMedia media = new LocalMedia();
        media.setPath(f.getPath());
        ArrayList<LocalMedia> chosen = new ArrayList<>();
        chosen.add(media);
        // The next started activity-for-result is the gallery that the click just opened, so this
        // read must follow the click. receiveResult then delivers RESULT_OK with a one-element
        // selection list under PictureConfig.EXTRA_RESULT_SELECTION, as the picker library returns
        // it.
        Intent gallery = shadowOf(bind).getNextStartedActivityForResult().intent;
        shadowOf(bind).receiveResult(gallery, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, chosen));
    }

    @Test
    public void bindCardUploadsTheIdPhotosTextsACodeAndConfirmsIt() throws Exception {
        AppRun.login("13800000003");
        Activity bind = Go.via(Go.home(), "{go_type:'2',go_uri:'module_bind_card'}");
        assertEquals("成为掌柜", text(bind, R.id.tv_title));
        View form = bind.getWindow().getDecorView();
        // With every field empty, the send-code tap stops at the first check, the real name. Each
        // later tap moves one check further once the field before it is filled.
        AppRun.tap(form, "发送验证码");
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) bind.findViewById(R.id.tv_account_name)).setText("赵山");
        AppRun.tap(form, "发送验证码");
        assertEquals("请输入身份证号", ShadowToast.getTextOfLatestToast());
        ((EditText) bind.findViewById(R.id.tv_cert_no)).setText("110101199001010033");
        ((EditText) bind.findViewById(R.id.tv_account_no)).setText("6222020200112233445");
        ((EditText) bind.findViewById(R.id.tv_phone_no)).setText("13900000003");
        // All four text fields are now filled but no photo is picked, so the tv_retry button stops
        // at the front ID photo.
        AppRun.click(bind.findViewById(R.id.tv_retry));
        assertEquals("请上传身份证正面", ShadowToast.getTextOfLatestToast());
        pick(bind, R.id.iv_up);
        Thread.sleep(900); // the gallery opens again only 800 ms after its last opening
        // On top of the wall-clock sleep, idling the main looper for 700 ms runs the work that the
        // first pick posted before the second pick starts.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(700));
        pick(bind, R.id.iv_down);
        AppRun.click(bind.findViewById(R.id.tv_retry));
        AppRun.settle();
        // A tv_retry text starting with 还剩 ("remaining") shows that the countdown began, so the
        // code was sent. If it did not start, the latest toast serves as the failure message.
        assertTrue(ShadowToast.getTextOfLatestToast(), text(bind, R.id.tv_retry).startsWith("还剩"));
        // Reads the card record back from the server to confirm that the account number and an
        // uploaded file path were stored before the form is submitted.
        String card = Go.call("web/index.php?r=api/inviter/card-view", "");
        assertTrue(card, card.contains("6222020200112233445") && card.contains("uploads/"));

        AppRun.tap(form, "提交");
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        ((EditText) bind.findViewById(R.id.tv_verification)).setText(AppRun.server().lastSmsCode("13900000003"));
        ((CheckBox) AppRun.find(form, "我已阅读并同意")).setChecked(false);
        // The agreement box is cleared first, so this submit stops at the agreement check even if
        // the screen opens with it ticked.
        AppRun.tap(form, "提交");
        assertEquals("请勾选用户协议与隐私政策", ShadowToast.getTextOfLatestToast());
        AppRun.tap(form, "《用户协议与隐私政策》");
        Activity agreement = AppRun.next(bind);
        assertTrue(agreement instanceof MyWebViewActivity);
        assertEquals("用户协议", text(agreement, R.id.tv_title));

        ((CheckBox) bind.findViewById(R.id.cb)).setChecked(true);
        // With the code filled in and the agreement ticked again, commit opens ShowHtml5Activity
        // and finishes the binding screen.
        AppRun.click(bind.findViewById(R.id.tv_commit));
        AppRun.settle();
        assertTrue(AppRun.next(bind) instanceof ShowHtml5Activity);
        assertTrue(bind.isFinishing());
    }
}
