/*
 * Binds the activity's layout views to its fields and routes clicks on four of them to the
 * activity's onViewClicked handler. The constructor looks up each view by id under the source
 * view, casting it to the field's declared type. Each clickable view is also kept in a private
 * field so unbind can detach its listener later. unbind nulls every bound field and listener;
 * because it also clears target, a second call throws IllegalStateException.
 */
package com.talvonia.uuquan.module_medicine.appoint.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvonia.uuquan.R;

public class AppointDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets it to null, which is also how a repeated
   * unbind is detected.
   */
  private AppointDetailActivity target;

  /**
   * Same View instance that received a click listener, held so unbind can remove that listener.
   */
  private View viewTvSelectTime;

  private View viewTvSelectAge;

  private View viewBtnCommit;

  private View viewTvSelectCity;

  @UiThread
  public AppointDetailActivity_ViewBinding(AppointDetailActivity target) {
    // Searches the window's whole decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointDetailActivity_ViewBinding(final AppointDetailActivity target, View source) {
    this.target = target;

    // Reused temporary for each clickable view, needed both to cast into the field and to attach
    // the listener.
    View view;
    // Required lookup: ButterKnife throws if the id is missing from source or the view is not of
    // the given class, naming the field in the message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    // Clickable views are found first and cast afterwards, so the same reference can be stored and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.tv_select_city, "field 'tvSelectCity' and method 'onViewClicked'");
    target.tvSelectCity = Utils.castView(view, R.id.tv_select_city, "field 'tvSelectCity'", TextView.class);
    viewTvSelectCity = view;
    // The debouncing listener filters rapid repeat clicks; the handler gets the clicked view so it
    // can tell the four clickable views apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    // Same find, store and listen pattern as the city selector, sharing the one onViewClicked
    // handler.
    view = Utils.findRequiredView(source, R.id.tv_select_age, "field 'tvSelectAge' and method 'onViewClicked'");
    target.tvSelectAge = Utils.castView(view, R.id.tv_select_age, "field 'tvSelectAge'", TextView.class);
    viewTvSelectAge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.rvHorizontal = Utils.findRequiredViewAsType(source, R.id.rv_horizontal, "field 'rvHorizontal'", RecyclerView.class);
    target.rvVertical = Utils.findRequiredViewAsType(source, R.id.rv_vertical, "field 'rvVertical'", RecyclerView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    viewBtnCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.rbGirl = Utils.findRequiredViewAsType(source, R.id.rb_girl, "field 'rbGirl'", RadioButton.class);
    target.rbBoy = Utils.findRequiredViewAsType(source, R.id.rb_boy, "field 'rbBoy'", RadioButton.class);
    target.radioGroup1 = Utils.findRequiredViewAsType(source, R.id.radioGroup1, "field 'radioGroup1'", RadioGroup.class);
    target.rbYes = Utils.findRequiredViewAsType(source, R.id.rb_yes, "field 'rbYes'", RadioButton.class);
    target.rbNo = Utils.findRequiredViewAsType(source, R.id.rb_no, "field 'rbNo'", RadioButton.class);
    target.radioGroup2 = Utils.findRequiredViewAsType(source, R.id.radioGroup2, "field 'radioGroup2'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_select_time, "field 'tvSelectTime' and method 'onViewClicked'");
    target.tvSelectTime = Utils.castView(view, R.id.tv_select_time, "field 'tvSelectTime'", TextView.class);
    viewTvSelectTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etJob = Utils.findRequiredViewAsType(source, R.id.et_job, "field 'etJob'", EditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.clBody = Utils.findRequiredViewAsType(source, R.id.cl_body, "field 'clBody'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointDetailActivity target = this.target;
    // Fails fast on a second call instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so any later call hits the guard above.
    this.target = null;

    // Dropping these references keeps the activity from reaching views that are no longer bound.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvCity = null;
    target.tvSelectCity = null;
    target.tvSex = null;
    target.tvAge = null;
    target.tvSelectAge = null;
    target.tvJob = null;
    target.rvHorizontal = null;
    target.rvVertical = null;
    target.tvTime = null;
    target.btnCommit = null;
    target.scrollView = null;
    target.rbGirl = null;
    target.rbBoy = null;
    target.radioGroup1 = null;
    target.rbYes = null;
    target.rbNo = null;
    target.radioGroup2 = null;
    target.tvSelectTime = null;
    target.etJob = null;
    target.toolbar = null;
    target.clBody = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable.
    viewTvSelectCity.setOnClickListener(null);
    viewTvSelectCity = null;
    viewTvSelectAge.setOnClickListener(null);
    viewTvSelectAge = null;
    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;
    viewTvSelectTime.setOnClickListener(null);
    viewTvSelectTime = null;
  }
}
