/*
 * Binds the manage fragment's list, refresh layout, select-all check box, total label, approve-all
 * label and bottom bar by id. Clicks on the check box and on the approve-all label go to
 * onViewClicked. unbind nulls every field and removes both click listeners, and it may run only
 * once.
 */
package com.talvonia.uuquan.module_mituan.order.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvonia.uuquan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MtManageOrderFragment_ViewBinding implements Unbinder {
  private MtManageOrderFragment target;

  /**
   * The clickable views are kept here so that unbind can still reach them after the fragment's
   * fields are nulled.
   */
  private View cbView;

  private View tvTotalPassView;

  @UiThread
  public MtManageOrderFragment_ViewBinding(final MtManageOrderFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    View view;
    // The description names both the field and the click method, so a missing view reports which
    // binding needed it.
    view = Utils.findRequiredView(source, R.id.cb, "field 'cb' and method 'onViewClicked'");
    target.cb = Utils.castView(view, R.id.cb, "field 'cb'", CheckBox.class);
    cbView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding to onViewClicked
    // with the clicked view, which the switch on view id relies on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_total_pass, "field 'tvTotalPass' and method 'onViewClicked'");
    target.tvTotalPass = Utils.castView(view, R.id.tv_total_pass, "field 'tvTotalPass'", TextView.class);
    tvTotalPassView = view;
    // The approve-all label shares onViewClicked with the check box; the view id passed in tells
    // them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clCheck = Utils.findRequiredViewAsType(source, R.id.cl_check, "field 'clCheck'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MtManageOrderFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.srl = null;
    target.cb = null;
    target.tvTotalMoney = null;
    target.tvTotalPass = null;
    target.clCheck = null;

    // Listeners are removed through the saved views, since the fragment's own fields were nulled
    // just above.
    cbView.setOnClickListener(null);
    cbView = null;
    tvTotalPassView.setOnClickListener(null);
    tvTotalPassView = null;
  }
}
