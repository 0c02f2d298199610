/*
 * Shows each tag as a text chip and switches its background and text colour between a highlighted
 * and a plain style from the item's isSelect flag.
 */
package com.talvonia.uuquan.module.material.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvonia.uuquan.R
import com.talvonia.uuquan.module.material.entity.TagListBean

class MaterialTitleAdapter(data :MutableList<TagListBean.ListBean>) : BaseQuickAdapter<TagListBean.ListBean, BaseViewHolder>(R.layout.item_material_title,data) {
    override fun convert(holder: BaseViewHolder, item: TagListBean.ListBean) {
        val tv=holder.getView<TextView>(R.id.tv)
        holder.setText(R.id.tv,item.title)
        // A null `isSelect` counts as unselected.
        if (item.isSelect == true){
            tv.background=ContextCompat.getDrawable(context,R.drawable.shape_feecf1_radius_4)
            tv.setTextColor(ContextCompat.getColor(context,R.color.c_ff5074))
        }else{
            tv.background=ContextCompat.getDrawable(context,R.drawable.shape_e6e6e6_radius_4)
            tv.setTextColor(ContextCompat.getColor(context,R.color.c_333))
        }
    }
}
