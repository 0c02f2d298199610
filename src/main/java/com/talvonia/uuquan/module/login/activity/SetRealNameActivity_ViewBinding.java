/*
 * Binds SetRealNameActivity's views by id from the decor view into its fields and gives the commit
 * button a debounced click listener that calls onViewClicked. unbind sets those fields to null,
 * detaches that one listener and marks the binding as cleared, so a repeat call fails.
 */
package com.talvonia.uuquan.module.login.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvonia.uuquan.R;

public class SetRealNameActivity_ViewBinding implements Unbinder {
  private SetRealNameActivity target;

  /**
   * Only the commit button has a listener, so it is the only view whose reference is kept for
   * unbind.
   */
  private View btnCommitView;

  public SetRealNameActivity_ViewBinding(SetRealNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required, so a layout without any of these ids fails at binding time rather
   * than later.
   */
  public SetRealNameActivity_ViewBinding(final SetRealNameActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    target.tvNameTip = Utils.findRequiredViewAsType(source, R.id.tv_name_tip, "field 'tvNameTip'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvCodeTip = Utils.findRequiredViewAsType(source, R.id.tv_code_tip, "field 'tvCodeTip'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // Uses a separate find and cast here so the untyped view can also receive the click listener.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the no-argument onViewClicked, since the commit button is its only source.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SetRealNameActivity target = this.target;
    // Refuses a second unbind once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.tvTitle1 = null;
    target.tvTitle2 = null;
    target.tvNameTip = null;
    target.etName = null;
    target.tvCodeTip = null;
    target.etCode = null;
    target.btnCommit = null;

    // Detaching the listener releases the captured activity reference.
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
