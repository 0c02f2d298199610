/*
 * Confirmation screen shown once a reservation has been submitted, with views and clicks wired by
 * the matching ButterKnife binding class. The back arrow, the home button and the system back key
 * all route to onBackPressed, which opens MainActivity instead of returning to the booking
 * screens. The check button first asks AppManager to remove the screens of the booking flow,
 * including any existing AppointmentActivity, then opens a new AppointmentActivity and finishes
 * this screen. It has no presenter and loads no data.
 */
package com.talvonia.uuquan.module_medicine.special.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvonia.uuquan.MainActivity;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.base.mvp.IBasePresenter;
import com.talvonia.uuquan.module.appointment.activity.AppointmentActivity;
import com.talvonia.uuquan.module.appointment.activity.AppointmentDetailActivity;
import com.talvonia.uuquan.module_medicine.appoint.activity.AppointDetailActivity;
import com.talvonia.uuquan.module_medicine.intention.activity.IntentionActivity;
import com.talvonia.uuquan.module_medicine.reservation.activity.ReservationServiceActivity;
import com.talvonia.uuquan.utils.AppManager;

public class ReservationServiceCommitActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_title_1)
    TextView tvTitle1;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.btn_home)
    Button btnHome;
    @BindView(R.id.btn_check)
    Button btnCheck;

    @Override
    public int initLayout() {
        return R.layout.activity_reservation_service_commit;
    }

    @Override
    public IBasePresenter createP() {
        // No presenter is created because the screen only shows static text and navigates.
        return null;
    }

    @Override
    public void initUI() {
        // Only the header title is set in code; the other texts come from the layout.
        tvTitle.setText("预约提交");
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void getData() {

    }

    /**
     * Overrides the default finish so that going back lands on the main screen rather than on the
     * booking form that was just submitted.
     */
    @Override
    public void onBackPressed() {
        MainActivity.start(this);
    }

    @OnClick({R.id.iv_back, R.id.btn_home, R.id.btn_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // btn_home falls through to iv_back, so both buttons act like the system back key.
            case R.id.btn_home:
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.btn_check:
                // Removing these screens before starting AppointmentActivity keeps the booking
                // flow from staying under the new list screen; AppointmentActivity is removed too,
                // so the list is opened fresh.
                AppManager.getInstance().removeAppointActivity(SpecialDetailActivity.class);
                AppManager.getInstance().removeAppointActivity(IntentionActivity.class);
                AppManager.getInstance().removeAppointActivity(AppointDetailActivity.class);
                AppManager.getInstance().removeAppointActivity(ReservationServiceActivity.class);
                AppManager.getInstance().removeAppointActivity(AppointmentActivity.class);
                AppManager.getInstance().removeAppointActivity(AppointmentDetailActivity.class);
                AppointmentActivity.start(this);
                // finish comes after start so this confirmation screen is not left in the stack.
                finish();
                break;
        }
    }

    /**
     * Launches with no extras, since the screen needs no input.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ReservationServiceCommitActivity.class);
        context.startActivity(intent);
    }
}
