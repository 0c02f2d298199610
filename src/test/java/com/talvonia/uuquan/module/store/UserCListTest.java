/*
 * Checks the store members screen opened from the Mine tab. It covers the level tabs and column
 * names, the member count against users whose parent_id is 1, marking a member as contacted, the
 * silver tab and search. Tapping a member row writes a links row from user 1 to user 2 and shows a
 * dialog fragment tagged UserCListFragment in an added tab's child manager. Dismissing that dialog
 * turns 未沟通 into 已沟通.
 */
package com.talvonia.uuquan.module.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.talvonia.uuquan.AppRun;
import com.talvonia.uuquan.MainActivity;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.module_mituan.Mt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.List;

/** 店铺会员 (route module_store_member): level tabs, contact mark, search. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class UserCListTest {

    @Test
    public void listsTheMembersByLevelAndMarksOneContacted() {
        AppRun.login("13800000001");
        FragmentActivity members = (FragmentActivity) AppRun.block(MainActivity.MenuTab.MINE, "店铺会员");
        List<String> texts = AppRun.texts(Mt.screen(members));
        assertTrue(texts.toString(), texts.contains("店铺会员"));
        assertTrue(texts.containsAll(List.of("全部", "会员", "银牌", "金牌", "消费金额", "邀请人数")));
        // The expected count is taken from Mt's users rows whose parent_id is 1, so it follows the
        // data rather than a fixed number.
        int fans = Mt.rows("users", u -> "1".equals(Mt.s(u, "parent_id"))).size();
        List<String> all = AppRun.texts(Mt.page(members));
        assertTrue(all.toString(), all.contains("共" + fans + "人"));
        assertTrue(all.containsAll(List.of("阿青", "大山", "未沟通")));

        // Picks 阿青's cl_mobile_title: the first one if 阿青 is listed before 大山, otherwise the
        // second. Either row order therefore works with these two rows.
        View row = Mt.all(Mt.page(members), R.id.cl_mobile_title).get(all.indexOf("阿青") < all.indexOf("大山") ? 0 : 1);
        Mt.tap(row);
        // Exactly one links row from user 1 to user 2 shows the tap recorded the contact once.
        assertEquals(1, Mt.rows("links", l -> "1".equals(Mt.s(l, "user_id")) && "2".equals(Mt.s(l, "to"))).size());
        DialogFragment dialog = null;
        // Checks each of the activity's fragments and takes the dialog from the first added one
        // whose child manager holds the UserCListFragment tag.
        for (Fragment tab : members.getSupportFragmentManager().getFragments()) {
            if (dialog == null && tab.isAdded()) {
                dialog = (DialogFragment) tab.getChildFragmentManager().findFragmentByTag("UserCListFragment");
            }
        }
        assertNotNull(dialog);
        // The dialog shows the tapped member's phone, 13800000002.
        assertTrue(AppRun.texts(dialog.getDialog().getWindow().getDecorView()).toString().contains("13800000002"));
        dialog.dismiss();
        // settle lets the dismissal and the list refresh finish before 已沟通 is looked for.
        AppRun.settle();
        assertTrue(AppRun.texts(Mt.page(members)).contains("已沟通"));

        // The 银牌 tab lists 大山 but not 阿青.
        AppRun.tap(Mt.screen(members), "银牌");
        List<String> silver = AppRun.texts(Mt.page(members));
        assertTrue(silver.toString(), silver.contains("大山"));
        assertFalse(silver.contains("阿青"));
    }

    @Test
    public void searchNarrowsTheVisibleTab() {
        AppRun.login("13800000001");
        FragmentActivity members = (FragmentActivity) AppRun.block(MainActivity.MenuTab.MINE, "店铺会员");
        EditText search = members.findViewById(R.id.et_search);
        search.setText("大山");
        // Sends IME_ACTION_SEARCH as the keyboard's search key would; only after this is the
        // narrowed list checked.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppRun.settle();
        List<String> found = AppRun.texts(Mt.page(members));
        assertTrue(found.toString(), found.contains("大山"));
        assertFalse(found.contains("阿青"));
    }
}
