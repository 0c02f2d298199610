/*
 * Connects BodyDataActivity's annotated fields to views found by id under a root view, and routes
 * clicks on tv_select_age and btn_commit to onViewClicked. unbind undoes this: it nulls every
 * bound field, removes the two click listeners and drops the target, after which a second unbind
 * throws.
 */
package com.talvonia.uuquan.module_body_calc.home.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvonia.uuquan.R;

public class BodyDataActivity_ViewBinding implements Unbinder {
    private BodyDataActivity target;
    private View viewSelectAge;
    private View viewCommit;

    public BodyDataActivity_ViewBinding(BodyDataActivity target) {
        // With only the activity given, lookups start at its window's decor view, so the layout
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public BodyDataActivity_ViewBinding(final BodyDataActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has a different type, so a
        // layout change that drops a bound view fails here at bind time.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        target.rbGirl = Utils.findRequiredViewAsType(source, R.id.rb_girl, "field 'rbGirl'", RadioButton.class);
        target.rbBoy = Utils.findRequiredViewAsType(source, R.id.rb_boy, "field 'rbBoy'", RadioButton.class);
        target.radioGroup1 = Utils.findRequiredViewAsType(source, R.id.radioGroup1, "field 'radioGroup1'", RadioGroup.class);
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_select_age, "field 'tvSelectAge' and method 'onViewClicked'");
        target.tvSelectAge = Utils.castView(view, R.id.tv_select_age, "field 'tvSelectAge'", TextView.class);
        // Kept so unbind can clear the listener later; the commit button is handled the same way.
        viewSelectAge = view;
        // The debouncing listener ignores a click that comes too soon after another, so a quick
        // double tap on commit sends one request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tvHeight'", TextView.class);
        target.etHeight = Utils.findRequiredViewAsType(source, R.id.et_height, "field 'etHeight'", EditText.class);
        target.tvCm = Utils.findRequiredViewAsType(source, R.id.tv_cm, "field 'tvCm'", TextView.class);
        target.tvGoal = Utils.findRequiredViewAsType(source, R.id.tv_goal, "field 'tvGoal'", TextView.class);
        target.etGoal = Utils.findRequiredViewAsType(source, R.id.et_goal, "field 'etGoal'", EditText.class);
        target.tvKg = Utils.findRequiredViewAsType(source, R.id.tv_kg, "field 'tvKg'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
        target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
        viewCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The toolbar id comes from another library's R class, not the app's.
        target.toolbar = Utils.findRequiredViewAsType(source, com.luck.picture.lib.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        BodyDataActivity target = this.target;
        // Guards against a second unbind, with target serving as the bound flag.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.tvSex = null;
        target.rbGirl = null;
        target.rbBoy = null;
        target.radioGroup1 = null;
        target.tvAge = null;
        target.tvSelectAge = null;
        target.tvHeight = null;
        target.etHeight = null;
        target.tvCm = null;
        target.tvGoal = null;
        target.etGoal = null;
        target.tvKg = null;
        target.btnCommit = null;
        target.toolbar = null;

        // Removing the listeners drops the anonymous classes that hold the activity, so the views
        // no longer reference it.
        viewSelectAge.setOnClickListener(null);
        viewSelectAge = null;
        viewCommit.setOnClickListener(null);
        viewCommit = null;
    }
}
