/*
 * Binds the fragment's rvList from the given root view and nulls it again on unbind. Because
 * target is cleared first, a second unbind throws IllegalStateException.
 */
package com.talvonia.uuquan.module.appointment.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvonia.uuquan.R;

public class AppointmentDetailFragment_ViewBinding implements Unbinder {
  private AppointmentDetailFragment target;

  public AppointmentDetailFragment_ViewBinding(AppointmentDetailFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AppointmentDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
