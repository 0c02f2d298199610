/*
 * A fixed-size section adapter for a vlayout DelegateAdapter. It inflates one layout for every
 * row, reports one view type and a constant count, and returns the layout helper it was given.
 * Binding does nothing here, so subclasses override onBindViewHolder to fill the rows.
 */
package com.talvonia.uuquan.module.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.chad.library.adapter.base.viewholder.BaseViewHolder

open class BaseDelegateAdapter(
    val context: Context,
    private val layoutHelper: LayoutHelper, // 布局管理器
    private val layoutId: Int,  // 当前视图
    val count: Int,  // 数量
    private val viewTypeItem: Int // 不同的类型
) :
    DelegateAdapter.Adapter<BaseViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // attachToRoot is false so the RecyclerView attaches the view itself; the parent is passed
        // only so the layout params resolve.
        val root = LayoutInflater.from(context).inflate(layoutId, parent, false)
        return BaseViewHolder(root)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {}


    override fun getItemCount(): Int {
        return count
    }


    override fun onCreateLayoutHelper(): LayoutHelper {
        return layoutHelper
    }

    /**
     * Every position returns the same type, so all rows of this section share one holder layout.
     */
    override fun getItemViewType(position: Int): Int {
        return viewTypeItem
    }

}
