/*
 * Finds the fragment's RecyclerView and refresh layout by id in its root view and assigns them to
 * the fragment's fields, then nulls them again on unbind.
 */
package com.talvonia.uuquan.module_mituan.team.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvonia.uuquan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MtTeamFragment_ViewBinding implements Unbinder {
  private MtTeamFragment target;

  public MtTeamFragment_ViewBinding(MtTeamFragment target, View source) {
    this.target = target;

    // A missing id or wrong view type fails here, before initData uses these fields.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MtTeamFragment target = this.target;
    // Releasing twice throws, since the first unbind already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
