/*
 * Binds MineCardActivity's annotated fields to views found under a given root. Seven views are
 * wired to onViewClicked through ButterKnife's debouncing listener: the history button, the give
 * and transfer labels and counts, and both action buttons. Each of these is kept in its own field
 * so unbind can remove its listener, while text-only views are just assigned. unbind nulls every
 * bound field on the activity, detaches the seven listeners and throws IllegalStateException if it
 * is called a second time.
 */
package com.talvonia.uuquan.module.card.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvonia.uuquan.R;

public class MineCardActivity_ViewBinding implements Unbinder {
  private MineCardActivity target;

  /**
   * Views that carry click listeners, kept so unbind can detach them after the activity's fields
   * are cleared.
   */
  private View tvHistoryView;
  private View tvGiveView;
  private View tvTransferredView;
  private View tvGiveNumView;
  private View tvTransferNumView;
  private View btnGiveView;
  private View btnTransferView;

  /**
   * Searches from the decor view, so it should be called only after the activity's layout is set.
   */
  public MineCardActivity_ViewBinding(MineCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineCardActivity_ViewBinding(final MineCardActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // findRequiredView fails with a message naming the field and method when the id is absent, and
    // castView then checks that the found view is a Button.
    view = Utils.findRequiredView(source, R.id.tv_history, "field 'tvHistory' and method 'onViewClicked'");
    target.tvHistory = Utils.castView(view, R.id.tv_history, "field 'tvHistory'", Button.class);
    tvHistoryView = view;
    // Every click goes to the single onViewClicked, which tells the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without click handling are found and type-checked in one call.
    target.tvResidue = Utils.findRequiredViewAsType(source, R.id.tv_residue, "field 'tvResidue'", TextView.class);
    target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.tv_card_num, "field 'tvCardNum'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // In onViewClicked, tvGive and tvGiveNum lead to history tab "1", while tvTransferred,
    // tvTransferNum and tvHistory lead to tab "2".
    view = Utils.findRequiredView(source, R.id.tv_give, "field 'tvGive' and method 'onViewClicked'");
    target.tvGive = Utils.castView(view, R.id.tv_give, "field 'tvGive'", TextView.class);
    tvGiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_transferred, "field 'tvTransferred' and method 'onViewClicked'");
    target.tvTransferred = Utils.castView(view, R.id.tv_transferred, "field 'tvTransferred'", TextView.class);
    tvTransferredView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_give_num, "field 'tvGiveNum' and method 'onViewClicked'");
    target.tvGiveNum = Utils.castView(view, R.id.tv_give_num, "field 'tvGiveNum'", TextView.class);
    tvGiveNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_transfer_num, "field 'tvTransferNum' and method 'onViewClicked'");
    target.tvTransferNum = Utils.castView(view, R.id.tv_transfer_num, "field 'tvTransferNum'", TextView.class);
    tvTransferNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The action buttons are routed the same way; the count check that may stop them runs inside
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_give, "field 'btnGive' and method 'onViewClicked'");
    target.btnGive = Utils.castView(view, R.id.btn_give, "field 'btnGive'", Button.class);
    btnGiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_transfer, "field 'btnTransfer' and method 'onViewClicked'");
    target.btnTransfer = Utils.castView(view, R.id.btn_transfer, "field 'btnTransfer'", Button.class);
    btnTransferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // ivBack gets no listener here, because the activity sets its own in initListener.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'ivBack'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    MineCardActivity target = this.target;
    // A cleared target means unbind has already run, so a second call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity holds no view references once it is unbound.
    target.tvTitle = null;
    target.tvHistory = null;
    target.tvResidue = null;
    target.tvCardNum = null;
    target.tvContent = null;
    target.tvGive = null;
    target.tvTransferred = null;
    target.tvGiveNum = null;
    target.tvTransferNum = null;
    target.btnGive = null;
    target.btnTransfer = null;
    target.ivBack = null;
    target.toolbar = null;

    // Listeners are detached so the kept views stop calling into the activity.
    tvHistoryView.setOnClickListener(null);
    tvHistoryView = null;
    tvGiveView.setOnClickListener(null);
    tvGiveView = null;
    tvTransferredView.setOnClickListener(null);
    tvTransferredView = null;
    tvGiveNumView.setOnClickListener(null);
    tvGiveNumView = null;
    tvTransferNumView.setOnClickListener(null);
    tvTransferNumView = null;
    btnGiveView.setOnClickListener(null);
    btnGiveView = null;
    btnTransferView.setOnClickListener(null);
    btnTransferView = null;
  }
}
