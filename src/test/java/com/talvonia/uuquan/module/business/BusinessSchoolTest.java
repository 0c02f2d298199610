/*
 * Exercises the business school. school logs in as the first account, presses the home menu entry
 * and returns SchoolBusinessActivity. The tests follow an article, a category tile, the search
 * screen, and an article id the server does not know. Go.rows lays out a RecyclerView and returns
 * its rows, and Go.text gathers the text under a view. Most assertions also pass that text as
 * their failure message. The fixture must hold at least the three titles checked, with the second
 * category tile listing the marketing article but not the opening-a-shop one.
 */
package com.talvonia.uuquan.module.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.uuquan.AppRun;
import com.talvonia.uuquan.MainActivity;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.module.business.activity.CatSearchActivity;
import com.talvonia.uuquan.module.business.activity.SchoolBusinessActivity;
import com.talvonia.uuquan.module.business.activity.SchoolDetailActivity;
import com.talvonia.uuquan.module.business.activity.SearchActivity;
import com.talvonia.uuquan.module_medicine.Go;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.List;

/** The business school: its articles and categories, an article, and the search with its history. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BusinessSchoolTest {

    /**
     * Each test gets its own login and home screen; the school screen's type is checked before it
     * is returned.
     */
    private static Activity school() {
        AppRun.login("13800000001");
        MainActivity main = Go.home();
        AppRun.press(main.getWindow().getDecorView(), "商学院");
        Activity school = AppRun.next(main);
        assertTrue(school instanceof SchoolBusinessActivity);
        return school;
    }

    /**
     * Reads any TextView by id; the tests use it for the time line as well as for titles.
     */
    private static String title(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void homeMenuOpensTheSchoolAndAnArticle() {
        Activity school = school();
        List<View> rows = Go.rows((RecyclerView) school.findViewById(R.id.rv_body));
        String shown = Go.text(school.findViewById(R.id.rv_body));
        assertTrue(shown, shown.contains("开店第一步") && shown.contains("如何选品") && shown.contains("朋友圈营销"));
        // article stays null if no row matches, and the click below then fails; if several rows
        // match, the last one wins.
        View article = null;
        for (View row : rows) {
            if (Go.text(row).contains("如何选品")) {
                article = row.findViewById(R.id.cardView);
            }
        }
        AppRun.click(article);
        Activity detail = AppRun.next(school);
        assertTrue(detail instanceof SchoolDetailActivity);
        // The detail shows the article title in tv_content, not in tv_title.
        assertEquals("如何选品", title(detail, R.id.tv_content));
        // Opened from the school list, the publish time is shown with its label, unlike the news
        // route, where tv_time is hidden.
        assertEquals("发布时间：2026-11-05", title(detail, R.id.tv_time));
        // The error panel stays hidden when the article loads.
        assertEquals(View.GONE, detail.findViewById(R.id.linear_load_error).getVisibility());
    }

    @Test
    public void categoryTileListsItsArticles() {
        Activity school = school();
        // The body list is laid out and its result discarded; only the top tiles are clicked.
        Go.rows((RecyclerView) school.findViewById(R.id.rv_body));
        List<View> tiles = Go.rows((RecyclerView) school.findViewById(R.id.rv_top));
        // The second tile, index 1, is the category expected to hold only the marketing article.
        AppRun.click(tiles.get(1).findViewById(R.id.iv_img));
        Activity cat = AppRun.next(school);
        assertTrue(cat instanceof CatSearchActivity);
        // The category's list is laid out before its text is read from the decor view.
        Go.rows((RecyclerView) cat.findViewById(R.id.rv_body));
        String shown = Go.text(cat.getWindow().getDecorView());
        assertTrue(shown, shown.contains("朋友圈营销") && !shown.contains("开店第一步"));
        // Clicks the rl_body view inside the row whose text contains the title.
        Go.clickIn(cat.findViewById(R.id.rv_body), "朋友圈营销", R.id.rl_body);
        Activity detail = AppRun.next(cat);
        assertEquals("朋友圈营销", title(detail, R.id.tv_content));
    }

    @Test
    public void searchFindsArticlesKeepsTheTermAndClearsTheHistory() {
        Activity school = school();
        AppRun.click(school.findViewById(R.id.cl_search));
        AppCompatActivity search = (AppCompatActivity) AppRun.next(school);
        assertTrue(search instanceof SearchActivity);
        // Searching with the field still empty must start no activity.
        AppRun.click(search.findViewById(R.id.tv_search));
        // peekNextStartedActivity leaves the started-activity queue unchanged, so the later
        // AppRun.next still sees the search results.
        assertTrue("an empty term searches nothing", org.robolectric.Shadows.shadowOf(search).peekNextStartedActivity() == null);

        ((EditText) search.findViewById(R.id.et_search)).setText("选品");
        AppRun.click(search.findViewById(R.id.tv_search));
        Activity found = AppRun.next(search);
        assertTrue(found instanceof CatSearchActivity);
        String shown = Go.text(found.getWindow().getDecorView());
        assertTrue(shown, shown.contains("如何选品") && !shown.contains("朋友圈营销"));

        // The history list belongs to the search activity, which stays open under the results.
        RecyclerView history = search.findViewById(R.id.rv);
        assertTrue(Go.text(history).contains("选品"));
        AppRun.click(search.findViewById(R.id.iv_delete));
        AppRun.settle();
        AppRun.click(AppRun.dialog(search, "SearchActivity-MyAlertDialog").findViewById(R.id.tv_confirm));
        AppRun.settle();
        // The same RecyclerView is read again after the confirmation, and the term is gone.
        assertFalse(Go.text(history).contains("选品"));
    }

    @Test
    public void missingArticleShowsTheErrorPanelAndItsRetry() {
        AppRun.login("13800000001");
        // Opens the detail directly with an article id the server does not know, with isShow set
        // to true.
        Activity detail = AppRun.open(SchoolDetailActivity.class,
                new android.content.Intent().putExtra("articleId", "99").putExtra("isShow", true));
        // The server's error reaches the user as a toast, and the error panel is shown.
        assertEquals("文章不存在", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.linear_load_error).getVisibility());
        // The toast count is taken before the retry, so the test can see a new toast without
        // depending on its text.
        int before = org.robolectric.shadows.ShadowToast.shownToastCount();
        AppRun.click(detail.findViewById(R.id.linear_load_error));
        AppRun.settle();
        assertTrue("the retry asks the server again", org.robolectric.shadows.ShadowToast.shownToastCount() > before);
    }
}
