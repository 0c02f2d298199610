/*
 * Binds GiftOrderActivity's title, tab layout and pager fields to their views by id, and clears
 * them on unbind.
 */
package com.talvonia.uuquan.module_mituan.gift.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flycotablayout_lib.SlidingTabLayout;
import com.talvonia.uuquan.R;

public class GiftOrderActivity_ViewBinding implements Unbinder {
  private GiftOrderActivity target;

  @UiThread
  public GiftOrderActivity_ViewBinding(GiftOrderActivity target) {
    // Uses the activity window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftOrderActivity_ViewBinding(GiftOrderActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // A missing tl id, or a view that is not a SlidingTabLayout, fails here with a message naming
    // field 'tl'.
    target.tl = Utils.findRequiredViewAsType(source, R.id.tl, "field 'tl'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    GiftOrderActivity target = this.target;
    // unbind can run only once; a second call throws because the first nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tl = null;
    target.vp = null;
  }
}
