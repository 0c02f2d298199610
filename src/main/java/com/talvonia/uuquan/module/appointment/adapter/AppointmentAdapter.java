/*
 * Fills one appointment row from an AppointmentDetailInfo. The string status code picks the state
 * label and decides whether the tv_cancel and tv_buy actions are shown, and what tv_buy says. The
 * text fields are then filled in one chained call. AppointmentFragment reads the same status codes
 * to decide what a tv_buy tap does, so the two must stay in step.
 */
package com.talvonia.uuquan.module.appointment.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.module.appointment.entity.AppointmentDetailInfo;

import java.util.List;

public class AppointmentAdapter extends BaseQuickAdapter<AppointmentDetailInfo, BaseViewHolder> {

    public AppointmentAdapter(int layoutResId, List<AppointmentDetailInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppointmentDetailInfo item) {
        // Rows are recycled, so every known status sets the visibility of both actions explicitly;
        // otherwise an earlier row's buttons would show through.
        TextView tvCancel = helper.getView(R.id.tv_cancel);
        TextView tvBuy = helper.getView(R.id.tv_buy);

        String text = "";

        // status: 1 pending, 2 booked, 3 completed, 4 cancelled, 5 refused
        switch (item.getStatus()) {
            case "1":
                text = "预约中";
                tvCancel.setVisibility(View.VISIBLE);
                tvBuy.setVisibility(View.GONE);
                break;
            // Status "2" is the only case that shows both actions, and its tv_buy tap completes
            // the appointment.
            case "2":
                text = "已预约";
                tvCancel.setVisibility(View.VISIBLE);
                tvBuy.setVisibility(View.VISIBLE);
                tvBuy.setText("完成预约");
                break;
            case "3":
                text = "已完成";
                tvCancel.setVisibility(View.GONE);
                tvBuy.setVisibility(View.GONE);
                break;
            case "4":
                text = "已取消";
                tvCancel.setVisibility(View.GONE);
                tvBuy.setVisibility(View.VISIBLE);
                // Cancelled and refused rows relabel tv_buy; AppointmentFragment turns taps on
                // these two statuses into a new booking.
                tvBuy.setText("再次预约");
                break;
            case "5":
                text = "已拒绝";
                tvCancel.setVisibility(View.GONE);
                tvBuy.setVisibility(View.VISIBLE);
                tvBuy.setText("再次预约");
                break;
            // For an unknown status the label stays empty and both action views keep whatever
            // visibility the recycled row last had.
            default:
                break;
        }

        // tv_title1 gets the hospital name after a fixed prefix, and tv_code shows the user's
        // mobile number.
        helper.setText(R.id.tv_title1, String.format("医院名称：%s", item.getHospital_name()))
                .setText(R.id.tv_state, text)
                .setText(R.id.tv_name, item.getUser_real_name())
                .setText(R.id.tv_code, item.getUser_mobile())
                .setText(R.id.tv_server, item.getService_type_name())
                .setText(R.id.tv_date, item.getAppointment_date())
                .setText(R.id.tv_time, item.getAppointment_time_start());
    }
}
