/*
 * Covers the appointment list, reached by dispatching the my_appointment route from home through
 * Go.via, and its detail screen. rows lays out the first tab's RecyclerView inside
 * AppointmentFragment. rowOf picks a row by its text and otherwise fails with an AssertionError
 * naming the missing text. The first test opens an existing booked appointment, views its detail
 * and completes it from the list. The second creates an appointment through the server API,
 * cancels it from the detail and rebooks it. Rows are looked up again after each change, since the
 * list is expected to refresh.
 */
package com.talvonia.uuquan.module.appointment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.uuquan.AppRun;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.module.appointment.activity.AppointmentActivity;
import com.talvonia.uuquan.module.appointment.activity.AppointmentDetailActivity;
import com.talvonia.uuquan.module.appointment.fragment.AppointmentFragment;
import com.talvonia.uuquan.module_medicine.Go;
import com.talvonia.uuquan.module_medicine.reservation.activity.ReservationServiceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.List;

/** My appointments: the list by status, the detail with its QR code, cancel, complete and rebook. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AppointmentTest {

    /**
     * Route handed to Go.via; it carries no go_param.
     */
    private static final String MINE = "{go_type:'2',go_uri:'my_appointment'}";

    /** The rows of the first tab (全部), laid out. */
    private static List<View> rows(AppCompatActivity list) {
        // The fragment must already have a view here, or getView returns null and this throws.
        return Go.rows((RecyclerView) Go.fragment(list, AppointmentFragment.class).getView().findViewById(R.id.recycler_view_list));
    }

    /**
     * Returns the first matching row in layout order, so a search text found in several rows picks
     * the earliest one.
     */
    private static View rowOf(AppCompatActivity list, String service) {
        for (View row : rows(list)) {
            if (Go.text(row).contains(service)) {
                return row;
            }
        }
        throw new AssertionError("no row for " + service);
    }

    @Test
    public void bookedAppointmentShowsItsDetailWithTheQrCodeAndCompletes() {
        AppRun.login("13800000001");
        AppCompatActivity list = (AppCompatActivity) Go.via(Go.home(), MINE);
        assertTrue(list instanceof AppointmentActivity);
        // The row is found by its service category text, while the detail below shows the service
        // name.
        View row = rowOf(list, "抗衰紧致");
        String shown = Go.text(row);
        assertTrue(shown, shown.contains("已预约") && shown.contains("医院名称：优颜医美中心") && shown.contains("2026-12-20"));
        // A booked appointment's action button offers to complete it.
        assertEquals("完成预约", ((TextView) row.findViewById(R.id.tv_buy)).getText().toString());

        AppRun.click(row.findViewById(R.id.cl_body));
        Activity detail = AppRun.next(list);
        assertTrue(detail instanceof AppointmentDetailActivity);
        shown = Go.text(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("已预约") && shown.contains("热玛吉") && shown.contains("王小优") && shown.contains("会员码："));

        // The completing click goes to the row in the list activity, which stays alive under the
        // detail.
        AppRun.click(row.findViewById(R.id.tv_buy));
        AppRun.settle();
        // rowOf runs again instead of reusing row, so the check reads whatever the list shows
        // after its update.
        assertTrue(Go.text(rowOf(list, "抗衰紧致")).contains("已完成"));
        // A direct API call confirms the server now holds status 3 for appointment 1.
        assertTrue(Go.call("api/appointment/getDetails", "id=1").contains("\"status\":\"3\""));
    }

    @Test
    public void cancelFromTheDetailUpdatesTheListWhichOffersToBookAgain() {
        AppRun.login("13800000002");
        // Creates a fresh appointment for the second account straight through the API, so that its
        // date can identify the row.
        Go.call("api/appointment/add", "field_id=1&hospital_id=1&services_id=2&services_type_id=1"
                + "&appointment_date=2026-12-28&appointment_time_start=15:00&user_mobile=13800000002");
        AppCompatActivity list = (AppCompatActivity) Go.via(Go.home(), MINE);
        // The row is found by the date given to the add call.
        View row = rowOf(list, "2026-12-28");
        assertTrue(Go.text(row), Go.text(row).contains("预约中") && Go.text(row).contains("取消预约"));
        AppRun.click(row.findViewById(R.id.cl_body));
        AppCompatActivity detail = (AppCompatActivity) AppRun.next(list);
        AppRun.tap(detail.getWindow().getDecorView(), "取消预约");
        // The cancel confirmation is the dialog tagged AppointmentDetailActivity.
        AppRun.click(AppRun.dialog(detail, "AppointmentDetailActivity").findViewById(R.id.tv_confirm));
        AppRun.settle();
        // Once cancelled, the detail screen closes itself.
        assertTrue(detail.isFinishing());

        // The row is read again from the list still open underneath; it now shows cancelled and
        // its button offers to book again.
        row = rowOf(list, "2026-12-28");
        assertTrue(Go.text(row), Go.text(row).contains("已取消"));
        TextView again = row.findViewById(R.id.tv_buy);
        assertEquals("再次预约", again.getText().toString());
        AppRun.click(again);
        Activity reservation = AppRun.next(list);
        assertTrue(reservation instanceof ReservationServiceActivity);
        // The reservation screen opens with the cancelled appointment's service already shown.
        assertTrue(Go.text(reservation.getWindow().getDecorView()).contains("光子嫩肤"));
    }
}
