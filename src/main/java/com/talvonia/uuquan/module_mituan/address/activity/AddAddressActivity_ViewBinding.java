/*
 * Connects AddAddressActivity's annotated fields to views found by id under a root view. Taps on
 * the region field and the confirm button are routed to onViewClicked through debouncing click
 * listeners. The two clicked views are kept so unbind can remove their listeners; unbind also
 * nulls every bound field and the target.
 */
package com.talvonia.uuquan.module_mituan.address.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvonia.uuquan.R;

public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  private View tvChoseAddressView;
  private View confirmView;

  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    // Uses the window's decor view as the root, so every id must exist in the activity's layout or
    // binding fails.
    this(target, target.getWindow().getDecorView());
  }

  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    // This view is both a bound field and a click source, so it is found once and then cast for
    // the field.
    View view = Utils.findRequiredView(source, R.id.tv_chose_address, "field 'tvChoseAddress' and method 'onViewClicked'");
    target.tvChoseAddress = Utils.castView(view, R.id.tv_chose_address, "field 'tvChoseAddress'", TextView.class);
    tvChoseAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switchButton'", Switch.class);
    // The confirm button takes clicks but has no field in the activity.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddAddressActivity target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.etName = null;
    target.etMobile = null;
    target.tvChoseAddress = null;
    target.etAddress = null;
    target.switchButton = null;

    tvChoseAddressView.setOnClickListener(null);
    tvChoseAddressView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
