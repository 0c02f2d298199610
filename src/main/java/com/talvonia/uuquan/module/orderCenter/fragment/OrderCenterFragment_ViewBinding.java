/*
 * Binds the fragment's list and refresh layout from its root view and loads the title and icon
 * arrays from resources. unbind nulls only the two views and leaves the arrays in place.
 */
package com.talvonia.uuquan.module.orderCenter.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvonia.uuquan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderCenterFragment_ViewBinding implements Unbinder {
  private OrderCenterFragment target;

  public OrderCenterFragment_ViewBinding(OrderCenterFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rvList'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    target.tiles = res.getStringArray(R.array.order_center_title);
    // A fresh typed array on each bind. The fragment recycles it after building the grid.
    target.drawables = res.obtainTypedArray(R.array.order_center_img);
  }

  @Override
  public void unbind() {
    OrderCenterFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.smartRefreshLayout = null;
  }
}
