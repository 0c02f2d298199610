/*
 * Fills AppointmentActivity's five view fields by id from a root view and clears them on unbind.
 * The one-argument constructor uses the window's decor view as that root. Every lookup is required
 * and typed, so a missing view or mismatched widget class fails when the binding is built.
 */
package com.talvonia.uuquan.module.appointment.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flycotablayout_lib.SlidingTabLayout;
import com.luck.picture.lib.R;

public class AppointmentActivity_ViewBinding implements Unbinder {
  private AppointmentActivity target;

  public AppointmentActivity_ViewBinding(AppointmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AppointmentActivity_ViewBinding(AppointmentActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, com.talvonia.uuquan.R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, com.talvonia.uuquan.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, com.talvonia.uuquan.R.id.mSlidingTabLayout, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
    target.mVp = Utils.findRequiredViewAsType(source, com.talvonia.uuquan.R.id.mVp, "field 'mVp'", ViewPager.class);
    // The toolbar id resolves through the imported picture library R, while the other four ids use
    // the app's R by full name.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    AppointmentActivity target = this.target;
    // Clearing target before the fields makes a repeated unbind throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.mSlidingTabLayout = null;
    target.mVp = null;
    target.toolbar = null;
  }
}
