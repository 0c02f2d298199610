/*
 * Binds each view field of the order centre head view holder to its view inside a given root, and
 * clears them again. The constructor looks up every field by resource id and checks its type. It
 * fails at once if a required view is absent or of another type, so the inflated header layout
 * must contain all fifteen ids. unbind drops the target and then nulls the same fields, releasing
 * the view references.
 */
package com.talvonia.uuquan.module.orderCenter.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talvonia.uuquan.R;

public class OrderCenterFragment$HeadViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. That null is how a second unbind is detected.
   */
  private OrderCenterFragment.HeadViewHolder target;

  public OrderCenterFragment$HeadViewHolder_ViewBinding(OrderCenterFragment.HeadViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name is used only in the error message when the lookup fails.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
    target.linLogin = Utils.findRequiredViewAsType(source, R.id.lin_login, "field 'linLogin'", LinearLayout.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.ivHeadPortrait = Utils.findRequiredViewAsType(source, R.id.iv_headPortrait, "field 'ivHeadPortrait'", SimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    target.tvGold = Utils.findRequiredViewAsType(source, R.id.tv_gold, "field 'tvGold'", TextView.class);
    target.tvSilver = Utils.findRequiredViewAsType(source, R.id.tv_silver, "field 'tvSilver'", TextView.class);
    target.tvGoldNum = Utils.findRequiredViewAsType(source, R.id.tv_gold_num, "field 'tvGoldNum'", TextView.class);
    target.tvSilverNum = Utils.findRequiredViewAsType(source, R.id.tv_silver_num, "field 'tvSilverNum'", TextView.class);
    target.clBody = Utils.findRequiredViewAsType(source, R.id.cl_body, "field 'clBody'", ConstraintLayout.class);
    target.rvGrid = Utils.findRequiredViewAsType(source, R.id.recycler_view_grid, "field 'rvGrid'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    OrderCenterFragment.HeadViewHolder target = this.target;
    // A repeated unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call hits the check above.
    this.target = null;

    // Every field bound in the constructor is reset here. Adding a binding means adding its reset
    // too.
    target.ivIcon = null;
    target.btnLogin = null;
    target.linLogin = null;
    target.ivBg = null;
    target.ivHeadPortrait = null;
    target.tvName = null;
    target.tvCompany = null;
    target.tvLabel = null;
    target.tvGold = null;
    target.tvSilver = null;
    target.tvGoldNum = null;
    target.tvSilverNum = null;
    target.clBody = null;
    target.rvGrid = null;
    target.scrollView = null;
  }
}
