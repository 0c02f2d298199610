package com.talvonia.uuquan.module.mine;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.uuquan.AppRun;
import com.talvonia.uuquan.MainActivity;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.module.mine.activity.EarnRecordActivity;
import com.talvonia.uuquan.module.mine.activity.ManagerClubActivity;
import com.talvonia.uuquan.module.mine.activity.PerformanceCenterActivity;
import com.talvonia.uuquan.module.mine.activity.UCoinActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.List;

/** The Mine tab's shop rows: performance centre (业绩中心), manager club, shop earnings. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w400dp-h2400dp")
public class MineClubTest {

    /**
     * Both tests open the Mine tab as the same user and find rows by their text with
     * MineRun.rowOf. That method climbs from the matching text view to the list's direct child.
     */
    @Test
    public void performanceCentreListsTheTeamByLevel() {
        MainActivity main = MineRun.mineTab("13800000001");
        // mineList looks for the list only in MineFragmentV5, because other tabs have lists with
        // the same rv id.
        RecyclerView list = MineRun.mineList(main);
        Activity perf = MineRun.tapNext(main, MineRun.rowOf(list, "我的店铺会员"));
        assertTrue(perf instanceof PerformanceCenterActivity);
        List<String> texts = AppRun.texts(perf.getWindow().getDecorView());
        // The team is checked by level names and by member mobiles, each matched exactly.
        assertTrue(texts.toString(), texts.contains("一星代理") && texts.contains("二星代理"));
        assertTrue(texts.toString(), texts.contains("13800000002") && texts.contains("13800000003"));
    }

    @Test
    public void managerClubShowsTheLevelAndRoutesItsBlocks() {
        MainActivity main = MineRun.mineTab("13800000001");
        RecyclerView list = MineRun.mineList(main);
        Activity club = MineRun.tapNext(main, MineRun.rowOf(list, "邀请好友"));
        assertTrue(club instanceof ManagerClubActivity);
        List<String> texts = AppRun.texts(club.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("小优") && texts.contains("金牌店主") && texts.contains("成功邀请")
                && texts.contains("再邀请 2 位好友升级至 4 星"));
        // This search is limited to the club's own rv, so its 邀请好友 block is found and not the Mine
        // row with the same label; the block leads to UCoinActivity.
        Activity block = MineRun.tapNext(club, MineRun.rowOf(club.findViewById(R.id.rv), "邀请好友"));
        assertTrue(block instanceof UCoinActivity);

        // list still refers to the Mine tab's list, reused after the club screen opened, to tap
        // the 店铺收益 row.
        Activity shop = MineRun.tapNext(main, MineRun.rowOf(list, "店铺收益"));
        assertTrue(shop instanceof EarnRecordActivity);
    }
}
