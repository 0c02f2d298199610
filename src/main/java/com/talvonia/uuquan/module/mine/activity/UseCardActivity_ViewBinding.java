/*
 * Binds UseCardActivity's four views. Each one is found by id in the source view, checked against
 * its expected type, and assigned to the activity field. unbind clears those fields and may run
 * only once.
 */
package com.talvonia.uuquan.module.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talvonia.uuquan.R;

public class UseCardActivity_ViewBinding implements Unbinder {
    private UseCardActivity target;

    public UseCardActivity_ViewBinding(UseCardActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public UseCardActivity_ViewBinding(UseCardActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or the view found is not a TextView.
        target.tvHospitalNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_hospital_name_title, "field 'tvHospitalNameTitle'", TextView.class);
        target.tvServerTitle = Utils.findRequiredViewAsType(source, R.id.tv_server_title, "field 'tvServerTitle'", TextView.class);
        target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", SimpleDraweeView.class);
        target.tvMember = Utils.findRequiredViewAsType(source, R.id.tv_member, "field 'tvMember'", TextView.class);
    }

    @Override
    public void unbind() {
        UseCardActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvHospitalNameTitle = null;
        target.tvServerTitle = null;
        target.ivQrCode = null;
        target.tvMember = null;
    }
}
