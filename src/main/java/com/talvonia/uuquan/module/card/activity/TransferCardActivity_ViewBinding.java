/*
 * Binds the views for TransferCardActivity in the style of Butter Knife. The constructor looks up
 * each view by id under source and assigns it to the activity's field. It attaches debounced click
 * listeners on btn_transfer and tv_send, and both route to onViewClicked. unbind nulls those
 * fields and detaches the listeners, and it can run only once.
 */
package com.talvonia.uuquan.module.card.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvonia.uuquan.R;

public class TransferCardActivity_ViewBinding implements Unbinder {
  private TransferCardActivity target;

  /**
   * These are kept only so unbind can remove their listeners.
   */
  private View tvSendView;

  private View btnTransferView;

  /**
   * Uses the window's decor view as the root, so the layout must already be set when this runs.
   */
  public TransferCardActivity_ViewBinding(TransferCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TransferCardActivity_ViewBinding(final TransferCardActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the message names the field.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.clHead = Utils.findRequiredViewAsType(source, R.id.cl_head, "field 'clHead'", ConstraintLayout.class);
    target.tvTransfer = Utils.findRequiredViewAsType(source, R.id.tv_transfer, "field 'tvTransfer'", TextView.class);
    target.etTransfer = Utils.findRequiredViewAsType(source, R.id.et_transfer, "field 'etTransfer'", EditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // Found once and cast separately because the same view is both a field and the holder of a
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_transfer, "field 'btnTransfer' and method 'onViewClicked'");
    target.btnTransfer = Utils.castView(view, R.id.btn_transfer, "field 'btnTransfer'", Button.class);
    btnTransferView = view;
    // Filters rapid repeated taps so a double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTransferTitle = Utils.findRequiredViewAsType(source, R.id.tv_transfer_title, "field 'tvTransferTitle'", TextView.class);
    target.tvTransferNum = Utils.findRequiredViewAsType(source, R.id.tv_transfer_num, "field 'tvTransferNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.groupTransfer = Utils.findRequiredViewAsType(source, R.id.group_transfer, "field 'groupTransfer'", Group.class);
  }

  @Override
  public void unbind() {
    TransferCardActivity target = this.target;
    // A second call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivIcon = null;
    target.clHead = null;
    target.tvTransfer = null;
    target.etTransfer = null;
    target.tvPhone = null;
    target.etPhone = null;
    target.tvCode = null;
    target.etCode = null;
    target.btnTransfer = null;
    target.tvTransferTitle = null;
    target.tvTransferNum = null;
    target.tvSend = null;
    target.groupTransfer = null;

    // Removing the listeners drops their captured reference to the activity.
    btnTransferView.setOnClickListener(null);
    btnTransferView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
  }
}
