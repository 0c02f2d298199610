package com.talvonia.uuquan.module.material.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvonia.uuquan.R
import com.talvonia.uuquan.module.material.activity.MaterialBrowsePhotoActivity
import com.talvonia.uuquan.module.material.entity.MaterialFragmentBean
import com.talvonia.uuquan.module.material.fragment.MaterialFragment

/**
 * 素材 - 列表: the text, a three-column grid of images (a tap opens the photo browser at that
 * image) and the comment. path is the mini-program code used for the poster page.
 */
class MaterialAdapter(
    private val fragment: MaterialFragment,
    private val path: String?,
    data: MutableList<MaterialFragmentBean.DataBean>
) : BaseQuickAdapter<MaterialFragmentBean.DataBean, BaseViewHolder>(R.layout.item_material, data) {

    override fun convert(holder: BaseViewHolder, item: MaterialFragmentBean.DataBean) {
        holder.setText(R.id.tv_content, item.content ?: "")
            .setText(R.id.tv_comment, item.comment ?: "")
            .setGone(R.id.tv_comment, item.comment.isNullOrEmpty())
        val imgs = item.imgs?.toMutableList() ?: mutableListOf()
        val rv = holder.getView<RecyclerView>(R.id.rv_img)
        rv.layoutManager = GridLayoutManager(context, 3)
        val adapter = MaterialItemAdapter(imgs)
        adapter.setOnItemClickListener { _, _, position ->
            // The bitmap stays null: it cannot travel through the Gson extra, so the browser
            // builds the poster page itself.
            MaterialBrowsePhotoActivity.start(fragment.requireActivity(), ArrayList<String?>(imgs), position, path, null)
        }
        rv.adapter = adapter
    }
}
