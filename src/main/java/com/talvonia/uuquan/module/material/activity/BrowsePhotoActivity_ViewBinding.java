/*
 * Wires the photo browser's pager, counter label and back-button click onto the activity, and
 * undoes this on unbind. The one-argument constructor searches from the window's decor view.
 * Lookups throw if a view is missing or of the wrong type. Clicks on mBack are debounced before
 * reaching onViewClicked.
 */
package com.talvonia.uuquan.module.material.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvonia.uuquan.R;
import com.talvonia.uuquan.widget.HackyViewPager;

public class BrowsePhotoActivity_ViewBinding implements Unbinder {
  private BrowsePhotoActivity target;

  private View viewOnViewClicked;

  public BrowsePhotoActivity_ViewBinding(BrowsePhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BrowsePhotoActivity_ViewBinding(BrowsePhotoActivity target, View source) {
    this.target = target;

    target.mPager = Utils.findRequiredViewAsType(source, R.id.mPager, "field 'mPager'", HackyViewPager.class);
    target.mTvShowNum = Utils.findRequiredViewAsType(source, R.id.mTvShowNum, "field 'mTvShowNum'", TextView.class);
    viewOnViewClicked = Utils.findRequiredView(source, R.id.mBack, "method 'onViewClicked'");
    viewOnViewClicked.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    BrowsePhotoActivity target = this.target;
    // unbind works once; the first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPager = null;
    target.mTvShowNum = null;

    // Clearing the listener drops the anonymous class's reference to the activity.
    viewOnViewClicked.setOnClickListener(null);
    viewOnViewClicked = null;
  }
}
