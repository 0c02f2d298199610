/*
 * Binds the three views that CatSearchActivity's fields need by id, and clears them again on
 * unbind.
 */
package com.talvonia.uuquan.module.business.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvonia.uuquan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CatSearchActivity_ViewBinding implements Unbinder {
  private CatSearchActivity target;

  public CatSearchActivity_ViewBinding(CatSearchActivity target) {
    // Without a source view, the lookups run against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CatSearchActivity_ViewBinding(CatSearchActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another type raises an error naming
    // the field.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_body, "field 'rv'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    CatSearchActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.smartRefreshLayout = null;
    target.tvTitle = null;
  }
}
