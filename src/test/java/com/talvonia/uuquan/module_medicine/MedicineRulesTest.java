/*
 * Robolectric tests for the checks that guard booking. An unverified account is sent to real-name
 * verification. Refused, then granted, location permission with both providers off leads to the
 * system location settings. The intention form names the first missing field and sends nothing
 * until all of them are filled. Permission results are fed to the activity by hand, reusing the
 * request code and permissions it asked for, and each dialog is looked up by its tag.
 */
package com.talvonia.uuquan.module_medicine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.GsonBuilder;
import com.talvonia.uuquan.AppRun;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.module.login.activity.SetRealNameActivity;
import com.talvonia.uuquan.module_medicine.appoint.activity.AppointDetailActivity;
import com.talvonia.uuquan.module_medicine.reservation.entity.ReservationServiceRequestBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

/** The rules the booking rests on: real-name check, location, and the intention form's fields. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MedicineRulesTest {

    @Test
    public void unverifiedUserIsSentToRealNameVerification() {
        // This account is not verified, so tapping a service must show the verification dialog
        // rather than a new screen.
        AppRun.login("13800000002");
        Go.locationOn(116.4, 39.9);
        AppCompatActivity special = (AppCompatActivity) Go.via(Go.home(), "{go_type:'2',go_uri:'card',go_param:{card_id:'1'}}");
        Go.clickIn(special.getWindow().getDecorView(), "水光针", R.id.tv_appointment);
        View dialog = AppRun.dialog(special, "SpecialDetailActivity_AuthData");
        assertTrue(Go.text(dialog).contains("当前未实名认证，请马上认证？"));
        AppRun.click(dialog.findViewById(R.id.tv_confirm));
        // Confirming the dialog must start SetRealNameActivity.
        assertTrue(AppRun.next(special) instanceof SetRealNameActivity);
    }

    @Test
    public void locationRefusedOnceThenAllowedWithLocationOffLeadsToTheLocationSettings() {
        AppRun.login("13800000002");
        org.robolectric.shadows.ShadowLocationManager gps = Go.gps();
        // Both providers are turned off, so even after permission is granted the location stays
        // unavailable and the settings dialog is shown.
        gps.setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, false);
        gps.setProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER, false);
        AppCompatActivity special = (AppCompatActivity) Go.via(Go.home(), "{go_type:'2',go_uri:'card',go_param:{card_id:'1'}}");
        // The request the activity made on opening is read back, so the answers below use the same
        // request code and the same permission array.
        int code = shadowOf(special).getLastRequestedPermission().requestCode;
        String[] asked = shadowOf(special).getLastRequestedPermission().requestedPermissions;
        // With the rationale allowed, the denial below is one that may be asked again. The test
        // expects the dialog tagged SpecialDetailActivity2 for it.
        shadowOf(special.getPackageManager()).setShouldShowRequestPermissionRationale(asked[0], true);
        shadowOf(special.getPackageManager()).setShouldShowRequestPermissionRationale(asked[1], true);
        // Both requested permissions are reported as denied, in the order they were asked.
        special.onRequestPermissionsResult(code, asked, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        AppRun.settle();
        AppRun.click(AppRun.dialog(special, "SpecialDetailActivity2").findViewById(R.id.tv_confirm));
        // The grant is made in the application shadow as well, so later permission checks agree
        // with the granted result passed on the next line.
        shadowOf(special.getApplication()).grantPermissions(asked);
        special.onRequestPermissionsResult(code, asked, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        AppRun.settle();
        // With permission granted but location off, the dialog tagged SpecialDetailActivity1
        // appears, and its confirm must open ACTION_LOCATION_SOURCE_SETTINGS.
        AppRun.click(AppRun.dialog(special, "SpecialDetailActivity1").findViewById(R.id.tv_confirm));
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(special).getNextStartedActivity().getAction());
    }

    @Test
    public void intentionFormAsksForEachMissingFieldInOrder() {
        AppRun.login("13800000002");
        ReservationServiceRequestBean bean = new ReservationServiceRequestBean();
        // The form is started with a list of project ids and an empty
        // ReservationServiceRequestBean as JSON. Gson is set to drop fields without an Expose
        // annotation.
        Intent intent = new Intent().putStringArrayListExtra("ids", new ArrayList<>(Arrays.asList("1")))
                .putExtra("Reservation", new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(bean));
        Activity form = AppRun.open(AppointDetailActivity.class, intent);
        String shown = Go.text(form.getWindow().getDecorView());
        assertTrue(shown, shown.contains("意向城市") && shown.contains("性别") && shown.contains("改善时间"));
        // The submit button is found once and clicked after each fix, so every toast comes from
        // the same button.
        View commit = AppRun.find(form.getWindow().getDecorView(), "提交");
        AppRun.click(commit);
        // With nothing filled, the city is asked for first.
        assertEquals("请选择意向城市", ShadowToast.getTextOfLatestToast());
        AppRun.click(form.findViewById(R.id.tv_select_city));
        AppRun.press(Go.picker(form), "确定");
        AppRun.click(commit);
        // Once the city is confirmed with the picker's default, the gender is next.
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());
        AppRun.tap(form.getWindow().getDecorView(), "男");
        AppRun.click(commit);
        // After the gender, the birth date is asked for, which ends the sequence checked here.
        assertEquals("请选择出生日期", ShadowToast.getTextOfLatestToast());
        // The server's intention_status for type 1 is still 0, so none of the refused submits
        // reached it.
        assertTrue("nothing was sent", Go.call("api/user/getAppointmentStatus", "hospital_services_type_id=1").contains("\"intention_status\":0"));
    }
}
