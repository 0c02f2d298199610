/*
 * Delivers the picture selector's chosen media to a GridImageAdapter held only weakly, so a
 * pending callback does not keep the adapter alive. If the adapter has already been collected, the
 * result is dropped.
 */
package com.talvonia.uuquan.module.fitness.activity

import com.talvonia.uuquan.widget.pictureselector.GridImageAdapter
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import java.lang.ref.WeakReference

class MyResultCallback(adapter: GridImageAdapter) : OnResultCallbackListener<LocalMedia> {
    private val mAdapterWeakReference: WeakReference<GridImageAdapter>
    override fun onResult(result: List<LocalMedia>) {
        val adapter = mAdapterWeakReference.get()
        if (adapter != null) {
            // Replaces the whole list with the selection and then redraws every cell.
            adapter.setList(result)
            adapter.notifyDataSetChanged()
        }
    }

    override fun onCancel() {

    }

    init {
        mAdapterWeakReference = WeakReference(adapter)
    }
}
