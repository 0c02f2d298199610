/*
 * Binds the activity's six top-level views and clears them on unbind: the list, the refresh
 * layout, the header container, the back icon, the title and the toolbar. The one-argument
 * constructor uses the window's decor view as the lookup root, so it has to run after the content
 * view is set.
 */
package com.talvonia.uuquan.module_medicine.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvonia.uuquan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MedicineHomeActivity_ViewBinding implements Unbinder {
  private MedicineHomeActivity target;

  public MedicineHomeActivity_ViewBinding(MedicineHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MedicineHomeActivity_ViewBinding(MedicineHomeActivity target, View source) {
    this.target = target;

    // Each lookup is required, so activity_medicine_home must contain every one of these ids with
    // the matching view type.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.recycler_view_list, "field 'rvList'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout_home, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.linContain = Utils.findRequiredViewAsType(source, R.id.lin_contain, "field 'linContain'", LinearLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    MedicineHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a second unbind call fails at the check above.
    this.target = null;

    target.rvList = null;
    target.smartRefreshLayout = null;
    target.linContain = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.toolbar = null;
  }
}
