/*
 * Fills the activity's annotated fields with views found under a source view. Taps on the invite
 * and teacher labels are routed to onViewClicked through a DebouncingOnClickListener. Those two
 * views are also kept in view7f090432 and view7f09052c so unbind can remove their listeners later.
 * unbind nulls every field once; calling it again throws IllegalStateException.
 */
package com.talvonia.uuquan.module_mituan.team.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flycotablayout_lib.SlidingTabLayout;
import com.luck.picture.lib.R;

public class MtTeamActivity_ViewBinding implements Unbinder {

  private MtTeamActivity target;
  private View view7f090432;
  private View view7f09052c;

  public MtTeamActivity_ViewBinding(MtTeamActivity target) {
    // Uses the window's decor view as the root, so every lookup searches the whole window. The
    // layout must already be set, because every lookup is required.
    this(target, target.getWindow().getDecorView());
  }

  public MtTeamActivity_ViewBinding(final MtTeamActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is missing or has a different type. The quoted
    // description names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, com.talvonia.uuquan.R.id.tv_title,
        "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'",
        Toolbar.class);
    target.tvTitle1Content = Utils
        .findRequiredViewAsType(source, com.talvonia.uuquan.R.id.tv_title1_content,
            "field 'tvTitle1Content'", TextView.class);
    target.tvTitle2Content = Utils
        .findRequiredViewAsType(source, com.talvonia.uuquan.R.id.tv_title2_content,
            "field 'tvTitle2Content'", TextView.class);
    // The view is looked up and cast in separate steps because the same instance must also be kept
    // and given a click listener.
    view = Utils.findRequiredView(source, com.talvonia.uuquan.R.id.tv_invite,
        "field 'tvInvite' and method 'onViewClicked'");
    target.tvInvite = Utils.castView(view, com.talvonia.uuquan.R.id.tv_invite, "field 'tvInvite'",
        TextView.class);
    view7f090432 = view;
    // The debouncing listener ignores a repeat tap that arrives before it resets, so a fast double
    // tap does not open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils
        .findRequiredView(source, com.talvonia.uuquan.R.id.tv_teacher,
            "field 'tvTeacher' and method 'onViewClicked'");
    target.tvTeacher = Utils.castView(view, com.talvonia.uuquan.R.id.tv_teacher, "field 'tvTeacher'",
        TextView.class);
    view7f09052c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tl = Utils.findRequiredViewAsType(source, com.talvonia.uuquan.R.id.tl, "field 'tl'",
        SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, com.talvonia.uuquan.R.id.vp, "field 'vp'",
        ViewPager.class);
  }

  @Override
  public void unbind() {
    MtTeamActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // target is cleared first, so a second call hits the check above.
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.tvTitle1Content = null;
    target.tvTitle2Content = null;
    target.tvInvite = null;
    target.tvTeacher = null;
    target.tl = null;
    target.vp = null;

    // The listeners capture target, so detaching them stops the views from holding a reference to
    // the activity after unbinding.
    view7f090432.setOnClickListener(null);
    view7f090432 = null;
    view7f09052c.setOnClickListener(null);
    view7f09052c = null;
  }
}
