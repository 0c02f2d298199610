/*
 * Finds the article detail screen's views by id, assigns them to its fields and routes taps on the
 * load-error panel to onViewClicked. unbind clears every field, removes that click listener and
 * may run only once.
 */
package com.talvonia.uuquan.module.business.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvonia.uuquan.R;
import com.talvonia.uuquan.widget.MyWebView;

public class SchoolDetailActivity_ViewBinding implements Unbinder {
  private SchoolDetailActivity target;

  /**
   * Holds the load-error view so that unbind can still remove its click listener after the
   * activity's fields are cleared.
   */
  private View view7f090214;

  @UiThread
  public SchoolDetailActivity_ViewBinding(SchoolDetailActivity target) {
    // Searching from the decor view covers every view in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolDetailActivity_ViewBinding(final SchoolDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.txtNetworkError = Utils.findRequiredViewAsType(source, R.id.txt_network_error, "field 'txtNetworkError'", ImageView.class);
    // The view is looked up once as a plain View, then cast for the field and also used as the
    // click target. The description string names both uses for the error message it throws if the
    // id is missing.
    view = Utils.findRequiredView(source, R.id.linear_load_error, "field 'linearLoadError' and method 'onViewClicked'");
    target.linearLoadError = Utils.castView(view, R.id.linear_load_error, "field 'linearLoadError'", LinearLayout.class);
    view7f090214 = view;
    // The debouncing listener ignores a tap that arrives right after one it has just handled, so
    // rapid taps do not resend the request several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
    target.mScrollContainer = Utils.findRequiredViewAsType(source, R.id.scroll_container, "field 'mScrollContainer'", FrameLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", MyWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolDetailActivity target = this.target;
    // A second call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.txtNetworkError = null;
    target.linearLoadError = null;
    target.tvContent = null;
    target.tvTime = null;
    target.mScrollView = null;
    target.mScrollContainer = null;
    target.mWebView = null;

    // Removing the listener stops the panel from keeping a reference to the activity through the
    // click callback.
    view7f090214.setOnClickListener(null);
    view7f090214 = null;
  }
}
