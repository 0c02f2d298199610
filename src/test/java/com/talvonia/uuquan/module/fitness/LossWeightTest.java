/*
 * Opens the weight-loss contest index and the pages it leads to, checking the texts each page
 * shows for the test accounts. Every test except the award one starts from the index helper. The
 * award page is reached from a home-tab block instead. Navigation works by tapping a visible label
 * on the index and taking the next started activity. The past-ranking, end-of-contest and date
 * tests change state through a picker, a dialog button or the date wheels, then check the reloaded
 * texts.
 */
package com.talvonia.uuquan.module.fitness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.talvonia.uuquan.AppRun;
import com.talvonia.uuquan.MainActivity;
import com.talvonia.uuquan.module.fitness.activity.LossWeightAwardActivity;
import com.talvonia.uuquan.module.fitness.activity.LossWeightDailyActivity;
import com.talvonia.uuquan.module.fitness.activity.LossWeightIndexActivity;
import com.talvonia.uuquan.module.fitness.activity.LossWeightNoticeActivity;
import com.talvonia.uuquan.module.fitness.activity.LossWeightRecordActivity;
import com.talvonia.uuquan.module.fitness.activity.PastRankActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.List;

/** The weight-loss contest's check-in home and the pages it leads to. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h2000dp")
public class LossWeightTest {

    /**
     * The server is started and the account logged in before the index screen is created, so the
     * screen is built for that account.
     */
    private static LossWeightIndexActivity index(String mobile) {
        AppRun.server();
        AppRun.login(mobile);
        return AppRun.open(LossWeightIndexActivity.class, new Intent());
    }

    @Test
    public void indexShowsTheEntryAndTheDaysRanking() {
        LossWeightIndexActivity index = index("13800000003");
        List<String> texts = AppRun.texts(Ui.root(index));
        System.out.println("index: " + texts);
        assertTrue(texts.contains("UU减肥大赛打卡"));
        assertTrue("the entry's code", texts.contains("LW0001"));
        assertTrue("the leader of the ranking", texts.contains("赵山"));
    }

    @Test
    public void dailyRankingRecordAndTutorialOpenFromTheIndex() {
        LossWeightIndexActivity index = index("13800000003");
        // All three taps go to the same index, and each tap is paired with its own next(index)
        // call before the following tap.
        AppRun.tap(Ui.root(index), "每日排行");
        Activity daily = AppRun.next(index);
        assertTrue(daily instanceof LossWeightDailyActivity);
        System.out.println("daily: " + AppRun.texts(Ui.root(daily)));
        assertTrue(AppRun.texts(Ui.root(daily)).contains("赵山"));

        AppRun.tap(Ui.root(index), "我的记录");
        Activity record = AppRun.next(index);
        assertTrue(record instanceof LossWeightRecordActivity);
        System.out.println("record: " + AppRun.texts(Ui.root(record)));
        assertTrue(AppRun.texts(Ui.root(record)).contains("158.6"));

        AppRun.tap(Ui.root(index), "参赛教程");
        Activity notice = AppRun.next(index);
        assertTrue(notice instanceof LossWeightNoticeActivity);
        assertTrue(AppRun.texts(Ui.root(notice)).contains("报名后每天打卡一次。"));
    }

    @Test
    public void awardShowsTheRowOfTheContest() {
        AppRun.login("13800000002");
        Activity award = AppRun.block(MainActivity.MenuTab.HOME, "大赛奖励");
        assertTrue(award instanceof LossWeightAwardActivity);
        List<String> texts = AppRun.texts(Ui.root(award));
        System.out.println("award: " + texts);
        assertTrue(texts.contains("第二名"));
    }

    @Test
    public void pastRankingShowsTheEndedContest() {
        LossWeightIndexActivity index = index("13800000003");
        AppRun.tap(Ui.root(index), "查看 > >");
        Activity past = AppRun.next(index);
        assertTrue(past instanceof PastRankActivity);
        List<String> texts = AppRun.texts(Ui.root(past));
        System.out.println("past: " + texts);
        assertTrue(texts.contains("LW0000"));
        assertTrue(texts.contains("7.00斤"));

        // tv_chose opens the contest chooser. Picking option 1 swaps the ranking for the second
        // contest's code and total.
        AppRun.click(past.findViewById(com.talvonia.uuquan.R.id.tv_chose));
        AppRun.pick(past, 1);
        texts = AppRun.texts(Ui.root(past));
        assertTrue("the picked contest's ranking: " + texts, texts.contains("LW0200") && texts.contains("5.00斤"));
    }

    @Test
    public void endOfContestDialogShowsTheResult() {
        LossWeightIndexActivity index = index("13800000003");
        AppRun.tap(Ui.root(index), "查看结果");
        View box = AppRun.dialog(index, "ActivityEndDialog");
        System.out.println("end: " + AppRun.texts(box));
        assertTrue(String.join("|", AppRun.texts(box)).contains("活动已结束，恭喜完成挑战！"));
        // Confirming in the dialog changes its content in place, so the same box view is read
        // again for the total-loss line.
        box.findViewById(com.talvonia.uuquan.R.id.btn_confirm).performClick();
        AppRun.settle();
        System.out.println("end result: " + AppRun.texts(box));
        assertTrue(String.join("|", AppRun.texts(box)).contains("累计减重 7.00 斤"));
        // The server keeps the result as seen: the index no longer offers it.
        Activity again = AppRun.open(LossWeightIndexActivity.class, new Intent());
        assertEquals(null, AppRun.find(Ui.root(again), "查看结果"));
    }

    @Test
    public void pickingAnotherDayLoadsThatDay() {
        LossWeightIndexActivity index = index("13800000003");
        android.widget.TextView date = index.findViewById(com.talvonia.uuquan.R.id.tv_date);
        String yesterday = date.getText().toString();
        date.performClick();
        // The wheels are the NumberPickers found below the root after the date click. Index 0 and
        // index 1 are the ones set below.
        java.util.List<android.widget.NumberPicker> wheels = AppRun.wheels(Ui.root(index));
        // The first month of the first year offered: never yesterday, whatever today is.
        wheels.get(0).setValue(0);
        wheels.get(1).setValue(0);
        // Tapping 确定 ("confirm") closes the picker, and the date label is looked up again
        // afterwards.
        AppRun.tap(Ui.root(index), "确定");
        date = index.findViewById(com.talvonia.uuquan.R.id.tv_date);
        String chosen = date.getText().toString();
        assertTrue(!chosen.equals(yesterday));
        // The day card carries the day that the server answered for.
        assertTrue(AppRun.texts(Ui.root(index)).contains(chosen));
        // The chosen day has no check-in, so the day card shows 未打卡 ("not checked in").
        assertTrue(AppRun.texts(Ui.root(index)).contains("未打卡"));
    }
}
