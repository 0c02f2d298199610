package com.talvonia.uuquan.widget.dialog;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.talvonia.uuquan.AppRun;
import com.talvonia.uuquan.MainActivity;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.module.fitness.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.List;

/** The dialogs of the mine tab: the invite code and the notice to agree to. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h2000dp")
public class MineDialogsTest {

    private static MainActivity mine(String mobile) {
        AppRun.server();
        AppRun.login(mobile);
        return AppRun.open(MainActivity.class,
                new Intent().putExtra(MainActivity.TAG_MENU_TAB, MainActivity.MenuTab.MINE));
    }

    /** The dialog shown under the tag by the activity or one of its fragments. */
    private static View dialog(FragmentManager fm, String tag) {
        Fragment f = fm.findFragmentByTag(tag);
        if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
            return ((DialogFragment) f).getDialog().getWindow().getDecorView();
        }
        for (Fragment child : fm.getFragments()) {
            View found = child.isAdded() ? dialog(child.getChildFragmentManager(), tag) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void inviteCodeShowsTheServedCode() {
        MainActivity main = mine("13800000001");
        main.findViewById(R.id.tv_wechat_code).performClick();
        AppRun.settle();
        View code = dialog(main.getSupportFragmentManager(), "WeChatCodeDialog");
        assertTrue("the code dialog shows", code != null);
        System.out.println("code: " + AppRun.texts(code));
        assertTrue("the code picture", ((ImageView) code.findViewById(R.id.iv_wx_code)).getDrawable() != null);
    }

    @Test
    public void noticeAsksAnUnverifiedUserToAgree() {
        MainActivity main = mine("13800000002");
        Ui.click(main.findViewById(R.id.tv_notice));
        AppRun.settle();
        View notice = dialog(main.getSupportFragmentManager(), "tag_uu_notice");
        assertTrue("the notice shows", notice != null);
        List<String> texts = AppRun.texts(notice);
        System.out.println("notice: " + texts);
        assertTrue(texts.contains("减肥大赛须知"));
        notice.findViewById(R.id.tv_agree).performClick();
        AppRun.settle();
        assertTrue(dialog(main.getSupportFragmentManager(), "tag_uu_notice") == null);
    }
}
