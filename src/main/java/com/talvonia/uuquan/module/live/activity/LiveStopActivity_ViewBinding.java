/*
 * Binds the live-stop screen's views to the fields of a LiveStopActivity and sends taps on its
 * stop and continue buttons to the activity's onViewClicked. The constructor looks up every view
 * up front. Unbind reverses that work and may run only once, since a second call finds the target
 * already cleared and throws.
 */
package com.talvonia.uuquan.module.live.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvonia.uuquan.R;

public class LiveStopActivity_ViewBinding implements Unbinder {
    private LiveStopActivity target;

    private View view7f09022c;
    private View view7f090229;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set when this runs.
     */
    public LiveStopActivity_ViewBinding(LiveStopActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LiveStopActivity_ViewBinding(final LiveStopActivity target, View source) {
        this.target = target;

        View view;
        target.liveStopImage = Utils.findRequiredViewAsType(source, R.id.live_stop_image, "field 'liveStopImage'", ImageView.class);
        target.liveStopName = Utils.findRequiredViewAsType(source, R.id.live_stop_name, "field 'liveStopName'", TextView.class);
        target.liveStopText = Utils.findRequiredViewAsType(source, R.id.live_stop_text, "field 'liveStopText'", TextView.class);
        // Looked up untyped first so the same view can be cast into the field and also kept for
        // clearing its listener in unbind.
        view = Utils.findRequiredView(source, R.id.live_stop_stop, "field 'liveStopStop' and method 'onViewClicked'");
        target.liveStopStop = Utils.castView(view, R.id.live_stop_stop, "field 'liveStopStop'", TextView.class);
        view7f09022c = view;
        // The debouncing listener drops a tap that follows another too closely, so a double tap
        // reaches onViewClicked once; both buttons share that handler, which receives the tapped
        // view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.live_stop_continue, "field 'liveStopContinue' and method 'onViewClicked'");
        target.liveStopContinue = Utils.castView(view, R.id.live_stop_continue, "field 'liveStopContinue'", TextView.class);
        view7f090229 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LiveStopActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.liveStopImage = null;
        target.liveStopName = null;
        target.liveStopText = null;
        target.liveStopStop = null;
        target.liveStopContinue = null;

        // Detaching the listeners drops the reference to the activity that they hold through the
        // captured target.
        view7f09022c.setOnClickListener(null);
        view7f09022c = null;
        view7f090229.setOnClickListener(null);
        view7f090229 = null;
    }
}
