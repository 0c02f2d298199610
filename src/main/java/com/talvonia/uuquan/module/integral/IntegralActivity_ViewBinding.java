/*
 * Sets IntegralActivity's view fields by id and sends clicks on the rule and convert texts to
 * onViewClicked through debouncing listeners. The two clickable views are also kept in fields of
 * their own, so unbind can remove their listeners after nulling the activity's fields. The
 * one-argument constructor searches the window decor view. unbind throws if called a second time.
 */
package com.talvonia.uuquan.module.integral;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvonia.uuquan.R;

public class IntegralActivity_ViewBinding implements Unbinder {
  private IntegralActivity target;

  /**
   * Held here, apart from the activity's field, so the listener can still be removed after that
   * field is nulled.
   */
  private View viewRule;

  private View viewConvert;

  public IntegralActivity_ViewBinding(IntegralActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IntegralActivity_ViewBinding(final IntegralActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found, cast into the activity's field, stored here and
    // given a listener.
    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Found untyped first so the same view can be cast into the field and also get a listener; the
    // description names both the field and the method for error messages.
    view = Utils.findRequiredView(source, R.id.tv_integral_rule, "field 'tvIntegralRule' and method 'onViewClicked'");
    target.tvIntegralRule = Utils.castView(view, R.id.tv_integral_rule, "field 'tvIntegralRule'", TextView.class);
    viewRule = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before calling doClick, which
    // forwards the clicked view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvIntegralNum = Utils.findRequiredViewAsType(source, R.id.tv_integral_num, "field 'tvIntegralNum'", TextView.class);
    target.tvIntegralTitle = Utils.findRequiredViewAsType(source, R.id.tv_integral_title, "field 'tvIntegralTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_integral_convert, "field 'tvIntegralConvert' and method 'onViewClicked'");
    target.tvIntegralConvert = Utils.castView(view, R.id.tv_integral_convert, "field 'tvIntegralConvert'", TextView.class);
    viewConvert = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    IntegralActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvIntegralRule = null;
    target.tvIntegralNum = null;
    target.tvIntegralTitle = null;
    target.tvIntegralConvert = null;
    target.rvList = null;
    target.toolbar = null;

    // Removing the listeners drops their captured references to the activity; both views were set
    // in the constructor, so they are non-null here.
    viewRule.setOnClickListener(null);
    viewRule = null;
    viewConvert.setOnClickListener(null);
    viewConvert = null;
  }
}
