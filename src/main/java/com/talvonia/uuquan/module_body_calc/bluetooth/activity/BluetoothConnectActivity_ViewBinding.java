/*
 * Fills the activity's @BindView fields by looking up each id in a source view, and clears them
 * again in unbind. The one-argument constructor uses the window's decor view as source, so the
 * layout must already be set. Every lookup is required, so a missing id or a wrong view type fails
 * at bind time, and the message names the field.
 */
package com.talvonia.uuquan.module_body_calc.bluetooth.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvonia.uuquan.R;
import com.talvonia.uuquan.module_body_calc.bluetooth.view.WaveView;

public class BluetoothConnectActivity_ViewBinding implements Unbinder {
  private BluetoothConnectActivity target;

  public BluetoothConnectActivity_ViewBinding(BluetoothConnectActivity target) {
    // Uses the whole window as the search root for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public BluetoothConnectActivity_ViewBinding(BluetoothConnectActivity target, View source) {
    this.target = target;

    // Sets each field straight on the activity, which is why the bound fields are not private.
    target.mWaveView = Utils.findRequiredViewAsType(source, R.id.wave_view, "field 'mWaveView'", WaveView.class);
    target.tvCheckBluetooth = Utils.findRequiredViewAsType(source, R.id.tv_check_bluetooth, "field 'tvCheckBluetooth'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    BluetoothConnectActivity target = this.target;
    // target is cleared first, so a second unbind throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views from the activity once unbind has run.
    target.mWaveView = null;
    target.tvCheckBluetooth = null;
    target.tvTip = null;
    target.tvTitle = null;
    target.toolbar = null;
  }
}
