/*
 * Binds the appointment detail screen's views into AppointmentDetailActivity's fields, and sends
 * taps on the cancel text and the body layout to the activity's single onViewClicked method. The
 * constructor looks up every view from one root and fails at once if any id is missing or has the
 * wrong type. unbind reverses this: it nulls each field and detaches both listeners, and it may
 * run only once.
 */
package com.talvonia.uuquan.module.appointment.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talvonia.uuquan.R;

public class AppointmentDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value here is what marks the bindings as already cleared.
   */
  private AppointmentDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener; the field in the activity is nulled
   * separately.
   */
  private View tvCancelView;

  private View clBodyView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * or the required lookups below throw.
   */
  public AppointmentDetailActivity_ViewBinding(AppointmentDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AppointmentDetailActivity_ViewBinding(final AppointmentDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent from source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    target.tvHospitalNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_hospital_name_title, "field 'tvHospitalNameTitle'", TextView.class);
    target.tvHospitalName = Utils.findRequiredViewAsType(source, R.id.tv_hospital_name, "field 'tvHospitalName'", TextView.class);
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.tvServerTitle = Utils.findRequiredViewAsType(source, R.id.tv_server_title, "field 'tvServerTitle'", TextView.class);
    target.tvServer = Utils.findRequiredViewAsType(source, R.id.tv_server, "field 'tvServer'", TextView.class);
    target.tvTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_time_title, "field 'tvTimeTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhoneTitle = Utils.findRequiredViewAsType(source, R.id.tv_phone_title, "field 'tvPhoneTitle'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", SimpleDraweeView.class);
    target.tvMember = Utils.findRequiredViewAsType(source, R.id.tv_member, "field 'tvMember'", TextView.class);
    target.tvMemberMessage = Utils.findRequiredViewAsType(source, R.id.tv_member_message, "field 'tvMemberMessage'", TextView.class);
    // One lookup serves both the field and the click handler, so its error text names both.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    // The debouncing listener filters out rapid repeat taps before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // tvCancel and clBody share this handler, so onViewClicked has to tell them apart by the
        // id of v.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_body, "field 'clBody' and method 'onViewClicked'");
    target.clBody = Utils.castView(view, R.id.cl_body, "field 'clBody'", ConstraintLayout.class);
    clBodyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.groupQrCode = Utils.findRequiredViewAsType(source, R.id.group_qr_code, "field 'groupQrCode'", Group.class);
  }

  @Override
  public void unbind() {
    // The field is copied to a local and nulled before any other work, so a second call throws
    // instead of clearing things twice.
    AppointmentDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvTitle1 = null;
    target.tvTitle2 = null;
    target.tvHospitalNameTitle = null;
    target.tvHospitalName = null;
    target.vLine = null;
    target.tvServerTitle = null;
    target.tvServer = null;
    target.tvTimeTitle = null;
    target.tvTime = null;
    target.tvNameTitle = null;
    target.tvName = null;
    target.tvPhoneTitle = null;
    target.tvPhone = null;
    target.ivQrCode = null;
    target.tvMember = null;
    target.tvMemberMessage = null;
    target.tvCancel = null;
    target.clBody = null;
    target.groupQrCode = null;

    // Removing the listeners drops the inner classes that capture target, so the views no longer
    // reference the activity.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    clBodyView.setOnClickListener(null);
    clBodyView = null;
  }
}
