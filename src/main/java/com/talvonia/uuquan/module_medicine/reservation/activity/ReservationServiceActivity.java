/*
 * Collects a reservation's date, time slot and contact mobile, shows the service, hospital and
 * user details around them, and submits the filled reservation. The reservation arrives as JSON in
 * the launching intent, and getIntentData parses it into bean. initData fills labels from bean and
 * builds both pickers. getData loads the user's auth data and the hospital's details through two
 * presenter calls. The pickers write their selections into two text views; the reservation button
 * reads them back, checks them and copies them into bean before sending it, and a success opens
 * the commit screen.
 */
package com.talvonia.uuquan.module_medicine.reservation.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.account.AccountManager;
import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.module_medicine.reservation.entity.AuthDataInfo;
import com.talvonia.uuquan.module_medicine.reservation.entity.HospitalDetails;
import com.talvonia.uuquan.module_medicine.reservation.entity.ReservationServiceInfo;
import com.talvonia.uuquan.module_medicine.reservation.entity.ReservationServiceRequestBean;
import com.talvonia.uuquan.module_medicine.reservation.presenter.ReservationServicePresenter;
import com.talvonia.uuquan.module_medicine.reservation.view.HospitalDetailsRequestBean;
import com.talvonia.uuquan.module_medicine.reservation.view.IReservationServiceView;
import com.talvonia.uuquan.module_medicine.special.activity.ReservationServiceCommitActivity;
import com.talvonia.uuquan.utils.DateUtils;
import com.talvonia.uuquan.utils.SoftKeyBoardUtil;
import com.talvonia.uuquan.utils.ToastUtils;

import java.util.Calendar;

public class ReservationServiceActivity extends BaseActivity<ReservationServicePresenter> implements IReservationServiceView.IReservationServiceConView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_select_time)
    TextView tvSelectTime;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.btn_reservation)
    Button btnReservation;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_time_moment)
    TextView tvTimeMoment;
    @BindView(R.id.tv_select_time_moment)
    TextView tvSelectTimeMoment;
    @BindView(R.id.fl_bottom)
    FrameLayout flBottom;
    @BindView(R.id.cl_body)
    ConstraintLayout clBody;
    @BindView(R.id.tv_project)
    TextView tvProject;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_phone_title)
    TextView tvPhoneTitle;
    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;
    @BindView(R.id.tv_hospital_name)
    TextView tvHospitalName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_rule)
    TextView tvRule;

    /**
     * Year-month-day picker, built in initData and null until then, so the click handler checks it
     * before showing it.
     */
    private TimePickerView pvTime;
    /**
     * Hour-and-minute picker for the time slot, built right after pvTime.
     */
    private TimePickerView pvTimeMoment;
    /**
     * Reservation parsed from the intent. Its service and hospital fields fill the labels, and its
     * appointment and mobile fields are set on submit.
     */
    private ReservationServiceRequestBean bean;

    @Override
    public void initUI() {
        toolbar.setBackgroundColor(Color.WHITE);
    }

    @Override
    public void initData() {
        // Labels are filled only when the intent carried a reservation. The mobile field is
        // prefilled from the current account either way.
        if (bean != null) {
            tvProject.setText(bean.serviceName);
            tvType.setText(bean.serviceTypeName);
            tvHospitalName.setText(bean.hospitalName);
        }
        etMobile.setText(AccountManager.getInstance().getAccount().mobile);
        initTimePicker();
        initTimeMomentPicker();
    }

    @Override
    public void getData() {
        p.getAuthData(ReservationServiceActivity.this);
        // The hospital lookup reads bean's hospitalId, so bean must already be parsed when this
        // runs.
        HospitalDetailsRequestBean detailsRequestBean = new HospitalDetailsRequestBean();
        detailsRequestBean.id = bean.hospitalId;
        p.getHospitalDetails(ReservationServiceActivity.this, detailsRequestBean);
    }

    @Override
    public void initListener() {
        // Hides the bottom bar while the soft keyboard is shown and restores it when the keyboard
        // hides.
        SoftKeyBoardUtil.addOnSoftKeyBoardListener(this, new SoftKeyBoardUtil.OnSoftKeyBoardListener() {
            @Override
            public void keyBoardShow() {
                flBottom.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide() {
                flBottom.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void getDataSuccess(ReservationServiceInfo data) {
        // The returned data is not read; a success only moves on to the commit screen.
        ReservationServiceCommitActivity.start(ReservationServiceActivity.this);
    }

    @Override
    public void getAuthDataSuccess(AuthDataInfo data) {
        // Prefers the username. When it is null or empty, the nickname is shown instead.
        if (TextUtils.isEmpty(data.getUsername())) {
            etName.setText(data.getNickname());
        } else {
            etName.setText(data.getUsername());
        }
    }

    @Override
    public void getHospitalDetailsSuccess(HospitalDetails data) {
        // The four parts are joined with no separator, so "A", "B", "C", "D" give "ABCD". A null
        // part prints as the text null.
        tvAddress.setText(String.format("%s%s%s%s", data.getProvince(), data.getCity(), data.getArea(), data.getAddress()));
    }

    @Override
    public void getAuthDataFailed() {

    }

    @Override
    public void getDataFailed() {

    }

    @Override
    public void getHospitalDetailsFailed() {

    }

    @Override
    public ReservationServicePresenter createP() {
        return new ReservationServicePresenter();
    }

    @Override
    public int initLayout() {
        return R.layout.activity_reservation_service;
    }

    @OnClick({R.id.tv_rule, R.id.tv_select_time, R.id.tv_select_time_moment, R.id.btn_reservation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_reservation:
                // The date and slot come from text views that the pickers fill. The mobile number
                // is taken as typed, only trimmed.
                String time = tvSelectTime.getText().toString().trim();
                String timeMoment = tvSelectTimeMoment.getText().toString().trim();
                String mobile = etMobile.getText().toString().trim();
                // verify returns true when something is missing, so the submit stops after
                // verify's toast.
                if (verify(time, timeMoment)) {
                    return;
                }
                // The chosen values are written into the shared bean and stay on it for any later
                // submit.
                bean.appointmentDate = time;
                bean.appointmentTimeStart = timeMoment;
                bean.userMobile = mobile;
                p.getData(ReservationServiceActivity.this, bean);
                break;
            case R.id.tv_select_time:
                if (pvTime != null) {
                    pvTime.show();
                }
                break;
            case R.id.tv_select_time_moment:
                if (pvTimeMoment != null) {
                    pvTimeMoment.show();
                }
                break;
            default:
        }
    }

    /**
     * Returns true when either selection is empty and shows a toast for the first one missing. The
     * date is checked before the time slot.
     */
    private boolean verify(String time, String timeMoment) {
        if (TextUtils.isEmpty(time)) {
            ToastUtils.show("请选择预约时间");
            return true;
        }
        if (TextUtils.isEmpty(timeMoment)) {
            ToastUtils.show("请选择预约时间段");
            return true;
        }
        return false;
    }

    /**
     * 年月日选择器
     */
    private void initTimePicker() {
        // The picker's range starts at the current moment and ends at the fixed endDate.
        Calendar selectedDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.set(2030, 0, 1);
        // Only the year, month and day wheels are shown. The selection callback writes the date
        // into tvSelectTime in DateUtils' common format.
        pvTime = new TimePickerBuilder(this, (date, v) -> {//选中事件回调
            tvSelectTime.setText(DateUtils.formatCommonDate(date));
        })
                .setDate(Calendar.getInstance())
                .setRangDate(selectedDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, v -> {
                    final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                    final TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                    tvSubmit.setOnClickListener(v1 -> {
                        // returnData passes the wheels' current value to the selection callback
                        // before the picker closes. Cancel closes it without passing anything.
                        pvTime.returnData();
                        pvTime.dismiss();
                    });
                    ivCancel.setOnClickListener(v12 -> pvTime.dismiss());
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setDividerColor(Color.TRANSPARENT)
                .setContentTextSize(20)
                .setLineSpacingMultiplier(1.8f)
                .isAlphaGradient(true)
                .build();
    }

    /**
     * 分时段选择器
     */
    private void initTimeMomentPicker() {
        // Uses the same range setup as the date picker, but only the hour and minute wheels are
        // shown.
        Calendar selectedDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.set(2030, 0, 1);
        pvTimeMoment = new TimePickerBuilder(this, (date, v) -> {//选中事件回调
            // Stores the slot as HH:mm, so 9:05 becomes "09:05".
            tvSelectTimeMoment.setText(DateUtils.formatCommonDate(date, "HH:mm"));
        })
                .setDate(Calendar.getInstance())
                .setRangDate(selectedDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, v -> {
                    final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                    final TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                    tvSubmit.setOnClickListener(v1 -> {
                        // Confirm passes the current wheels to the callback above, then closes the
                        // picker.
                        pvTimeMoment.returnData();
                        pvTimeMoment.dismiss();
                    });
                    ivCancel.setOnClickListener(v12 -> pvTimeMoment.dismiss());
                })
                .setType(new boolean[]{false, false, false, true, true, false})
                .setDividerColor(Color.TRANSPARENT)
                .setContentTextSize(20)
                .setLineSpacingMultiplier(1.8f)
                .isAlphaGradient(true)
                .build();
    }

    @Override
    public void getIntentData(Intent intent) {
        // Uses a plain Gson, so it reads every field the JSON from start contains. A missing extra
        // parses to null and leaves bean null.
        bean = new Gson().fromJson(intent.getStringExtra("Reservation"), ReservationServiceRequestBean.class);
    }

    public static void start(Context context, ReservationServiceRequestBean reservationServiceRequestBean) {
        // Only fields marked @Expose are written, so the reservation's other fields do not reach
        // the new screen.
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        Intent intent = new Intent(context, ReservationServiceActivity.class);
        intent.putExtra("Reservation", gson.toJson(reservationServiceRequestBean));
        context.startActivity(intent);
    }
}
