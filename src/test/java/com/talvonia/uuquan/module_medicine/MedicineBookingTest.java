/*
 * Robolectric tests that walk the medical-beauty booking end to end: from the home menu to the
 * beauty home, from a special field through the intention form to the reservation, and on to the
 * commit screen and the appointment list. Each test logs in as its own seeded account, and the
 * flow it sees depends on that account's state: not yet holding an intention, or holding one added
 * at the start of the test. The checks read both the screens and the server, through Go.call, so a
 * screen that looks right but recorded nothing still fails. Where a page shows a distance, a
 * location has to be set before that page opens.
 */
package com.talvonia.uuquan.module_medicine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.uuquan.AppRun;
import com.talvonia.uuquan.MainActivity;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.module.appointment.activity.AppointmentActivity;
import com.talvonia.uuquan.module_medicine.appoint.activity.AppointDetailActivity;
import com.talvonia.uuquan.module_medicine.home.activity.MedicineHomeActivity;
import com.talvonia.uuquan.module_medicine.intention.activity.IntentionActivity;
import com.talvonia.uuquan.module_medicine.reservation.activity.ReservationServiceActivity;
import com.talvonia.uuquan.module_medicine.special.activity.ReservationServiceCommitActivity;
import com.talvonia.uuquan.module_medicine.special.activity.SpecialDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

/** Medical beauty: its home, a special field, the intention form and the reservation. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MedicineBookingTest {

    /**
     * Route payload passed to Go.via by both later tests. The assertions expect it to open
     * SpecialDetailActivity for the special field with card_id 1.
     */
    private static final String SPECIAL = "{go_type:'2',go_uri:'card',go_param:{card_id:'1'}}";

    @Test
    public void homeMenuOpensTheBeautyHomeWithTheServersBlocks() {
        // This account is used here only to reach the beauty home, so no location is set.
        AppRun.login("13800000002");
        MainActivity main = Go.home();
        // Pressing the menu entry by its visible text must start MedicineHomeActivity, which the
        // next line checks against the main screen.
        AppRun.press(main.getWindow().getDecorView(), "医美");
        Activity home = AppRun.next(main);
        assertTrue(home instanceof MedicineHomeActivity);
        String shown = Go.text(home.getWindow().getDecorView());
        // The whole screen text is the failure message, so a missing block shows what was drawn
        // instead.
        assertTrue(shown, shown.contains("皮肤管理") && shown.contains("名医推荐") && shown.contains("陈医生"));
        assertTrue(shown, shown.contains("热门项目") && shown.contains("水光针"));

        // A service class, a doctor and a service row each lead to the special field that offers them.
        View blocks = home.getWindow().getDecorView();
        // Each press is checked against home straight away, so a block that opens nothing, or the
        // wrong screen, fails at its own step.
        AppRun.press(blocks, "抗衰紧致");
        assertTrue("a class", AppRun.next(home) instanceof SpecialDetailActivity);
        AppRun.press(blocks, "陈医生");
        assertTrue("a doctor", AppRun.next(home) instanceof SpecialDetailActivity);
        Go.rows((RecyclerView) home.findViewById(R.id.recycler_view_list));
        Go.clickIn(blocks, "紧致提拉", R.id.lin_contain);
        assertTrue("a service", AppRun.next(home) instanceof SpecialDetailActivity);
    }

    @Test
    public void specialFieldLeadsThroughTheIntentionFormToTheReservation() {
        AppRun.login("13800000001");
        // The position is set before the special field opens; the distance text asserted below
        // comes with it.
        Go.locationOn(116.4, 39.9);
        Activity special = Go.via(Go.home(), SPECIAL);
        assertTrue(special instanceof SpecialDetailActivity);
        String shown = Go.text(special.getWindow().getDecorView());
        assertTrue(shown, shown.contains("皮肤专场") && shown.contains("北京市北京市朝阳区建国路 88 号") && shown.contains("水光针"));
        assertTrue(shown, shown.contains("专场时间：2026-12-20 09:00-18:00") && shown.contains("距您5.2km"));
        // The type's list is as tall as its services: each of them shows.
        RecyclerView services = Go.rows((RecyclerView) special.findViewById(R.id.rv_project_list)).get(0).findViewById(R.id.recycler_view);
        assertTrue(Go.text(services), Go.text(services).contains("光子嫩肤"));
        // The nested service list must be as tall as its content. For example, three rows of 100
        // px give a height of 300, and the last row's bottom is also 300; a clipped list would
        // have a bottom past its height.
        assertEquals(services.getHeight(), services.getChildAt(services.getChildCount() - 1).getBottom());
        AppRun.click(special.findViewById(R.id.iv_phone));
        // The phone icon must start an activity whose data is a tel: URI with the venue's number,
        // read from the shadow's next started activity.
        assertEquals("tel:01065550188", org.robolectric.Shadows.shadowOf(special).getNextStartedActivity().getData().toString());

        // A verified user without an intention goes to the intention projects first.
        Go.clickIn(special.getWindow().getDecorView(), "水光针", R.id.tv_appointment);
        Activity intention = AppRun.next(special);
        // The toast text and toast count are in the message, so a server refusal that kept the
        // user on the special field can be told apart from a wrong screen.
        assertTrue(intention + " " + ShadowToast.getTextOfLatestToast() + " " + ShadowToast.shownToastCount(), intention instanceof IntentionActivity);
        // Submitting with no project chosen must show the at-least-one toast and stay on the
        // intention screen.
        AppRun.tap(intention.getWindow().getDecorView(), "提交");
        assertEquals("请至少选一项", ShadowToast.getTextOfLatestToast());
        RecyclerView projects = intention.findViewById(R.id.rv_list);
        // Choosing the first project row is enough to let btn_commit move on to the detail form.
        AppRun.click(Go.rows(projects).get(0).findViewById(R.id.cl_contain));
        AppRun.click(intention.findViewById(R.id.btn_commit));
        Activity form = AppRun.next(intention);
        assertTrue(form instanceof AppointDetailActivity);

        // The fields are filled in the order the form checks them: city, gender, birth date (see
        // MedicineRulesTest), then job, style, budget and time.
        AppRun.click(form.findViewById(R.id.tv_select_city));
        AppRun.press(Go.picker(form), "确定");
        AppRun.tap(form.getWindow().getDecorView(), "女");
        AppRun.click(form.findViewById(R.id.tv_select_age));
        Go.pickerTap(form, R.id.tv_finish);
        ((EditText) form.findViewById(R.id.et_job)).setText("教师");
        // The 风格 and 项目预算 rows as the form itself lays them out.
        View style = ((RecyclerView) form.findViewById(R.id.rv_horizontal)).getChildAt(0);
        View budget = ((RecyclerView) form.findViewById(R.id.rv_vertical)).getChildAt(0);
        // A zero-height row would mean the list laid out nothing, and the clicks below would then
        // hit no shown row.
        assertTrue("the lists show their rows", style.getHeight() > 0 && budget.getHeight() > 0);
        AppRun.click(style.findViewById(R.id.constraintLayout));
        AppRun.click(budget.findViewById(R.id.tv_appoint));
        // Answers the form's yes/no question by its visible text.
        AppRun.tap(form.getWindow().getDecorView(), "是");
        AppRun.click(form.findViewById(R.id.tv_select_time));
        AppRun.press(Go.picker(form), "确定");
        AppRun.tap(form.getWindow().getDecorView(), "提交");
        Activity reservation = AppRun.next(form);
        // If the form stayed open, the latest toast (the form's refusal) becomes the failure
        // message.
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), reservation instanceof ReservationServiceActivity);
        String intentions = Go.call("api/user/getAppointmentStatus", "hospital_services_type_id=1");
        // The server must now hold intention_status 1 for service type 1, so the form's submit
        // actually reached it.
        assertTrue(intentions, intentions.contains("\"intention_status\":1"));
        shown = Go.text(reservation.getWindow().getDecorView());
        // The reservation shows the chosen service, its service type and the hospital.
        assertTrue(shown, shown.contains("水光针") && shown.contains("皮肤管理") && shown.contains("优颜医美中心"));
    }

    @Test
    public void reservationBooksTheServiceAndTheCommitScreenListsIt() {
        AppRun.login("13800000003");
        // An intention is put on the server for this account before the special field opens, so
        // the flow below skips the intention form.
        Go.call("api/user/intentionAdd", "project_id_str=2&intention_city=北京市&gender=1");
        Go.locationOn(116.4, 39.9);
        Activity special = Go.via(Go.home(), SPECIAL);
        // With an intention on file the service goes straight to the reservation.
        Go.clickIn(special.getWindow().getDecorView(), "水光针", R.id.tv_appointment);
        Activity reservation = AppRun.next(special);
        assertTrue(reservation + " " + ShadowToast.getTextOfLatestToast(), reservation instanceof ReservationServiceActivity);
        assertEquals("赵山", ((EditText) reservation.findViewById(R.id.et_name)).getText().toString());
        assertEquals("北京市北京市朝阳区建国路 88 号", ((TextView) reservation.findViewById(R.id.tv_address)).getText().toString());

        AppRun.tap(reservation.getWindow().getDecorView(), "立即预约");
        // Booking with no date at all is refused first.
        assertEquals("请选择预约时间", ShadowToast.getTextOfLatestToast());
        AppRun.click(reservation.findViewById(R.id.tv_select_time));
        // Only the date is picked here, so the next booking is refused for the missing time slot.
        // This shows the date is checked before the slot.
        Go.pickerTap(reservation, R.id.tv_finish);
        AppRun.click(reservation.findViewById(R.id.btn_reservation));
        assertEquals("请选择预约时间段", ShadowToast.getTextOfLatestToast());
        AppRun.click(reservation.findViewById(R.id.tv_select_time_moment));
        Go.pickerTap(reservation, R.id.tv_finish);
        AppRun.click(reservation.findViewById(R.id.btn_reservation));
        // Lets the booking call finish before the next screen is read; without it the commit
        // screen may not be started yet.
        AppRun.settle();
        Activity commit = AppRun.next(reservation);
        assertTrue(commit instanceof ReservationServiceCommitActivity);
        String list = Go.call("api/appointment/getList", "status=1");
        // The server's pending list (status=1) must hold the service and the account's mobile.
        assertTrue(list, list.contains("水光针") && list.contains("13800000003"));

        AppRun.tap(commit.getWindow().getDecorView(), "查看预约");
        Activity appointments = AppRun.next(commit);
        assertTrue(appointments instanceof AppointmentActivity);
        String rows = Go.text(appointments.getWindow().getDecorView());
        // The booking appears in the appointment list as still pending (预约中), with the service
        // type and the booker's name.
        assertTrue(rows, rows.contains("皮肤管理") && rows.contains("预约中") && rows.contains("赵山"));

        // The same service cannot be booked twice: the server's message shows.
        Go.clickIn(special.getWindow().getDecorView(), "水光针", R.id.tv_appointment);
        assertEquals("你已预约该项目", ShadowToast.getTextOfLatestToast());
    }
}
