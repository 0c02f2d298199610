/*
 * ButterKnife binding for AddressActivity. The constructor looks up the four annotated views in
 * the source view and assigns them to the activity's fields, failing if a required view is missing
 * or has the wrong type. It also wires the add-address button to onViewClicked, and unbind
 * reverses all of this.
 */
package com.talvonia.uuquan.module_mituan.address.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvonia.uuquan.R;

public class AddressActivity_ViewBinding implements Unbinder {
  private AddressActivity target;

  private View viewTvAddAddress;

  /**
   * Binds against the activity's whole window decor view.
   */
  public AddressActivity_ViewBinding(AddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddressActivity_ViewBinding(final AddressActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_address, "field 'tvAddAddress' and method 'onViewClicked'");
    target.tvAddAddress = Utils.castView(view, R.id.tv_add_address, "field 'tvAddAddress'", TextView.class);
    viewTvAddAddress = view;
    // The debouncing listener drops rapid repeat clicks, so one tap opens the add screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddressActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.rv = null;
    target.tvAddAddress = null;

    // Detaches the listener so the view stops referencing the activity.
    viewTvAddAddress.setOnClickListener(null);
    viewTvAddAddress = null;
  }
}
