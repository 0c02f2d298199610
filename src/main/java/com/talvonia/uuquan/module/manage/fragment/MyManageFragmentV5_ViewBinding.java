/*
 * Binds the fragment's list and refresh layout from its root view, failing at construction if
 * either id is missing or has the wrong type. It clears both fields on unbind.
 */
package com.talvonia.uuquan.module.manage.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvonia.uuquan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyManageFragmentV5_ViewBinding implements Unbinder {
    private MyManageFragmentV5 target;

    public MyManageFragmentV5_ViewBinding(MyManageFragmentV5 target, View source) {
        this.target = target;

        target.rvList = Utils.findRequiredViewAsType(source, R.id.recycler_view_list, "field 'rvList'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MyManageFragmentV5 target = this.target;
        // Throws on a second call, because the target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
        target.smartRefreshLayout = null;
    }
}
