/*
 * Fills InfoActivity's four view fields by id from a root view and clears them again on unbind.
 * The one-argument constructor uses the window's decor view as that root. Each lookup is required
 * and typed, so a missing view or wrong widget type fails while the binding is built.
 */
package com.talvonia.uuquan.module.Info.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InfoActivity_ViewBinding implements Unbinder {
  private InfoActivity target;

  public InfoActivity_ViewBinding(InfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InfoActivity_ViewBinding(InfoActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, com.talvonia.uuquan.R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The toolbar id is resolved through the picture library's R imported here, while the other
    // ids use the app's R by full name.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvList = Utils.findRequiredViewAsType(source, com.talvonia.uuquan.R.id.recycler_view_list, "field 'rvList'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, com.talvonia.uuquan.R.id.smartRefreshLayout_home, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    InfoActivity target = this.target;
    // Nulling target first makes a second unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.rvList = null;
    target.smartRefreshLayout = null;
  }
}
