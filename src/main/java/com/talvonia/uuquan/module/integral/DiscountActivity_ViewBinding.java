/*
 * Sets DiscountActivity's view fields to views found by id and clears them again. The one-argument
 * constructor searches the activity's window decor view. The two-argument one searches any given
 * root and throws if a required view is missing or not of the stated class. unbind nulls every
 * field and rejects a second call.
 */
package com.talvonia.uuquan.module.integral;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flycotablayout_lib.SlidingTabLayout;
import com.talvonia.uuquan.R;

public class DiscountActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a repeated unbind is detected.
   */
  private DiscountActivity target;

  public DiscountActivity_ViewBinding(DiscountActivity target) {
    // Searches from the decor view, so the content layout must already be set for the ids to be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public DiscountActivity_ViewBinding(DiscountActivity target, View source) {
    this.target = target;

    // Each lookup passes a description that appears in the exception when the view is absent or
    // has another type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvIntegralNum = Utils.findRequiredViewAsType(source, R.id.tv_integral_num, "field 'tvIntegralNum'", TextView.class);
    target.tvIntegralNumTitle = Utils.findRequiredViewAsType(source, R.id.tv_integral_num_title, "field 'tvIntegralNumTitle'", TextView.class);
    target.tvRecordNum = Utils.findRequiredViewAsType(source, R.id.tv_record_num, "field 'tvRecordNum'", TextView.class);
    target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.mSlidingTabLayout, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.mVp, "field 'mVp'", ViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    DiscountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a second unbind throws at the null check instead of repeating
    // work.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvIntegralNum = null;
    target.tvIntegralNumTitle = null;
    target.tvRecordNum = null;
    target.mSlidingTabLayout = null;
    target.mVp = null;
    target.toolbar = null;
  }
}
