/*
 * Binds the views of a ReservationServiceActivity layout to the activity's fields and wires four
 * clickable views to its onViewClicked handler, then undoes all of it in unbind. The constructor
 * finds each view by id under the source view, casts it to the field's type, and throws if a
 * required view is missing or has the wrong type. The four clickable views are also kept in this
 * object's fields, which exist only so unbind can detach their listeners. Call unbind only once
 * per binding, because a second call throws.
 */
package com.talvonia.uuquan.module_medicine.reservation.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvonia.uuquan.R;

public class ReservationServiceActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity only until unbind; unbind sets it to null, and a null value then marks
     * the binding as already cleared.
     */
    private ReservationServiceActivity target;

    /**
     * These are the clicked views, kept only so unbind can remove their listeners later.
     */
    private View view2131297505;
    private View view2131297514;
    private View view2131297515;
    private View view2131296381;

    /**
     * Binds against the window's decor view, so the activity's content view must already be set,
     * or the required lookups find nothing and throw.
     */
    public ReservationServiceActivity_ViewBinding(ReservationServiceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ReservationServiceActivity_ViewBinding(final ReservationServiceActivity target, View source) {
        this.target = target;

        View view;
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvHospitalName = Utils.findRequiredViewAsType(source, R.id.tv_hospital_name, "field 'tvHospitalName'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        // A clickable view is first looked up untyped, so the same reference can be cast into its
        // field and also kept for unbind; the description string names both the field and the
        // method for the error message.
        view = Utils.findRequiredView(source, R.id.tv_rule, "field 'tvRule' and method 'onViewClicked'");
        target.tvRule = Utils.castView(view, R.id.tv_rule, "field 'tvRule'", TextView.class);
        view2131297505 = view;
        // Butter Knife's debouncing listener drops a click that follows too soon after the
        // previous one, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All four clickable views call the same handler and pass the clicked view, so
                // onViewClicked has to tell them apart, for example by id.
                target.onViewClicked(v);
            }
        });
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_select_time, "field 'tvSelectTime' and method 'onViewClicked'");
        target.tvSelectTime = Utils.castView(view, R.id.tv_select_time, "field 'tvSelectTime'", TextView.class);
        view2131297514 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTimeMoment = Utils.findRequiredViewAsType(source, R.id.tv_time_moment, "field 'tvTimeMoment'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_select_time_moment, "field 'tvSelectTimeMoment' and method 'onViewClicked'");
        target.tvSelectTimeMoment = Utils.castView(view, R.id.tv_select_time_moment, "field 'tvSelectTimeMoment'", TextView.class);
        view2131297515 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
        target.tvPhoneTitle = Utils.findRequiredViewAsType(source, R.id.tv_phone_title, "field 'tvPhoneTitle'", TextView.class);
        target.clBody = Utils.findRequiredViewAsType(source, R.id.cl_body, "field 'clBody'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_reservation, "field 'btnReservation' and method 'onViewClicked'");
        target.btnReservation = Utils.castView(view, R.id.btn_reservation, "field 'btnReservation'", Button.class);
        view2131296381 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The toolbar id comes from the com.luck.picture.lib R class rather than the app's R, so
        // the layout must contain a view with that library id.
        target.toolbar = Utils.findRequiredViewAsType(source, com.luck.picture.lib.R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvProject = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tvProject'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
        target.flBottom = Utils.findRequiredViewAsType(source, R.id.fl_bottom, "field 'flBottom'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        ReservationServiceActivity target = this.target;
        // This throws on any call after the first, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields are reset, so a later call fails at the guard
        // instead of repeating the work.
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.tvHospitalName = null;
        target.tvAddress = null;
        target.tvRule = null;
        target.tvTime = null;
        target.tvSelectTime = null;
        target.tvTimeMoment = null;
        target.tvSelectTimeMoment = null;
        target.tvNameTitle = null;
        target.tvPhoneTitle = null;
        target.clBody = null;
        target.btnReservation = null;
        target.toolbar = null;
        target.tvProject = null;
        target.tvType = null;
        target.etName = null;
        target.etMobile = null;
        target.flBottom = null;

        // The listeners are removed because each anonymous listener refers to the activity, and
        // the views could otherwise keep calling it after unbind.
        view2131297505.setOnClickListener(null);
        view2131297505 = null;
        view2131297514.setOnClickListener(null);
        view2131297514 = null;
        view2131297515.setOnClickListener(null);
        view2131297515 = null;
        view2131296381.setOnClickListener(null);
        view2131296381 = null;
    }
}
