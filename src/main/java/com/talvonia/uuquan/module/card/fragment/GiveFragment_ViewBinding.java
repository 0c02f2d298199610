/*
 * Attaches GiveFragment's pager and tab fields to the views found by id under source, and sets
 * both fields back to null on unbind.
 */
package com.talvonia.uuquan.module.card.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flycotablayout_lib.SegmentTabLayout;
import com.talvonia.uuquan.R;

public class GiveFragment_ViewBinding implements Unbinder {
  private GiveFragment target;

  public GiveFragment_ViewBinding(GiveFragment target, View source) {
    this.target = target;

    // Each lookup fails when the id is missing or the view has another type, and the quoted field
    // name appears in the error.
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", ViewPager.class);
    target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.stl_tab, "field 'mSlidingTabLayout'", SegmentTabLayout.class);
  }

  @Override
  public void unbind() {
    GiveFragment target = this.target;
    // Unbinding twice throws rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVp = null;
    target.mSlidingTabLayout = null;
  }
}
