/*
 * Exercises the health page, the weight-loss contest sign-up form and the daily check-in under
 * Robolectric on a 360x2000 dp screen. The tests use Ui to find fields by hint and to feed
 * pictures through the gallery listener. Each test starts AppRun.server and logs in an account
 * before opening a screen. The sign-up and check-in tests submit repeatedly, filling one more
 * requirement each time and matching the toast to the next missing one. They then check that the
 * index screen opened first no longer offers the action.
 */
package com.talvonia.uuquan.module.fitness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.talvonia.uuquan.AppRun;
import com.talvonia.uuquan.MainActivity;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.module.fitness.activity.FitnessActivity;
import com.talvonia.uuquan.module.fitness.activity.FitnessPunchClockActivity;
import com.talvonia.uuquan.module.fitness.activity.FitnessSignUpActivity;
import com.talvonia.uuquan.module.fitness.activity.LossWeightIndexActivity;
import com.talvonia.uuquan.module_body_calc.home.activity.BodyDataActivity;
import com.talvonia.uuquan.module_medicine.Go;
import com.talvonia.uuquan.module_mituan.detail.activity.CShopOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The health page, the contest sign-up and the daily check-in. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h2000dp")
public class FitnessTest {

    @Test
    public void healthPageShowsTheServedBlocksAndBuysAGoods() {
        AppRun.server();
        AppRun.login("13800000002");
        FitnessActivity health = (FitnessActivity) AppRun.block(MainActivity.MenuTab.HOME, "健康");
        List<String> texts = AppRun.texts(Ui.root(health));
        // Printing the collected texts leaves the screen's contents in the test output, which
        // helps read an assertion below when it fails.
        System.out.println("health: " + texts);
        assertTrue(texts.contains("UU健康"));
        assertTrue("icon block", texts.contains("资讯"));
        assertTrue("goods section", texts.contains("健康好物"));
        assertTrue("goods block", texts.contains("代餐奶昔 12袋"));

        // findViewById returns the first tv_buy in the layout, so that goods block's buy button is
        // clicked. Settling first lets the order screen be started before next() is asked for it.
        health.findViewById(R.id.tv_buy).performClick();
        AppRun.settle();
        Activity order = AppRun.next(health);
        assertTrue(order instanceof CShopOrderActivity);
        System.out.println("order: " + AppRun.texts(Ui.root(order)));
        assertTrue(AppRun.texts(Ui.root(order)).contains("代餐奶昔 12袋"));

        // A body-scale block here asks for the body archive: without one, the data form opens.
        assertTrue(Go.via(health, "{go_type:'2',go_uri:'module_fitHome'}") instanceof BodyDataActivity);
    }

    @Test
    public void signUpFromTheIndexSendsTheFormAndShowsTheEntry() throws Exception {
        AppRun.server();
        AppRun.login("13800000002");
        LossWeightIndexActivity index = AppRun.open(LossWeightIndexActivity.class, new Intent());
        AppRun.tap(Ui.root(index), "立即报名");
        Activity signUp = AppRun.next(index);
        assertTrue(signUp instanceof FitnessSignUpActivity);
        View root = Ui.root(signUp);
        // The phone field arrives prefilled with the logged-in account's number.
        assertEquals("13800000002", Ui.field(root, "请输入手机号").getText().toString());
        Ui.field(root, "请输入姓名").setText("钱多");
        Ui.field(root, "当前体重（斤）").setText("150");
        // The gender field opens a picker on click. AppRun.pick(signUp, 1) takes the second
        // option, which the next line expects to read 女 ("female").
        Ui.field(root, "请选择性别").performClick();
        AppRun.pick(signUp, 1);
        assertEquals("女", Ui.field(root, "请选择性别").getText().toString());
        // Grid 0 is the first picture grid found depth-first below the root. tapAddPicture waits
        // past the gallery's guard before clicking the last cell, and choosePicture then returns a
        // PNG through the listener.
        Ui.tapAddPicture(root, 0);
        Ui.choosePicture("image/png");
        AppRun.settle();
        AppRun.tap(root, "提交报名");
        // After the success toast, the same root shows the entry's name and its weight with the 斤
        // unit appended.
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
        List<String> texts = AppRun.texts(root);
        System.out.println("signed up: " + texts);
        assertTrue(texts.contains("钱多"));
        assertTrue(texts.contains("150斤"));
        // The index hears of it and reloads: the entry shows instead of the sign-up button.
        assertNull(AppRun.find(Ui.root(index), "立即报名"));
    }

    @Test
    public void checkInFromTheIndexSendsTheWeightAndPictures() throws Exception {
        AppRun.server();
        AppRun.login("13800000003");
        LossWeightIndexActivity index = AppRun.open(LossWeightIndexActivity.class, new Intent());
        AppRun.tap(Ui.root(index), "去打卡");
        Activity punch = AppRun.next(index);
        assertTrue(punch instanceof FitnessPunchClockActivity);
        View root = Ui.root(punch);
        System.out.println("punch: " + AppRun.texts(root));
        assertTrue(AppRun.texts(root).contains("LW0001"));
        // The first submit, with nothing filled, stops at the weight. Each later submit adds what
        // the previous toast asked for: the weight, then a picture in grid 0, then a video in grid
        // 1.
        AppRun.tap(root, "提交打卡");
        assertEquals("请输入体重", ShadowToast.getTextOfLatestToast());
        Ui.field(root, "请输入体重").setText("157.2");
        AppRun.tap(root, "提交打卡");
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());
        Ui.tapAddPicture(root, 0);
        Ui.choosePicture("image/png");
        AppRun.settle();
        AppRun.tap(root, "提交打卡");
        assertEquals("请上传视频", ShadowToast.getTextOfLatestToast());
        // The second grid takes the video, given an .mp4 file name and the video/mp4 MIME type.
        Ui.tapAddPicture(root, 1);
        Ui.choosePicture("video/mp4");
        AppRun.settle();
        AppRun.tap(root, "提交打卡");
        // A finishing punch screen means the check-in went through. If it did not, the latest
        // toast is shown as the message.
        assertTrue(ShadowToast.getTextOfLatestToast(), punch.isFinishing());
        assertNull("checked in today", AppRun.find(Ui.root(index), "去打卡"));
        // A fresh check-in screen opened for the same account shows 今日已打卡 ("checked in today").
        Activity again = AppRun.open(FitnessPunchClockActivity.class, new Intent());
        assertTrue(AppRun.texts(Ui.root(again)).contains("今日已打卡"));
    }

    @Test
    public void signUpAsksForEachEmptyFieldAndForAPicture() throws Exception {
        AppRun.server();
        AppRun.login("13800000001");
        // Name and weight are filled together before the second submit, so the toast moves
        // straight from the name to the gender.
        Activity signUp = AppRun.open(FitnessSignUpActivity.class, new Intent());
        View root = Ui.root(signUp);
        AppRun.tap(root, "提交报名");
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        Ui.field(root, "请输入姓名").setText("孙小");
        Ui.field(root, "当前体重（斤）").setText("120");
        AppRun.tap(root, "提交报名");
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());
        Ui.field(root, "请选择性别").performClick();
        // Option 0 satisfies the gender check, leaving only the missing picture.
        AppRun.pick(signUp, 0);
        AppRun.tap(root, "提交报名");
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void checkInNeedsAnEntry() throws Exception {
        AppRun.server();
        AppRun.login("13800000001");
        // For an account with no entry, opening the check-in screen toasts 请先报名 ("sign up first")
        // and shows no submit button.
        Activity refused = AppRun.open(FitnessPunchClockActivity.class, new Intent());
        assertEquals("请先报名", ShadowToast.getTextOfLatestToast());
        assertNull(AppRun.find(Ui.root(refused), "提交打卡"));

    }
}
