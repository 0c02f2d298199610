/*
 * Looks up the activity's list, title and toolbar views by id, assigns them to its fields, and
 * clears them again on unbind. The one-argument constructor searches the window's decor view.
 * findRequiredViewAsType throws if a view is missing or has the wrong type.
 */
package com.talvonia.uuquan.module_body_calc.data.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvonia.uuquan.R;

public class BodyDayDataActivity_ViewBinding implements Unbinder {
  private BodyDayDataActivity target;

  @UiThread
  public BodyDayDataActivity_ViewBinding(BodyDayDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BodyDayDataActivity_ViewBinding(BodyDayDataActivity target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BodyDayDataActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.rvList = null;
    target.tvTitle = null;
    target.toolbar = null;
  }
}
