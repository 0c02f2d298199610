/*
 * Tests the persisted search history. openSearch reaches SearchActivity by starting the fake
 * server, logging in, opening the school screen and clicking its search bar. A second openSearch
 * in the same test must see what the first search stored, so the history has to outlive the
 * screen. One test searches a padded term, checks the trimmed term reaches CatSearchActivity, and
 * checks that a history row repeats the search. The other confirms the delete-all dialog and then
 * checks both the list and the delete icon.
 */
package com.talvonia.uuquan.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.uuquan.AppRun;
import com.talvonia.uuquan.account.AccountManager;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.module.business.activity.CatSearchActivity;
import com.talvonia.uuquan.module.business.activity.SchoolBusinessActivity;
import com.talvonia.uuquan.module.business.activity.SearchActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** The search with its history (RealmHelper, db.model.Search), opened from the 商学院 screen's search bar. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SearchHistoryTest {

    /** The session lives in a process-wide singleton: leave the next test logged out. */
    @After
    public void logOut() {
        AccountManager.getInstance().logout();
    }


    /**
     * Each call opens a new school screen and a new search screen; the tests rely on stored
     * history surviving the repeated server and login calls.
     */
    private static Activity openSearch() {
        AppRun.server();
        AppRun.login("13800000002");
        Activity school = AppRun.open(SchoolBusinessActivity.class, new Intent());
        school.findViewById(R.id.cl_search).performClick();
        Activity search = AppRun.next(school);
        assertTrue(search instanceof SearchActivity);
        return search;
    }

    @Test
    public void aSearchIsKeptInTheHistoryAndATapOnItSearchesAgain() {
        Activity search = openSearch();
        ((EditText) search.findViewById(R.id.et_search)).setText(" 护肤 ");
        // The term was typed with spaces around it, but the started intent must carry it trimmed.
        search.findViewById(R.id.tv_search).performClick();
        Intent results = shadowOf(search).getNextStartedActivity();
        assertEquals(CatSearchActivity.class.getName(), results.getComponent().getClassName());
        // The search term is read back from the extra named catId.
        assertEquals("护肤", results.getStringExtra("catId"));

        Activity again = openSearch();
        RecyclerView history = again.findViewById(R.id.rv);
        assertTrue(AppRun.texts(history).contains("护肤"));
        // The delete icon is visible once at least one term is stored.
        assertEquals(View.VISIBLE, again.findViewById(R.id.iv_delete).getVisibility());
        // Tapping the first history row starts CatSearchActivity again without typing anything.
        history.getChildAt(0).performClick();
        assertEquals(CatSearchActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deleteAllAsksThenEmptiesTheHistory() {
        Activity search = openSearch();
        ((EditText) search.findViewById(R.id.et_search)).setText("减肥");
        search.findViewById(R.id.tv_search).performClick();
        search.findViewById(R.id.iv_delete).performClick();
        AppRun.settle();
        // The dialog is found by its fragment tag; the settle before this lets it be added first.
        AppRun.dialog((FragmentActivity) search, "SearchActivity-MyAlertDialog").findViewById(R.id.tv_confirm).performClick();
        AppRun.settle();
        assertFalse(AppRun.texts(search.findViewById(R.id.rv)).contains("减肥"));
        // With the history empty, a freshly opened search screen hides the delete icon as
        // INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, openSearch().findViewById(R.id.iv_delete).getVisibility());
    }
}
