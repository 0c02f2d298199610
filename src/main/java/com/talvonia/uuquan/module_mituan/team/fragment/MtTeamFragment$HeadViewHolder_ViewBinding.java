/*
 * Connects the header holder's four text fields to the views with matching ids inside a given
 * view, and later clears them so the holder stops referencing those views.
 */
package com.talvonia.uuquan.module_mituan.team.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvonia.uuquan.R;

public class MtTeamFragment$HeadViewHolder_ViewBinding implements Unbinder {
  private MtTeamFragment.HeadViewHolder target;

  public MtTeamFragment$HeadViewHolder_ViewBinding(MtTeamFragment.HeadViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent or the view found is not a TextView.
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tvStock'", TextView.class);
    target.tvSell = Utils.findRequiredViewAsType(source, R.id.tv_sell, "field 'tvSell'", TextView.class);
  }

  @Override
  public void unbind() {
    MtTeamFragment.HeadViewHolder target = this.target;
    // A second unbind finds the target already nulled and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNickname = null;
    target.tvMobile = null;
    target.tvStock = null;
    target.tvSell = null;
  }
}
