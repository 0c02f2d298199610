/*
 * Tests the material library, which is reached by pressing 素材库 on the home screen. library() logs
 * in, opens home, presses the entry and asserts that MaterialActivity started. tab() returns the
 * view of its MaterialFragment, and the tests search for the material list (rv) and the tag strip
 * (rv_title) only inside that view. The tests cover category titles, filtering by tag chips,
 * copying a comment and the full text through the clipboard, and opening the photo browser from a
 * row's picture strip.
 */
package com.talvonia.uuquan.module.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.uuquan.AppRun;
import com.talvonia.uuquan.MainActivity;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.module.material.activity.MaterialActivity;
import com.talvonia.uuquan.module.material.activity.MaterialBrowsePhotoActivity;
import com.talvonia.uuquan.module.material.fragment.MaterialFragment;
import com.talvonia.uuquan.module_medicine.Go;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;


/** The material library: tabs by category, tag chips, copy, share dialog and photo browsing. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MaterialTest {

    /**
     * Each test runs this opening sequence itself, so no test depends on another test's screens.
     */
    private static AppCompatActivity library() {
        // Login comes before Go.home, so home opens for an account that is already signed in.
        AppRun.login("13800000001");
        MainActivity main = Go.home();
        AppRun.press(main.getWindow().getDecorView(), "素材库");
        Activity library = AppRun.next(main);
        assertTrue(library instanceof MaterialActivity);
        return (AppCompatActivity) library;
    }

    private static View tab(AppCompatActivity library) {
        return Go.fragment(library, MaterialFragment.class).getView();
    }

    /** The tag chip at that position, scrolled into the strip. */
    private static View chip(RecyclerView tags, int position) {
        // scrollToPosition alone does not lay out the new position. The holder is looked up only
        // after Go.rows(tags) runs, because findViewHolderForAdapterPosition returns null for a
        // position that has no laid-out holder.
        tags.scrollToPosition(position);
        Go.rows(tags);
        return tags.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv);
    }

    @Test
    public void libraryShowsItsCategoriesTagsAndMaterialsAndFiltersByTag() {
        AppCompatActivity library = library();
        String shown = Go.text(library.getWindow().getDecorView());
        // The full shown text is the failure message, so a missing category prints what was on
        // screen instead.
        assertTrue(shown, shown.contains("产品图") && shown.contains("活动海报"));
        View tab = tab(library);
        RecyclerView list = tab.findViewById(R.id.rv);
        assertTrue(Go.text(list), Go.text(list).contains("补水面膜，今日特价！") && Go.text(list).contains("评论区回复领券"));
        RecyclerView tags = tab.findViewById(R.id.rv_title);
        // Position 2 must hold the 瘦身 chip; position 1 is used later to bring the filtered row
        // back.
        assertEquals("瘦身", ((TextView) chip(tags, 2)).getText().toString());
        // A chip is as wide as its word, not the strip.
        assertEquals(chip(tags, 2).getWidth(), ((View) chip(tags, 2).getParent()).getWidth());

        // Clicking 瘦身 must drop 补水面膜 from the list, and clicking the chip at position 1 must show
        // it again. So position 1 has to be a tag whose results include that material.
        AppRun.click(chip(tags, 2));
        AppRun.settle();
        // list is the same RecyclerView reference as before, read again after settle so that it
        // reflects the filtered data.
        assertFalse(Go.text(list).contains("补水面膜"));
        AppRun.click(chip(tags, 1));
        AppRun.settle();
        assertTrue(Go.text(list).contains("补水面膜"));
    }

    @Test
    public void rowCopiesItsCommentAndItsShareDialogCopiesTheText() {
        AppCompatActivity library = library();
        View tab = tab(library);
        // Row 0 is the 补水面膜 material: its comment and its text are the strings the clipboard is
        // checked against.
        View row = Go.rows((RecyclerView) tab.findViewById(R.id.rv)).get(0);
        AppRun.tap(row, "复制评论");
        // The toast is checked first, then the clipboard's first item, which must be the comment
        // exactly.
        assertEquals("复制评论成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clip = (ClipboardManager) library.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("评论区回复领券", clip.getPrimaryClip().getItemAt(0).getText().toString());

        // The share dialog is looked up in MaterialFragment's child fragment manager under the tag
        // MaterialShareDialog, not in the activity's manager.
        AppRun.click(row.findViewById(R.id.iv_share));
        AppRun.settle();
        Fragment material = Go.fragment(library, MaterialFragment.class);
        View dialog = AppRun.dialog(material.getChildFragmentManager(), "MaterialShareDialog");
        // Write-storage permission is granted before tv_all_download is clicked. After that click,
        // the clipboard must hold the material's full text in place of the comment copied earlier.
        org.robolectric.Shadows.shadowOf(library.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppRun.click(dialog.findViewById(R.id.tv_all_download));
        AppRun.settle();
        assertEquals("补水面膜，今日特价！", clip.getPrimaryClip().getItemAt(0).getText().toString());

    }

    @Test
    public void photoBrowserOpensAtTheTappedPictureOfARow() {
        AppCompatActivity library = library();
        View row = Go.rows((RecyclerView) tab(library).findViewById(R.id.rv)).get(0);
        // Clicks the second picture (index 1) of the first row's rv_img strip. The browser's
        // counter then reads 2/2, meaning picture 2 of the row's two pictures.
        AppRun.click(Go.rows((RecyclerView) row.findViewById(R.id.rv_img)).get(1));
        Activity browse = AppRun.next(library);
        assertTrue(browse instanceof MaterialBrowsePhotoActivity);
        assertEquals("2/2", ((TextView) browse.findViewById(R.id.tv_show_num)).getText().toString());
        // Back on the browser must finish it; isFinishing is checked because Robolectric does not
        // destroy the activity by itself.
        browse.onBackPressed();
        assertTrue(browse.isFinishing());
    }
}
