/*
 * Binds the fragment's ViewPager and SegmentTabLayout from its root view into TransferFragment's
 * fields, and clears both again on unbind.
 */
package com.talvonia.uuquan.module.card.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flycotablayout_lib.SegmentTabLayout;
import com.talvonia.uuquan.R;

public class TransferFragment_ViewBinding implements Unbinder {
  private TransferFragment target;

  /**
   * The constructor fails at once if the root view lacks either id or holds the wrong type, so
   * binding must wait until the layout is inflated.
   */
  public TransferFragment_ViewBinding(TransferFragment target, View source) {
    this.target = target;

    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", ViewPager.class);
    target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.stl_tab, "field 'mSlidingTabLayout'", SegmentTabLayout.class);
  }

  @Override
  public void unbind() {
    TransferFragment target = this.target;
    // Because target is nulled below, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVp = null;
    target.mSlidingTabLayout = null;
  }
}
