/*
 * Binds the sign-up form rows by view type from each item's form field, and the row of the entry
 * already made from the item's bean. The images row owns one GridImageAdapter kept in mAdapter. It
 * is created on the row's first bind and reused on later binds, so picked pictures outlive
 * recycling and can be read through localMediaData. Adding opens the picture gallery seeded with
 * the current pictures and hands the result to MyResultCallback with that grid; tapping a picture
 * opens a full-screen preview.
 */
package com.talvonia.uuquan.module.fitness.adapter

import android.app.Activity
import android.content.pm.ActivityInfo
import android.text.InputType
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.style.PictureParameterStyle
import com.talvonia.uuquan.R
import com.talvonia.uuquan.module.fitness.activity.MyResultCallback
import com.talvonia.uuquan.utils.UIHelper
import com.talvonia.uuquan.widget.pictureselector.FullyGridLayoutManager
import com.talvonia.uuquan.widget.pictureselector.GlideEngine
import com.talvonia.uuquan.widget.pictureselector.GridImageAdapter

/**
 * Sign-up form: spacer 0, input 1, mobile 2, select 3 (a picker over the field's options, the
 * chosen index is stored), images 4 (picked pictures), and 5 the entry already made. Input, mobile
 * and select rows hold their text in R.id.et.
 */
class FitnessSignUpAdapter(val activity: Activity, data: MutableList<FitnessSignUpMultiItem>) :
    BaseMultiItemQuickAdapter<FitnessSignUpMultiItem, BaseViewHolder>(data) {

    /**
     * Input and mobile share one layout; convert tells them apart only by the keyboard type it
     * sets.
     */
    init {
        addItemType(FitnessSignUpMultiItem.margin_top, R.layout.layout_margin_top)
        addItemType(FitnessSignUpMultiItem.input, R.layout.layout_punch_input)
        addItemType(FitnessSignUpMultiItem.mobile, R.layout.layout_punch_input)
        addItemType(FitnessSignUpMultiItem.select, R.layout.layout_sign_select)
        addItemType(FitnessSignUpMultiItem.images, R.layout.layout_images)
        addItemType(FitnessSignUpMultiItem.success, R.layout.layout_sign_success)
    }

    /**
     * Null until the images row is first bound; after that it holds the single grid adapter used
     * by every later bind of that row.
     */
    private var mAdapter: GridImageAdapter? = null

    /**
     * Pictures picked in the images row (none while that row was never bound).
     */
    val localMediaData: List<LocalMedia>
        get() = mAdapter?.data ?: emptyList()

    override fun convert(holder: BaseViewHolder, item: FitnessSignUpMultiItem) {
        val form = item.data
        when (holder.itemViewType) {
            FitnessSignUpMultiItem.input, FitnessSignUpMultiItem.mobile -> {
                holder.setText(R.id.tv_name, form?.title ?: "")
                holder.setText(R.id.tv_tag, "")
                val et = holder.getView<EditText>(R.id.et)
                et.hint = form?.placeholder
                // A null form or value leaves the field empty, and the placeholder becomes its
                // hint.
                et.setText(form?.value ?: "")
                et.inputType = if (holder.itemViewType == FitnessSignUpMultiItem.mobile)
                    InputType.TYPE_CLASS_PHONE else InputType.TYPE_CLASS_TEXT
            }
            FitnessSignUpMultiItem.select -> {
                holder.setText(R.id.tv_name, form?.title ?: "")
                val et = holder.getView<EditText>(R.id.et)
                et.hint = form?.placeholder
                // Not focusable, so a tap raises no keyboard and reaches the click listener that
                // opens the picker.
                et.isFocusable = false
                val options = form?.option ?: emptyList()
                et.setOnClickListener {
                    // A new picker is built on each tap over the field's options; with no options
                    // it has nothing to choose.
                    val pv = OptionsPickerBuilder(context, FitnessSignUpPickerListener(options, et, form))
                        .setSubmitColor(ContextCompat.getColor(context, R.color.c_f857a6))
                        .setCancelColor(ContextCompat.getColor(context, R.color.c_666))
                        .build<String>()
                    pv.setPicker(options)
                    pv.show()
                }
            }
            FitnessSignUpMultiItem.images -> {
                holder.setText(R.id.tv_name, form?.title ?: "")
                holder.setText(R.id.tv_subtitle, "")
                // Shows the picked count out of four, for example "2/4" after two pictures, and
                // "0/4" before the grid exists.
                holder.setText(R.id.tv_num, "${mAdapter?.data?.size ?: 0}/4")
                val recyclerView = holder.getView<RecyclerView>(R.id.rv)
                recyclerView.layoutManager = FullyGridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false)
                // The spacing decoration is added only once; adding it on every bind would widen
                // the gaps each time.
                if (recyclerView.itemDecorationCount == 0) {
                    recyclerView.addItemDecoration(GridSpacingItemDecoration(4, UIHelper.dip2px(8F), false))
                }
                // Reusing the stored grid keeps the pictures already picked when the row is bound
                // again.
                val grid = mAdapter ?: GridImageAdapter(context, object : GridImageAdapter.OnAddPicClickListener {
                    override fun onAddPicClick() {
                        // Reads the stored grid when tapped and does nothing if none is stored.
                        val current = mAdapter ?: return
                        // Images only, gif included, with 1 to 4 picked; selectionData marks the
                        // grid's current pictures as already chosen.
                        PictureSelector.create(activity)
                            .openGallery(PictureMimeType.ofImage())
                            .isWeChatStyle(true)
                            .imageEngine(GlideEngine.createGlideEngine())
                            .isMaxSelectEnabledMask(true)
                            .maxSelectNum(4)
                            .minSelectNum(1)
                            .isGif(true)
                            .selectionData(current.data)
                            .forResult(MyResultCallback(current))
                    }
                })
                // The grid's limit of 4 matches maxSelectNum above and the "/4" label.
                grid.setSelectMax(4)
                // The grid is handed this holder's count label on every bind, since the holder may
                // differ between binds.
                grid.setTextView(holder.getView(R.id.tv_num))
                grid.setOnItemClickListener { _, position ->
                    val selectList = grid.data
                    // The preview opens at the tapped position only when there is at least one
                    // picture.
                    if (selectList.size > 0) {
                        PictureSelector.create(activity).themeStyle(R.style.picture_default_style)
                            .setPictureStyle(PictureParameterStyle())
                            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                            .isNotPreviewDownload(true)
                            .imageEngine(GlideEngine.createGlideEngine())
                            .openExternalPreview(position, selectList)
                    }
                }
                // Stored before being attached, so the add-picture callback and localMediaData see
                // this grid.
                mAdapter = grid
                recyclerView.adapter = grid
            }
            FitnessSignUpMultiItem.success -> {
                // This row reads the signup of item.bean rather than item.data; a missing signup
                // shows empty text, and the weight then shows only its unit.
                val signup = item.bean?.signup
                holder.setText(R.id.tv_code, signup?.signup_code ?: "")
                holder.setText(R.id.tv_name, signup?.user_name ?: "")
                holder.setText(R.id.tv_initial_weight, "${signup?.initial_weight ?: ""}斤")
                holder.setText(R.id.tv_createtime, signup?.createtime ?: "")
            }
        }
    }
}
