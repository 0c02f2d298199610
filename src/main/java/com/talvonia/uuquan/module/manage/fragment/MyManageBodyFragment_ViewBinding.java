/*
 * Connects the fragment's rvList to the view with id rv_list and clears it again on unbind;
 * findRequiredViewAsType fails if that view is absent or not a RecyclerView.
 */
package com.talvonia.uuquan.module.manage.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvonia.uuquan.R;

public class MyManageBodyFragment_ViewBinding implements Unbinder {
  private MyManageBodyFragment target;

  public MyManageBodyFragment_ViewBinding(MyManageBodyFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyManageBodyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw at the check above.
    this.target = null;

    target.rvList = null;
  }
}
