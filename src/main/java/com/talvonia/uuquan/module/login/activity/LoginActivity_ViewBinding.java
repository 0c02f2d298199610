/*
 * Connects LoginActivity to its layout. It finds each required view by id, stores it in the
 * activity's fields, and attaches debounced click listeners that forward the clicked view to
 * onViewClicked, which switches on its id. unbind clears those fields, removes the listeners and
 * marks the binding as used, so it can run only once.
 */
package com.talvonia.uuquan.module.login.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvonia.uuquan.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which also serves as the marker that this binding has already been
   * cleared.
   */
  private LoginActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners, even after the
   * activity's fields have been set to null.
   */
  private View etPhoneView;
  private View etVerificationCodeView;
  private View btnLoginView;
  private View tvDealerView;
  private View tvGetCodeView;
  private View tvRegisterView;
  private View backView;

  /**
   * Uses the window's decor view as the root for all lookups, so it needs the content view to be
   * set already.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The title gets only a field and no click listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // ButterKnife's required lookup throws if the id is missing, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.et_phone, "field 'etPhone' and method 'onViewClicked'");
    target.etPhone = Utils.castView(view, R.id.et_phone, "field 'etPhone'", EditText.class);
    etPhoneView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks. Passing v lets onViewClicked
    // choose the branch by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_verification_code, "field 'etVerificationCode' and method 'onViewClicked'");
    target.etVerificationCode = Utils.castView(view, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
    etVerificationCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dealer, "field 'tvDealer' and method 'onViewClicked'");
    target.tvDealer = Utils.castView(view, R.id.tv_dealer, "field 'tvDealer'", TextView.class);
    tvDealerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back icon has no activity field; it is only wired to the click handler, and its
    // reference is kept solely so unbind can clear it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind call fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are set to null before the listeners are removed; the local copy of target keeps the
    // activity reachable for this step.
    target.tvTitle = null;
    target.etPhone = null;
    target.etVerificationCode = null;
    target.btnLogin = null;
    target.tvDealer = null;
    target.tvGetCode = null;
    target.tvRegister = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    etPhoneView.setOnClickListener(null);
    etPhoneView = null;
    etVerificationCodeView.setOnClickListener(null);
    etVerificationCodeView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvDealerView.setOnClickListener(null);
    tvDealerView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
