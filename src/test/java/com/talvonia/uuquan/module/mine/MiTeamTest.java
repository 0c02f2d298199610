package com.talvonia.uuquan.module.mine;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.uuquan.AppRun;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.module.mine.activity.MiTeamActivity;
import com.talvonia.uuquan.module_mituan.order.activity.MtOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.List;

/** MiTeamActivity (骑士优品, go_uri module_mt_index): goods tab and the member's team tab. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w400dp-h2400dp")
public class MiTeamTest {

    @Test
    public void goodsTabThenTeamTabWithItsOrderSections() {
        AppRun.server();
        AppRun.login("13800000001");
        // MiTeamActivity.start passes no extras.
        MiTeamActivity team = AppRun.open(MiTeamActivity.class, new Intent());
        List<String> texts = AppRun.texts(team.findViewById(R.id.content));
        assertTrue(texts.toString(), texts.contains("补水面膜 10片装") && texts.contains("立即购买"));

        team.findViewById(R.id.tv_mine).performClick();
        AppRun.settle();
        texts = AppRun.texts(team.findViewById(R.id.content));
        assertTrue(texts.toString(), texts.contains("小优") && texts.contains("金牌店主") && texts.contains("邀请码MT0001"));
        assertTrue(texts.toString(), texts.contains("订单") && texts.contains("下级待审订单"));

        View row = MineRun.text(team.findViewById(R.id.content), "订单");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        Activity orders = MineRun.tapNext(team, row.findViewById(R.id.tv_inquire));
        assertTrue(orders instanceof MtOrderActivity);
    }
}
