/*
 * Binds each view field of the header holder from a source view when the binding is constructed,
 * and clears those fields on unbind, so a binding is used once and then spent. Each lookup is
 * required, so a missing id, or a view of the wrong type, fails during construction instead of
 * leaving a field null.
 */
package com.talvonia.uuquan.module.manage.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.flycotablayout_lib.SlidingTabLayout;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.widget.AutoHeightViewNoAdaptivePager;

public class MyManageFragmentV5$HeadViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the bound holder until unbind, and setting it to null marks the binding as spent.
     */
    private MyManageFragmentV5.HeadViewHolder target;

    public MyManageFragmentV5$HeadViewHolder_ViewBinding(MyManageFragmentV5.HeadViewHolder target, View source) {
        this.target = target;

        // Each lookup searches the source view tree by id, and the quoted field name goes into the
        // error raised when the view is absent or has the wrong type.
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", SimpleDraweeView.class);
        target.ivHeadPortrait = Utils.findRequiredViewAsType(source, R.id.iv_head_portrait, "field 'ivHeadPortrait'", SimpleDraweeView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
        target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
        target.tl = Utils.findRequiredViewAsType(source, R.id.tl, "field 'tl'", SlidingTabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", AutoHeightViewNoAdaptivePager.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
        target.linLogin = Utils.findRequiredViewAsType(source, R.id.lin_login, "field 'linLogin'", LinearLayout.class);
        target.clBody = Utils.findRequiredViewAsType(source, R.id.cl_body, "field 'clBody'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        MyManageFragmentV5.HeadViewHolder target = this.target;
        // A second unbind throws instead of doing nothing, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the holder's references to the inflated views.
        target.ivBg = null;
        target.ivHeadPortrait = null;
        target.tvName = null;
        target.tvCompany = null;
        target.tvLabel = null;
        target.tl = null;
        target.vp = null;
        target.ivIcon = null;
        target.btnLogin = null;
        target.linLogin = null;
        target.clBody = null;
    }
}
