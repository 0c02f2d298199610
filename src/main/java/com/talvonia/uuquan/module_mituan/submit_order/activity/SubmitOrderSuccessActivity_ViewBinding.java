/*
 * Binds SubmitOrderSuccessActivity's views to its fields and sends taps on the commit text to
 * onViewClicked, then undoes all of it in unbind. The constructor looks up each view by id under
 * the given root and keeps the commit view so unbind can detach its listener later; unbind may run
 * only once, since a second call finds the target already cleared and throws.
 */
package com.talvonia.uuquan.module_mituan.submit_order.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvonia.uuquan.R;

public class SubmitOrderSuccessActivity_ViewBinding implements Unbinder {
    private SubmitOrderSuccessActivity target;

    private View tvCommitView;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set when this runs.
     */
    public SubmitOrderSuccessActivity_ViewBinding(SubmitOrderSuccessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SubmitOrderSuccessActivity_ViewBinding(final SubmitOrderSuccessActivity target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        // One lookup serves both the field cast and the click listener.
        View view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        tvCommitView = view;
        // The debouncing listener ignores a tap that comes right after another, so one double tap
        // does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        SubmitOrderSuccessActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.toolbar = null;
        target.tvContent = null;
        target.tvCommit = null;

        tvCommitView.setOnClickListener(null);
        tvCommitView = null;
    }
}
