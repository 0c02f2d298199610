/*
 * Looks up the fragment's rv and srl views in the given root when constructed, and sets them back
 * to null on unbind. Calling unbind a second time throws, because the target reference is cleared
 * on the first call.
 */
package com.talvonia.uuquan.module_mituan.gift.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvonia.uuquan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GiftOrderFragment_ViewBinding implements Unbinder {
    private GiftOrderFragment target;

    public GiftOrderFragment_ViewBinding(GiftOrderFragment target, View source) {
        this.target = target;

        // Fails at bind time if the layout lacks this id or the view has a different type.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        GiftOrderFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.srl = null;
    }
}
