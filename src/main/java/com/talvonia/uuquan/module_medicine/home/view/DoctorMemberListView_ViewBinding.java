/*
 * ButterKnife view binding for the doctor card: the constructor looks up each @BindView id in the
 * source view and assigns the typed view to the card's field, and unbind sets those fields back to
 * null. Each lookup is required, so a missing id or wrong view type fails during binding rather
 * than later. unbind may run once; the target reference is cleared first, so a second call throws.
 */
package com.talvonia.uuquan.module_medicine.home.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talvonia.uuquan.R;

public class DoctorMemberListView_ViewBinding implements Unbinder {
    private DoctorMemberListView target;

    @UiThread
    public DoctorMemberListView_ViewBinding(DoctorMemberListView target) {
        // The card is its own root view, so it serves as both the target and the view to search.
        this(target, target);
    }

    @UiThread
    public DoctorMemberListView_ViewBinding(DoctorMemberListView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field in the message, when the id is absent or
        // the view is not of the given class.
        target.ivHeadPortrait = Utils.findRequiredViewAsType(source, R.id.sdv_head_portrait, "field 'ivHeadPortrait'", SimpleDraweeView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvNameLabel = Utils.findRequiredViewAsType(source, R.id.tv_name_label, "field 'tvNameLabel'", TextView.class);
        target.tvHospitalName = Utils.findRequiredViewAsType(source, R.id.tv_hospital_name, "field 'tvHospitalName'", TextView.class);
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.clContain = Utils.findRequiredViewAsType(source, R.id.cl_contain, "field 'clContain'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DoctorMemberListView target = this.target;
        // Clearing target before the fields makes unbind single-use; any later call sees null and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHeadPortrait = null;
        target.tvName = null;
        target.tvNameLabel = null;
        target.tvHospitalName = null;
        target.ivLogo = null;
        target.rvList = null;
        target.clContain = null;
    }
}
