/*
 * Robolectric tests for the address list (我的地址) and its add/edit form. The screens are started
 * through their own start(...) via Mt.start. Rows are seeded into, and read back from, the
 * server's addresses collection with Mt.add and Mt.rows. After each save or delete, the list
 * screen is read again to check it refreshed from the server. A refused form must neither finish
 * nor leave a row behind.
 */
package com.talvonia.uuquan.module_mituan.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talvonia.uuquan.AppRun;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.module_mituan.Mt;
import com.talvonia.uuquan.module_mituan.address.activity.AddAddressActivity;
import com.talvonia.uuquan.module_mituan.address.activity.AddressActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** 我的地址 (opened as MineSettingActivity opens it) and its add/edit form. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AddressTest {

    /**
     * Sets the field's text directly on the EditText rather than by key events; the form reads it
     * on confirm.
     */
    private static void fill(Activity form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    @Test
    public void addsAnAddressWithTheAreaPicker() {
        AppRun.login("13800000003");
        // The list is started from a plain host activity, as its own start method does it.
        Activity list = Mt.start(AddressActivity::start);
        assertTrue(AppRun.texts(Mt.screen(list)).contains("我的地址"));
        Mt.tap(list.findViewById(R.id.tv_add_address));
        Activity form = AppRun.next(list);
        assertTrue(form instanceof AddAddressActivity);
        assertTrue(AppRun.texts(Mt.screen(form)).contains("新增收货地址"));

        fill(form, R.id.et_name, "赵山");
        fill(form, R.id.et_mobile, "13800000003");
        Mt.tap(form.findViewById(R.id.tv_chose_address));
        AppRun.tap(Mt.screen(form), "确定");
        // Confirming the area picker without scrolling keeps its first choice. The form joins
        // province, city and district with no separator.
        assertEquals("北京市北京市朝阳区", ((TextView) form.findViewById(R.id.tv_chose_address)).getText().toString());
        fill(form, R.id.et_address, "望京路 8 号");
        Mt.tap(form.findViewById(R.id.btn_confirm));

        // A successful save finishes the form.
        assertTrue(form.isFinishing());
        List<JsonObject> saved = Mt.rows("addresses", a -> "望京路 8 号".equals(Mt.s(a, "detail")));
        assertEquals(1, saved.size());
        // The saved row belongs to user_id 3, the account logged in above.
        assertEquals("3", Mt.s(saved.get(0), "user_id"));
        assertEquals("朝阳区", Mt.s(saved.get(0), "district"));
        // The list shows the address as province, city, district and detail joined by two spaces.
        // Finding the new street proves the list reloaded after the form closed.
        assertTrue(AppRun.texts(Mt.screen(list)).contains("北京市  北京市  朝阳区  望京路 8 号"));
    }

    @Test
    public void editsThenDeletesAnAddress() {
        AppRun.login("13800000003");
        // Seeds address 801 for user 3 before the list opens, so the list loads it from the
        // server.
        JsonObject row = new JsonObject();
        for (String[] kv : new String[][]{{"id", "801"}, {"user_id", "3"}, {"name", "赵山"}, {"mobile", "13800000003"},
                {"province_id", "310000"}, {"province", "上海市"}, {"city_id", "310100"}, {"city", "上海市"},
                {"district_id", "310104"}, {"district", "徐汇区"}, {"detail", "漕溪路 1 号"}, {"is_default", "0"}}) {
            row.addProperty(kv[0], kv[1]);
        }
        // The object added here is kept in the test and read again after the edit.
        Mt.add("addresses", row);
        Activity list = Mt.start(AddressActivity::start);
        int at = AppRun.texts(Mt.screen(list)).indexOf("上海市  上海市  徐汇区  漕溪路 1 号");
        assertTrue(at >= 0);

        // rowView finds the edit button inside the row that shows this street.
        Mt.tap(rowView(list, R.id.tv_edit, "漕溪路 1 号"));
        Activity form = AppRun.next(list);
        assertTrue(AppRun.texts(Mt.screen(form)).contains("编辑收货地址"));
        // The edit form is prefilled from the row, with the area parts joined without spaces.
        assertEquals("上海市上海市徐汇区", ((TextView) form.findViewById(R.id.tv_chose_address)).getText().toString());
        assertEquals("漕溪路 1 号", ((EditText) form.findViewById(R.id.et_address)).getText().toString());
        fill(form, R.id.et_address, "漕溪路 2 号");
        Mt.tap(form.findViewById(R.id.btn_confirm));
        assertTrue(form.isFinishing());
        // This reads the very object added with Mt.add, so it passes only if the save updated that
        // stored row in place.
        assertEquals("漕溪路 2 号", Mt.s(row, "detail"));
        assertTrue(AppRun.texts(Mt.screen(list)).contains("上海市  上海市  徐汇区  漕溪路 2 号"));

        // Delete here has no confirmation step: one tap must remove the row from the server and
        // from the list.
        Mt.tap(rowView(list, R.id.tv_delete, "漕溪路 2 号"));
        assertTrue(Mt.rows("addresses", a -> "801".equals(Mt.s(a, "id"))).isEmpty());
        assertFalse(AppRun.texts(Mt.screen(list)).contains("上海市  上海市  徐汇区  漕溪路 2 号"));
    }

    @Test
    public void theFormAsksForEachFieldAndShowsTheServersRefusal() {
        AppRun.login("13800000003");
        Activity form = Mt.start(AddAddressActivity::start);
        Mt.tap(form.findViewById(R.id.btn_confirm));
        assertEquals("请填写收货人姓名", ShadowToast.getTextOfLatestToast());
        fill(form, R.id.et_name, "赵山");
        Mt.tap(form.findViewById(R.id.btn_confirm));
        assertEquals("请填写手机或固定电话", ShadowToast.getTextOfLatestToast());
        // A five-digit number gets past the form's own phone check, since the next refusal is
        // about the area.
        fill(form, R.id.et_mobile, "12345");
        Mt.tap(form.findViewById(R.id.btn_confirm));
        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());
        Mt.tap(form.findViewById(R.id.tv_chose_address));
        AppRun.tap(Mt.screen(form), "确定");
        Mt.tap(form.findViewById(R.id.btn_confirm));
        assertEquals("请填写街道、楼层、门牌号等", ShadowToast.getTextOfLatestToast());
        fill(form, R.id.et_address, "错号路 1 号");
        Mt.tap(form.findViewById(R.id.btn_confirm));
        // With every field filled the request reaches the server. Its refusal shows as a toast,
        // the form stays open and no row with this street is saved.
        assertEquals("请填写完整的收货信息", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        assertTrue(Mt.rows("addresses", a -> "错号路 1 号".equals(Mt.s(a, "detail"))).isEmpty());
    }

    /** The row button (edit/delete) of the address row that shows this detail. */
    private static View rowView(Activity list, int button, String detail) {
        // Each visible item_address view is taken up to its parent row, where the street text and
        // the edit and delete buttons live.
        for (View item : Mt.all(Mt.screen(list), R.id.item_address)) {
            View row = (View) item.getParent();
            if (AppRun.texts(row).toString().contains(detail)) {
                return row.findViewById(button);
            }
        }
        // Failing to find the row lists the whole screen text in the error.
        throw new AssertionError("no row of " + detail + " in " + AppRun.texts(Mt.screen(list)));
    }
}
