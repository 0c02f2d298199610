/*
 * Binds CardHistoryActivity's annotated fields to views found under a given root, using
 * ButterKnife's helpers. Taps on the give label, the give line and the transfer label are routed
 * to the activity's onViewClicked. Those three views are also kept here so unbind can detach their
 * listeners. unbind clears the activity's fields and listeners and may run only once; a second
 * call throws IllegalStateException.
 */
package com.talvonia.uuquan.module.card.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvonia.uuquan.R;

public class CardHistoryActivity_ViewBinding implements Unbinder {
  private CardHistoryActivity target;

  /**
   * Kept only so unbind can remove the click listeners set on these views.
   */
  private View tvGiveView;
  private View ivGiveLineView;
  private View tvTransferView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  public CardHistoryActivity_ViewBinding(CardHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CardHistoryActivity_ViewBinding(final CardHistoryActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call fails when the id is missing or the view has the wrong type, so every
    // bound view must exist in the inflated layout.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_give, "field 'tvGive' and method 'onViewClicked'");
    target.tvGive = Utils.castView(view, R.id.tv_give, "field 'tvGive'", TextView.class);
    tvGiveView = view;
    // DebouncingOnClickListener ignores a second click in the same frame, so a double tap does not
    // run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_give_line, "field 'ivGiveLine' and method 'onViewClicked'");
    target.ivGiveLine = Utils.castView(view, R.id.iv_give_line, "field 'ivGiveLine'", ImageView.class);
    ivGiveLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_transfer, "field 'tvTransfer' and method 'onViewClicked'");
    target.tvTransfer = Utils.castView(view, R.id.tv_transfer, "field 'tvTransfer'", TextView.class);
    tvTransferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", ConstraintLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    CardHistoryActivity target = this.target;
    // Clearing target before anything else makes a repeated unbind throw instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvGive = null;
    target.ivGiveLine = null;
    target.tvTransfer = null;
    target.rootLayout = null;
    target.content = null;
    target.toolbar = null;

    // Listeners are removed so the kept views no longer call into the released activity.
    tvGiveView.setOnClickListener(null);
    tvGiveView = null;
    ivGiveLineView.setOnClickListener(null);
    ivGiveLineView = null;
    tvTransferView.setOnClickListener(null);
    tvTransferView = null;
  }
}
