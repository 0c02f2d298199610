/*
 * Opens two earnings pages on a tall screen and checks their notice dialogs. On the first, the
 * rules icon shows a notice that its button dismisses. On the second, the upload button of the
 * first list row shows a dialog whose call button starts a dial intent for the number of the
 * member's superior.
 */
package com.talvonia.uuquan.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.uuquan.AppRun;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.module.main.activity.MyFineActivity;
import com.talvonia.uuquan.module.main.activity.UMActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.List;

/** The notice dialogs of the video earnings pages. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h2000dp")
public class FineDialogsTest {

    @Test
    public void rulesIconShowsTheRulesNotice() {
        AppRun.server();
        AppRun.login("13800000001");
        UMActivity um = AppRun.open(UMActivity.class, new Intent());
        um.findViewById(R.id.iv_info).performClick();
        AppRun.settle();
        View notice = AppRun.dialog(um, "MyNoticeDialog");
        List<String> texts = AppRun.texts(notice);
        System.out.println("notice: " + texts);
        assertTrue(texts.contains("U米规则"));
        AppRun.tap(notice, "我知道了");
        // Null from the fragment manager under the dialog's tag shows the notice was removed, not
        // just hidden.
        assertEquals(null, um.getSupportFragmentManager().findFragmentByTag("MyNoticeDialog"));
    }

    @Test
    public void uploadForAMemberAsksToCallTheStore() {
        AppRun.server();
        AppRun.login("13800000002");
        MyFineActivity fine = AppRun.open(MyFineActivity.class, new Intent());
        RecyclerView talks = fine.findViewById(R.id.rv_talks);
        System.out.println("fine: " + AppRun.texts(talks));
        // getChildAt(0) is null when no row is laid out, so the list must already hold its rows
        // for this tap.
        AppRun.click(talks.getChildAt(0).findViewById(R.id.tv_upload));
        AppRun.settle();
        View upload = AppRun.dialog(fine, "MyFineUploadDialog");
        System.out.println("upload: " + AppRun.texts(upload));
        upload.findViewById(R.id.tv_call).performClick();
        Intent dial = shadowOf(fine).getNextStartedActivity();
        // The dial intent carries the number as a tel: URI, which the next check compares as a
        // string.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("the store of the member's superior", "tel:13800000001", dial.getDataString());
    }
}
