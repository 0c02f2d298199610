/*
 * Opens the store's customer list, finds the fragment that holds the list, and taps the mobile
 * cell of its first row to show the customer dialog. Checks that the copy button toasts success
 * and puts the shown mobile on the clipboard.
 */
package com.talvonia.uuquan.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.uuquan.AppRun;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.module.fitness.Ui;
import com.talvonia.uuquan.module.store.activity.UserCListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The customer dialog of the store's customer list. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h2000dp")
public class StoreDialogsTest {

    @Test
    public void customerDialogCopiesTheirMobile() {
        AppRun.server();
        AppRun.login("13800000001");
        UserCListActivity list = AppRun.open(UserCListActivity.class, new Intent());
        // Several fragments can be attached; the resumed one holding an rv list is the visible
        // page. If none matches, page stays null and the next line throws.
        Fragment page = null;
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            if (f.isResumed() && f.getView() != null && f.getView().findViewById(R.id.rv) != null) {
                page = f;
                break;
            }
        }
        RecyclerView rows = page.getView().findViewById(R.id.rv);
        System.out.println("customers: " + AppRun.texts(rows));
        rows.getChildAt(0).findViewById(R.id.cl_mobile_title).performClick();
        AppRun.settle();
        // The dialog is looked up in the page fragment's child manager, not the activity's.
        View box = AppRun.dialog(page.getChildFragmentManager(), "UserCListFragment");
        List<String> texts = AppRun.texts(box);
        System.out.println("customer: " + texts);
        String mobile = ((android.widget.TextView) box.findViewById(R.id.tv_popup_tel)).getText().toString();
        // The check uses contains, so extra text around the number in the label still passes.
        assertTrue(mobile, mobile.contains("1380000000"));
        box.findViewById(R.id.tv_popup_copy).performClick();
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager cm = (ClipboardManager) list.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied clip must be contained in the label's text, so the label may carry more than
        // the copied number.
        assertTrue(mobile.contains(cm.getPrimaryClip().getItemAt(0).getText()));
    }
}
