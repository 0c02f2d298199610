/*
 * Binds MtManageOrderActivity's title text, tab layout and pager fields to views by id, and clears
 * them again on unbind. The one-argument constructor searches the window's decor view.
 * findRequiredViewAsType throws if an id is missing or the view has the wrong type.
 */
package com.talvonia.uuquan.module_mituan.order.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flycotablayout_lib.SlidingTabLayout;
import com.talvonia.uuquan.R;

public class MtManageOrderActivity_ViewBinding implements Unbinder {
  private MtManageOrderActivity target;

  @UiThread
  public MtManageOrderActivity_ViewBinding(MtManageOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MtManageOrderActivity_ViewBinding(MtManageOrderActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tl = Utils.findRequiredViewAsType(source, R.id.tl, "field 'tl'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MtManageOrderActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tl = null;
    target.vp = null;
  }
}
