/*
 * Shows one appointment, identified by the "id" extra, and lets the user cancel or book again.
 * getData sends that id in a CancelAppointmentRequestBean to the detail request. getDataSuccess
 * sets the status label and, by status code, shows a QR code fetched by a second request, hides
 * the cancel button, or turns it into a booking button. Confirming the cancel dialog sends a
 * cancel request. On success a CommonEvent is posted on the default EventBus and the screen
 * finishes.
 */
package com.talvonia.uuquan.module.appointment.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.base.BaseBean;
import com.talvonia.uuquan.event.CommonEvent;
import com.talvonia.uuquan.module.appointment.entity.AppointmentDetailInfo;
import com.talvonia.uuquan.module.appointment.entity.CancelAppointmentRequestBean;
import com.talvonia.uuquan.module.appointment.entity.MakeQrcodeInfo;
import com.talvonia.uuquan.module.appointment.entity.MakeQrcodeRequestBean;
import com.talvonia.uuquan.module.appointment.presenter.AppointmentDetailPresenter;
import com.talvonia.uuquan.module.appointment.view.IAppointmentDetailView;
import com.talvonia.uuquan.module_medicine.reservation.activity.ReservationServiceActivity;
import com.talvonia.uuquan.utils.CommonUtils;
import com.talvonia.uuquan.utils.FrescoUtils;
import com.talvonia.uuquan.utils.UIHelper;
import com.talvonia.uuquan.widget.dialog.MyAlertDialog;

import org.greenrobot.eventbus.EventBus;

public class AppointmentDetailActivity extends BaseActivity<AppointmentDetailPresenter> implements IAppointmentDetailView.IAppointmentDetailConView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.cl_body)
    ConstraintLayout clBody;
    @BindView(R.id.tv_member)
    TextView tvMember;
    @BindView(R.id.iv_qr_code)
    SimpleDraweeView ivQrCode;
    @BindView(R.id.tv_member_message)
    TextView tvMemberMessage;
    @BindView(R.id.group_qr_code)
    Group groupQrCode;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.tv_hospital_name)
    TextView tvHospitalName;
    @BindView(R.id.tv_hospital_name_title)
    TextView tvHospitalNameTitle;
    @BindView(R.id.tv_server)
    TextView tvServer;
    @BindView(R.id.tv_server_title)
    TextView tvServerTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_time_title)
    TextView tvTimeTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_phone_title)
    TextView tvPhoneTitle;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    /**
     * Appointment id from the "id" extra, sent in both the detail request and the cancel request.
     */
    private String id;

    @Override
    public void initUI() {
        tvTitle.setText("预约详情");
    }

    @Override
    protected void initImmersionBar() {
        // Overrides the base bar setup so the bars use c_f6f6f6.
        setBarColor(R.color.c_f6f6f6);
    }

    @Override
    public void getData() {
        // The detail request reuses CancelAppointmentRequestBean only to carry the id.
        CancelAppointmentRequestBean bean = new CancelAppointmentRequestBean();
        bean.id = id;
        p.getData(this, bean);
    }

    @Override
    public int initLayout() {
        return R.layout.activity_appointment_detail;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public AppointmentDetailPresenter createP() {
        return new AppointmentDetailPresenter();
    }


    @OnClick({R.id.tv_cancel, R.id.cl_body})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                MyAlertDialog dialog = MyAlertDialog.newInstance("你确认取消预约吗？");
                dialog.setListener(new MyAlertDialog.DialogListener() {
                    @Override
                    public void onDialogLeftClick(Dialog dialog) {

                    }

                    @Override
                    public void onDialogRightClick(Dialog dialog) {
                        CancelAppointmentRequestBean bean = new CancelAppointmentRequestBean();
                        bean.id = id;
                        p.cancelAppointment(AppointmentDetailActivity.this, bean);
                        dialog.dismiss();
                    }
                });
                dialog.show(getSupportFragmentManager(), "AppointmentDetailActivity");
                break;
            // Clicks on the body reach this handler, but no action is taken for them.
            case R.id.cl_body:
                break;
        }
    }


    @Override
    public void getIntentData(Intent intent) {
        id = intent.getStringExtra("id");
    }

    @Override
    public void getDataSuccess(AppointmentDetailInfo data) {
        // A status outside 1 to 5 matches no case and leaves the label blank.
        String statusTxt = "";
        // data and its status must be non-null, because a switch on a null String throws
        // NullPointerException.
        switch (data.getStatus()) {
            case "1":
                //预约中
                statusTxt = "预约中";
                break;
            case "2":
                //已预约
                statusTxt = "已预约";
                groupQrCode.setVisibility(View.VISIBLE);
                MakeQrcodeRequestBean bean = new MakeQrcodeRequestBean();
                // The QR path embeds the appointment id, so an id of 57 gives
                // "/subPackages/my/hospital/orderDetails/details/id=57".
                bean.path = String.format("/subPackages/my/hospital/orderDetails/details/id=%s", data.getId());
                p.getMakeQrcode(this, bean);
                break;
            case "3":
                //已完成
                statusTxt = "已完成";
                // Completed and rejected appointments hide the cancel button.
                tvCancel.setVisibility(View.GONE);
                break;
            case "4":
                //已取消
                statusTxt = "已取消";
                // For a cancelled appointment the button is relabelled and its click listener
                // replaced. A tap then opens ReservationServiceActivity with the detail converted
                // by CommonUtils.getBean, instead of the cancel dialog from onViewClicked.
                tvCancel.setText("再次预约");
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ReservationServiceActivity.start(AppointmentDetailActivity.this, CommonUtils.getBean(data));
                    }
                });
                break;
            case "5":
                //已拒绝
                statusTxt = "已拒绝";
                tvCancel.setVisibility(View.GONE);
                break;
        }
        tvTitle1.setText(statusTxt);

        tvHospitalName.setText(data.getHospital_name());
        tvServer.setText(data.getService_name());
        tvTime.setText(data.getAppointment_date());
        tvName.setText(data.getUser_real_name());
        tvPhone.setText(data.getUser_mobile());
    }

    @Override
    public void getDataFailed() {

    }

    @Override
    public void getMakeQrcodeSuccess(MakeQrcodeInfo info) {
        // Loads the QR image as an 88 dp square thumbnail and labels it with url_id as the member
        // code.
        FrescoUtils.showThumb(info.getSave_url(), ivQrCode, UIHelper.dip2px(88), UIHelper.dip2px(88));
        tvMember.setText(String.format("会员码：%s", info.getUrl_id()));
    }

    @Override
    public void getMakeQrcodeFailed() {

    }

    @Override
    public void cancelAppointmentSuccess(BaseBean bean) {
        // The event is posted before finish, so any subscriber on the default bus receives it as
        // this screen closes.
        EventBus.getDefault().post(new CommonEvent("cancelAppointmentSuccess"));
        finish();
    }

    @Override
    public void cancelAppointmentFailed() {

    }

    /**
     * The extra key "id" must match the one read in getIntentData.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, AppointmentDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }
}
