/*
 * Binds the material screen's title, toolbar, tab strip and pager onto the activity's fields and
 * clears them on unbind. The toolbar id comes from the picture library's imported R, while the
 * others use the app's R. The layout must hold a view for each id, since a missing or mistyped
 * view throws during construction.
 */
package com.talvonia.uuquan.module.material.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flycotablayout_lib.SlidingTabLayout;
import com.luck.picture.lib.R;

public class MaterialActivity_ViewBinding implements Unbinder {
  private MaterialActivity target;

  public MaterialActivity_ViewBinding(MaterialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MaterialActivity_ViewBinding(MaterialActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, com.talvonia.uuquan.R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tl = Utils.findRequiredViewAsType(source, com.talvonia.uuquan.R.id.tl, "field 'tl'", SlidingTabLayout.class);
    target.mVp = Utils.findRequiredViewAsType(source, com.talvonia.uuquan.R.id.mVp, "field 'mVp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MaterialActivity target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.tl = null;
    target.mVp = null;
  }
}
