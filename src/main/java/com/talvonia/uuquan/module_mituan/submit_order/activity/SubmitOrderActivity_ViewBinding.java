/*
 * Looks up the order screen's views under a root view and stores them in SubmitOrderActivity's
 * fields. Clicks on the count text, the confirm button and the arrow are routed to onViewClicked
 * through debouncing listeners, and unbind reverses all of it.
 */
package com.talvonia.uuquan.module_mituan.submit_order.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvonia.uuquan.R;

public class SubmitOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind; null marks the bindings as already cleared.
   */
  private SubmitOrderActivity target;

  /**
   * Each clickable view is kept so unbind can remove its listener.
   */
  private View viewTvNum;

  private View viewTvConfirm;

  private View viewIvArrow;

  public SubmitOrderActivity_ViewBinding(SubmitOrderActivity target) {
    // Binds against the window's decor view, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public SubmitOrderActivity_ViewBinding(final SubmitOrderActivity target, View source) {
    this.target = target;

    View view;
    // A required view that is missing or of another type makes the lookup throw, naming the field
    // in the message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // Found once and then cast, because the same view needs both the field and a click listener.
    view = Utils.findRequiredView(source, R.id.tv_num, "field 'tvNum' and method 'onViewClicked'");
    target.tvNum = Utils.castView(view, R.id.tv_num, "field 'tvNum'", TextView.class);
    viewTvNum = view;
    // The debouncing listener drops a click that follows another too closely, so a fast double tap
    // does not call onViewClicked twice.
    viewTvNum.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    viewTvConfirm = view;
    viewTvConfirm.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.clBottom = Utils.findRequiredViewAsType(source, R.id.cl_bottom, "field 'clBottom'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow' and method 'onViewClicked'");
    target.ivArrow = Utils.castView(view, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    viewIvArrow = view;
    viewIvArrow.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SubmitOrderActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.rv = null;
    target.tvNum = null;
    target.tvPrice = null;
    target.tvFreight = null;
    target.tvConfirm = null;
    target.clBottom = null;
    target.ivArrow = null;

    // The listeners are removed so the views no longer call into the activity.
    viewTvNum.setOnClickListener(null);
    viewTvNum = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
    viewIvArrow.setOnClickListener(null);
    viewIvArrow = null;
  }
}
