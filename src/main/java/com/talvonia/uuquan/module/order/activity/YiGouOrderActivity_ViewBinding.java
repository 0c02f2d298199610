/*
 * Assigns the activity's four view fields by finding each id in a source view and casting it to
 * the field's type. Unbind sets the fields back to null. The lookups are required ones, which
 * throw if an id is missing, so binding must happen after the content view is set.
 */
package com.talvonia.uuquan.module.order.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvonia.uuquan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class YiGouOrderActivity_ViewBinding implements Unbinder {
  private YiGouOrderActivity target;

  public YiGouOrderActivity_ViewBinding(YiGouOrderActivity target) {
    // The window's decor view is used as the root, so all four ids are looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  public YiGouOrderActivity_ViewBinding(YiGouOrderActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.recycler_view_list, "field 'rvList'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout_home, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, com.luck.picture.lib.R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    YiGouOrderActivity target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the activity's references to these views once binding ends.
    target.tvTitle = null;
    target.rvList = null;
    target.smartRefreshLayout = null;
    target.toolbar = null;
  }
}
