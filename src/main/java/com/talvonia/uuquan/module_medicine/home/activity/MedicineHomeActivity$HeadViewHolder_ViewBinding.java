/*
 * Binds the seven header-holder views from the inflated header view, and later releases them. The
 * constructor looks up each id under the given source view and casts it to the field's type.
 * Because findRequiredViewAsType is used, the header layout must contain every one of these ids.
 * unbind works only once: it clears target first, so a second call throws IllegalStateException.
 */
package com.talvonia.uuquan.module_medicine.home.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvonia.uuquan.R;
import com.youth.banner.Banner;

public class MedicineHomeActivity$HeadViewHolder_ViewBinding implements Unbinder {
  private MedicineHomeActivity.HeadViewHolder target;

  public MedicineHomeActivity$HeadViewHolder_ViewBinding(MedicineHomeActivity.HeadViewHolder target,
      View source) {
    this.target = target;

    // Each description string names the field it fills, so a view that is missing or of the wrong
    // type gives an error that points at that field.
    target.homeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'homeBanner'", Banner.class);
    target.rvGrid = Utils.findRequiredViewAsType(source, R.id.rv_grid, "field 'rvGrid'", RecyclerView.class);
    target.linIndicator = Utils.findRequiredViewAsType(source, R.id.lin_indicator, "field 'linIndicator'", LinearLayout.class);
    target.homeBannerAd = Utils.findRequiredViewAsType(source, R.id.home_banner_ad, "field 'homeBannerAd'", Banner.class);
    target.tvDoctorMemberTitle = Utils.findRequiredViewAsType(source, R.id.tv_doctor_member_title, "field 'tvDoctorMemberTitle'", TextView.class);
    target.linDoctorMember = Utils.findRequiredViewAsType(source, R.id.lin_doctor_member, "field 'linDoctorMember'", LinearLayout.class);
    target.tvServerTitle = Utils.findRequiredViewAsType(source, R.id.tv_server_title, "field 'tvServerTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    MedicineHomeActivity.HeadViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields is what makes a repeated unbind fail at the check
    // above, rather than quietly running again.
    this.target = null;

    // The view references are dropped here so the holder no longer keeps the header views alive
    // after unbinding.
    target.homeBanner = null;
    target.rvGrid = null;
    target.linIndicator = null;
    target.homeBannerAd = null;
    target.tvDoctorMemberTitle = null;
    target.linDoctorMember = null;
    target.tvServerTitle = null;
  }
}
