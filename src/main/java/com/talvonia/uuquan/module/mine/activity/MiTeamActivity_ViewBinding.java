/*
 * Connects MiTeamActivity to its layout. It looks up the four tab views by id, stores them in the
 * activity's fields, and sends each click to onViewClicked. The found views are also kept here so
 * that unbind can detach their click listeners and clear the activity's fields. unbind may run
 * only once.
 */
package com.talvonia.uuquan.module.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvonia.uuquan.R;

public class MiTeamActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which is how a second unbind is detected.
     */
    private MiTeamActivity target;

    private View ivHomeView;
    private View tvHomeView;
    private View ivMineView;
    private View tvMineView;

    public MiTeamActivity_ViewBinding(MiTeamActivity target) {
        // With no source given, views are searched from the window's decor view, so this must run
        // after the activity's content view is set.
        this(target, target.getWindow().getDecorView());
    }

    public MiTeamActivity_ViewBinding(final MiTeamActivity target, View source) {
        this.target = target;

        View view;
        // Fails if the layout lacks this id. The description names the field and the method that
        // need the view, for use in the error message.
        view = Utils.findRequiredView(source, R.id.iv_home, "field 'ivHome' and method 'onViewClicked'");
        target.ivHome = Utils.castView(view, R.id.iv_home, "field 'ivHome'", ImageView.class);
        ivHomeView = view;
        // The debouncing listener drops clicks that arrive in quick succession before they reach
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_home, "field 'tvHome' and method 'onViewClicked'");
        target.tvHome = Utils.castView(view, R.id.tv_home, "field 'tvHome'", TextView.class);
        tvHomeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_mine, "field 'ivMine' and method 'onViewClicked'");
        target.ivMine = Utils.castView(view, R.id.iv_mine, "field 'ivMine'", ImageView.class);
        ivMineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mine, "field 'tvMine' and method 'onViewClicked'");
        target.tvMine = Utils.castView(view, R.id.tv_mine, "field 'tvMine'", TextView.class);
        tvMineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        MiTeamActivity target = this.target;
        // The check runs before anything is cleared, so a repeated unbind throws without touching
        // the views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHome = null;
        target.tvHome = null;
        target.ivMine = null;
        target.tvMine = null;

        // Removing the listeners stops later clicks on these views from reaching the released
        // activity.
        ivHomeView.setOnClickListener(null);
        ivHomeView = null;
        tvHomeView.setOnClickListener(null);
        tvHomeView = null;
        ivMineView.setOnClickListener(null);
        ivMineView = null;
        tvMineView.setOnClickListener(null);
        tvMineView = null;
    }
}
