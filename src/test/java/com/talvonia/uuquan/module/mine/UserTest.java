/*
 * Walks a user from the Mine tab through settings into the profile screen. The test changes the
 * gender on the wheel picker and hands back a cropped avatar as the gallery result. It then saves
 * with a real name and checks both the server's stored user and a freshly opened profile. The
 * account starts with a generated name and male gender, so each assertion after the save shows a
 * change.
 */
package com.talvonia.uuquan.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.talvonia.uuquan.AppRun;
import com.talvonia.uuquan.MainActivity;
import com.talvonia.uuquan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

/** The profile (UserActivity), from settings: load, gender picker, avatar upload, save. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w400dp-h2400dp")
public class UserTest {

    /**
     * Reads the shown text of a TextView by id; a wrong id or view type fails with a null or cast
     * error.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void profileSavesNameGenderAndUploadedAvatar() throws Exception {
        MainActivity main = MineRun.mineTab("13900000031");
        Activity setting = MineRun.tapNext(main, R.id.iv_setting);
        Activity user = MineRun.tapNext(setting, R.id.tv_personal);
        // The loaded profile shows the account's default name, its phone number and male gender.
        assertEquals("用户0031", text(user, R.id.tv_edit_name));
        assertEquals("13900000031", text(user, R.id.tv_edit_mobile));
        assertEquals("男", text(user, R.id.tv_edit_gender));

        user.findViewById(R.id.tv_edit_gender).performClick();
        View decor = user.getWindow().getDecorView();
        // The first wheel in the decor view is turned to 女, and tapping 确定 writes it into the
        // gender field.
        MineRun.turn(AppRun.wheels(decor).get(0), "女");
        MineRun.text(decor, "确定").performClick();
        assertEquals("女", text(user, R.id.tv_edit_gender));

        // The avatar opens the gallery; it hands back a cropped picture, which the screen uploads.
        user.findViewById(R.id.iv_head_portrait).performClick();
        // The avatar tap starts an activity for result; its intent is kept so the result below can
        // be delivered against it.
        Intent gallery = shadowOf(user).getNextStartedActivityForResult().intent;
        // The picture is a small temporary file whose path is handed back as the LocalMedia's cut
        // path, inside the selection list under the extra the screen reads.
        File picture = File.createTempFile("avatar", ".png");
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        LocalMedia media = new LocalMedia();
        media.setCutPath(picture.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        Intent result = new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked);
        shadowOf(user).receiveResult(gallery, Activity.RESULT_OK, result);
        AppRun.settle();

        ((EditText) user.findViewById(R.id.et_edit_real_name)).setText("张三");
        // Saving finishes the screen once the server has accepted the profile.
        user.findViewById(R.id.btn_save).performClick();
        AppRun.settle();
        assertTrue(user.isFinishing());
        String saved = MineRun.call("api/user/user");
        // The stored user has the new real name as username and gender 2 for 女, and the avatar now
        // points under uploads/, which shows the picture was uploaded.
        assertTrue(saved, saved.contains("\"username\":\"张三\"") && saved.contains("\"gender\":\"2\""));
        assertTrue(saved, saved.contains("uploads/"));

        // Reopening from the still-open settings screen loads the saved values again.
        Activity reopened = MineRun.tapNext(setting, R.id.tv_personal);
        assertEquals("张三", text(reopened, R.id.et_edit_real_name));
        assertEquals("女", text(reopened, R.id.tv_edit_gender));
    }
}
