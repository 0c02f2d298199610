/*
 * Covers the body-fat scale: the archive form opened as a module_infoSaveFit block through Go.via,
 * the records screen it leads to, measurements fed through VTDeviceManager's scale, and a record's
 * day data. createArchive fills sex, birth date, height and a goal of 50, then returns the next
 * screen. Any test that weighs must log in and create an archive first, because weigh checks that
 * the scale received height 170. Bluetooth LE, the adapter and location are switched on in
 * Robolectric's shadows before weighing. The last tests cover the form's validation order and the
 * records screen without an archive.
 */
package com.talvonia.uuquan.module_body_calc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.uuquan.AppRun;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.module_body_calc.bluetooth.activity.BluetoothConnectActivity;
import com.talvonia.uuquan.module_body_calc.data.activity.BodyDayDataActivity;
import com.talvonia.uuquan.module_body_calc.home.activity.BodyDataActivity;
import com.talvonia.uuquan.module_body_calc.record.activity.BodyRecordActivity;
import com.talvonia.uuquan.module_medicine.Go;
import com.vtrump.vtble.VTDeviceManager;
import com.vtrump.vtble.VTDeviceScale;
import com.vtrump.vtble.VTModelIdentifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The body-fat scale: the archive form, the weight records, a measurement and its day data. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BodyScaleTest {

    /** Fills the archive form opened by the module_infoSaveFit block and saves it; the screen it leads to. */
    private static Activity createArchive(String height) {
        // Opens the form the way a home block with go_type 2 and that go_uri would.
        Activity form = Go.via(Go.home(), "{go_type:'2',go_uri:'module_infoSaveFit'}");
        assertTrue(form instanceof BodyDataActivity);
        View shown = form.getWindow().getDecorView();
        AppRun.tap(shown, "女");
        // Opens the birth date picker; confirming it keeps whatever date the picker shows.
        AppRun.click(form.findViewById(R.id.tv_select_age));
        Go.pickerTap(form, R.id.tv_confirm);
        EditText heightField = form.findViewById(R.id.et_height), goal = form.findViewById(R.id.et_goal);
        // Both hints are checked in one string, joined by a space.
        assertEquals("请输入身高 请输入目标体重", heightField.getHint() + " " + goal.getHint());
        heightField.setText(height);
        goal.setText("50");
        AppRun.tap(shown, "提交");
        // Returns the screen that submitting started, or null if none started.
        return AppRun.next(form);
    }

    @Test
    public void archiveFormSavesAndOpensTheRecords() {
        AppRun.login("13800000003");
        Activity records = createArchive("165");
        // The failure message carries the latest toast, which explains a submit that opened
        // nothing.
        assertTrue(String.valueOf(records) + ShadowToast.getTextOfLatestToast(), records instanceof BodyRecordActivity);
        String head = Go.text(records.findViewById(R.id.rv));
        // The records header shows the goal weight 50.
        assertTrue(head, head.contains("50"));

        // The header's edit button opens the same form for an update, filled from the server.
        AppRun.click(records.findViewById(R.id.tv_edit));
        Activity edit = AppRun.next(records);
        // The edit form is filled from the saved archive: height 165 and the 女 button checked.
        assertEquals("165", ((EditText) edit.findViewById(R.id.et_height)).getText().toString());
        assertTrue(((android.widget.RadioButton) edit.findViewById(R.id.rb_girl)).isChecked());
    }

    @Test
    public void scaleMeasurementReachesTheRecordsAndTheDayData() {
        AppRun.login("13800000002");
        // Height 170 is what weigh later expects in the scale's user info.
        Activity records = createArchive("170");
        // The phone has Bluetooth LE switched on and location on.
        Context app = org.robolectric.RuntimeEnvironment.getApplication();
        // These four settings turn on Bluetooth LE, the adapter and location before the connect
        // screen opens.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);

        // Weighs 61.5 kg; weigh always sends fat ratio 24.1 and muscle 42.3 with it.
        weigh(records, "61.5");


        // Row 0 is the header and row 1 the newest record, because rows returns headers along with
        // the list.
        List<View> rows = Go.rows((RecyclerView) records.findViewById(R.id.rv));
        String shown = Go.text(rows.get(1));
        // The weight is shown with two decimals, so 61.5 appears as 61.50.
        assertTrue(shown, shown.contains("61.50"));
        AppRun.click(rows.get(1).findViewById(R.id.cl_content));
        Activity day = AppRun.next(records);
        assertTrue(day instanceof BodyDayDataActivity);
        String cells = Go.text(day.findViewById(R.id.rv_list));
        // The day data shows the measured fat ratio, muscle and weight with their units.
        assertTrue(cells, cells.contains("24.1%") && cells.contains("42.3kg") && cells.contains("61.50kg"));

        weigh(records, "60.9");
        String head = Go.text(Go.rows((RecyclerView) records.findViewById(R.id.rv)).get(0));
        // 60.9 after 61.5 is 0.6 kg lighter, which the header shows under 比上次轻(kg).
        assertTrue(head, head.contains("比上次轻(kg)") && head.contains("0.6"));
    }

    /** Taps 更新体重 on the records and lets the scale stand-in measure weight kg; the connect screen closes once it is saved. */
    private static void weigh(Activity records, String weight) {
        // 更新体重 must open BluetoothConnectActivity, as the next line checks.
        AppRun.click(records.findViewById(R.id.btn_update_weight));
        Activity connect = AppRun.next(records);
        assertTrue(records + " -> " + connect + " " + Go.text(records.findViewById(R.id.rv)), connect instanceof BluetoothConnectActivity);
        // Looks up the scale that the connect screen's scan found, by model identifier and
        // address; null means the screen did not scan.
        VTDeviceScale scale = VTDeviceManager.getInstance().scaleInReach(
                new VTModelIdentifier((byte) 0x03, (byte) 0x03, (byte) 0x06, (byte) 0x0F), "C8:00:00:00:00:01");
        assertNotNull("the screen scans for the scale", scale);
        // The code 200 message comes first, and by then the scale's user info carries the archive
        // height 170.
        scale.receiveData("{\"code\":200}");
        assertEquals("170", scale.getmUserInfo().optString("height"));
        // The code 0 message carries the weight, fat ratio and muscle; settle lets the save finish
        // before the connect screen is checked.
        scale.receiveData("{\"code\":0,\"weight\":" + weight + ",\"ratio_fat\":\"24.1\",\"weight_muscle\":\"42.3\"}");
        AppRun.settle();
        assertTrue("the screen closes once the record is saved", connect.isFinishing());
    }

    @Test
    public void archiveFormAsksForEachMissingField() {
        AppRun.login("13800000001");
        // Opens the form directly with an empty type extra instead of through a block.
        Activity form = AppRun.open(BodyDataActivity.class, new Intent().putExtra("type", ""));
        View commit = form.findViewById(R.id.btn_commit);
        // Each commit is refused with the next missing field in turn: sex, then birth date, then
        // height.
        AppRun.click(commit);
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());
        AppRun.click(form.findViewById(R.id.rb_boy));
        AppRun.click(commit);
        assertEquals("请选择出生日期", ShadowToast.getTextOfLatestToast());
        ((android.widget.TextView) form.findViewById(R.id.tv_select_age)).setText("1990-01-01");
        AppRun.click(commit);
        assertEquals("请输入你的身高", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void recordsWithoutAnArchiveShowAPlaceholderRowAndDoNotWeigh() {
        AppRun.login("13800000001");
        Activity records = Go.via(Go.home(), "{go_type:'2',go_uri:'module_fitHome'}");
        assertTrue(records instanceof BodyRecordActivity);
        List<View> rows = Go.rows((RecyclerView) records.findViewById(R.id.rv));
        // Without an archive the list holds two rows: the header and a placeholder row showing --.
        assertEquals(2, rows.size());
        assertTrue(Go.text(rows.get(1)), Go.text(rows.get(1)).contains("--"));
        AppRun.click(rows.get(1).findViewById(R.id.cl_content));
        AppRun.click(records.findViewById(R.id.btn_update_weight));
        // A null here shows that neither the placeholder row nor 更新体重 started a screen.
        assertEquals(null, AppRun.next(records));
    }
}
