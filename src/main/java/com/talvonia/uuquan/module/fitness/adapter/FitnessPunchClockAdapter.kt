/*
 * Binds a punch-in form from FitnessPunchClockMultiItem rows: a top row with the signup code,
 * input rows with title, tag and hint, and an image grid and a video grid, each backed by
 * GridImageAdapter. Each grid adapter is built the first time its row binds and is kept in a
 * field, so getLocalMediaData and getVideoData can read the picked media later. Tapping a grid's
 * add cell opens PictureSelector for up to four images or one video, and MyResultCallback receives
 * the adapter to update. Tapping a picked item opens a preview.
 */
package com.talvonia.uuquan.module.fitness.adapter

import android.app.Activity
import android.content.pm.ActivityInfo
import android.text.TextUtils
import android.widget.EditText

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvonia.uuquan.R
import com.talvonia.uuquan.module.fitness.activity.MyResultCallback
import com.talvonia.uuquan.utils.UIHelper
import com.talvonia.uuquan.widget.pictureselector.FullyGridLayoutManager
import com.talvonia.uuquan.widget.pictureselector.GlideEngine
import com.talvonia.uuquan.widget.pictureselector.GridImageAdapter
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.style.PictureParameterStyle

/**
 * 打卡列表
 */
class FitnessPunchClockAdapter(val activity: Activity, data: MutableList<FitnessPunchClockMultiItem>)
    : BaseMultiItemQuickAdapter<FitnessPunchClockMultiItem, BaseViewHolder>(data) {

    /**
     * Layouts are registered only for the item types present when the adapter is built. Types
     * added later, or outside the constants, get no layout. Types images and video share
     * layout_images. Type margin_top is registered but convert binds nothing for it.
     */
    init {
        data.forEach {
            // A type found in several rows is registered once per row, each time with the same
            // layout.
            when (it.itemType) {
                FitnessPunchClockMultiItem.top -> addItemType(it.itemType, R.layout.layout_punch_top)
                FitnessPunchClockMultiItem.margin_top -> addItemType(it.itemType, R.layout.layout_margin_top)
                FitnessPunchClockMultiItem.input -> addItemType(it.itemType, R.layout.layout_punch_input)
                FitnessPunchClockMultiItem.images,
                FitnessPunchClockMultiItem.video -> addItemType(it.itemType, R.layout.layout_images)
            }
        }
    }

    /**
     * Assigned only when an images row is bound. Calling getLocalMediaData before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: GridImageAdapter

    /**
     * Assigned only when a video row is bound. getVideoData throws before then.
     */
    private lateinit var mVideoAdapter: GridImageAdapter

    fun getLocalMediaData(): MutableList<LocalMedia> {
        return mAdapter.data
    }

    fun getVideoData(): MutableList<LocalMedia> {
        return mVideoAdapter.data
    }

    override fun convert(holder: BaseViewHolder, item: FitnessPunchClockMultiItem) {
        // Rows whose bean is null get nothing bound at all, not even the title text.
        val bean = item.bean
        if (bean != null) {
            // params may be null; every read below is safe-called, so missing params leave the
            // title, tag and hint set to null.
            val params = item.params
            when (holder.itemViewType) {
                // The top row reads only bean.signup_code and ignores params.
                FitnessPunchClockMultiItem.top -> holder.setText(R.id.tv_code, bean.signup_code)
                FitnessPunchClockMultiItem.input -> {
                    holder.setText(R.id.tv_name, params?.title)
                    holder.setText(R.id.tv_tag, params?.tag?.text)
                    val edt = holder.getView<EditText>(R.id.et)
                    edt.hint = params?.placeholder
                }
                FitnessPunchClockMultiItem.images -> {
                    holder.setText(R.id.tv_name, params?.title)
                    holder.setText(R.id.tv_subtitle, "(${params?.subtitle})")
                    // The counter is read from params.imgList until the grid exists, then from its
                    // current selection. setTextView below hands this same view to the grid adapter.
                    holder.setText(R.id.tv_num, "${if (::mAdapter.isInitialized) mAdapter.data.size else params?.imgList?.size}/4")

                    val recyclerView = holder.getView<RecyclerView>(R.id.rv)
                    // Four columns line up with the four-image limit set on the grid and in the
                    // gallery. The layout manager is replaced on every bind.
                    val fullyGridLayoutManager = FullyGridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false)
                    recyclerView.layoutManager = fullyGridLayoutManager

                    /**
                     * 使用 RecyclerView 控制 Item 间距
                     */
                    val spacingWidth = UIHelper.dip2px(8F)
                    // Checking the count stops each rebind of the same RecyclerView from stacking
                    // another spacing decoration, which would widen the gaps every time.
                    if (recyclerView.itemDecorationCount == 0) recyclerView.addItemDecoration(GridSpacingItemDecoration(4, spacingWidth, false))
                    // The grid adapter is created on the first bind and reused afterwards, so
                    // getLocalMediaData keeps returning the current selection across rebinds.
                    if (!::mAdapter.isInitialized) {
                    // The single mAdapter field is shared by every images row in the list, so they
                    // all show and edit one selection. The click handler reads mAdapter.data when
                    // tapped, so the gallery opens with the current picks preselected and
                    // MyResultCallback writes the result back to this same adapter.
                    mAdapter = GridImageAdapter(context, object : GridImageAdapter.OnAddPicClickListener {
                        override fun onAddPicClick() {
                            // 全部图片
                            PictureSelector.create(activity)
                                    .openGallery(PictureMimeType.ofImage())
                                    .isWeChatStyle(true)// 是否开启微信图片选择风格
                                    .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                                    .isMaxSelectEnabledMask(true)  // 是否开启最大选择数遮罩效果
                                    .maxSelectNum(4)// 图片最大选择数量
                                    .minSelectNum(1)  // 最小选择数量
                                    .maxVideoSelectNum(1) // 视频最大选择数量
                                    .isGif(true)// 是否显示gif图片
                                    .selectionData(mAdapter.data)  // 传入已选图片
                                    .forResult(MyResultCallback(mAdapter))
                        }
                    }).apply {
                        // Caps the grid at four entries, matching maxSelectNum(4) in the gallery
                        // call.
                        setSelectMax(4)
                    }.also {
                        // Only affects the holder present at creation; the call below this block
                        // covers later binds.
                        it.setTextView(holder.getView(R.id.tv_num))
                        // position indexes straight into mAdapter.data, and the preview opens the
                        // whole list starting at that item.
                        it.setOnItemClickListener { v, position ->
                            val selectList = mAdapter.data
                            // An empty selection ignores the tap.
                            if (selectList.size > 0) {
                                val media = selectList[position]
                                val mimeType = media.mimeType
                                val mediaType = PictureMimeType.getMimeType(mimeType)
                                // 预览图片
                                // 自定义样式
                                PictureSelector.create(activity).themeStyle(R.style.picture_default_style) // xml设置主题
                                                .setPictureStyle(PictureParameterStyle())// 动态自定义相册主题
                                                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 屏幕方向
                                                .isNotPreviewDownload(true)// 预览图片长按是否可以下载
                                                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                                                .openExternalPreview(position, selectList)
                            }
                        }
                    }
                    }
                    // Repeated on every bind so the grid keeps updating whichever tv_num view this
                    // holder owns after recycling, not the view from the first bind.
                    mAdapter.setTextView(holder.getView(R.id.tv_num))

                    // The same mAdapter instance is attached to whichever RecyclerView is binding
                    // the images row, so its data survives view recycling.
                    recyclerView.adapter = mAdapter
                }
                // Unlike the images row, this row sets no counter text and gives tv_num to no
                // grid.
                FitnessPunchClockMultiItem.video -> {
                    holder.setText(R.id.tv_name, params?.title)
                    holder.setText(R.id.tv_subtitle, "(${params?.subtitle})")

                    val recyclerView = holder.getView<RecyclerView>(R.id.rv)
                    val fullyGridLayoutManager = FullyGridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false)
                    recyclerView.layoutManager = fullyGridLayoutManager

                    /**
                     * 使用 RecyclerView 控制 Item 间距
                     */
                    val spacingWidth = UIHelper.dip2px(8F)
                    if (recyclerView.itemDecorationCount == 0) recyclerView.addItemDecoration(GridSpacingItemDecoration(4, spacingWidth, false))
                    // Built once, like the image grid, so getVideoData keeps returning the current
                    // pick across rebinds.
                    if (!::mVideoAdapter.isInitialized) {
                    // Opens a video-only gallery allowing one pick, preselects mVideoAdapter.data
                    // at tap time, and returns the result to mVideoAdapter through
                    // MyResultCallback.
                    mVideoAdapter = GridImageAdapter(context, object : GridImageAdapter.OnAddPicClickListener {
                        override fun onAddPicClick() {
                            // 全部视频
                            PictureSelector.create(activity)
                                    .openGallery(PictureMimeType.ofVideo())
                                    .isWeChatStyle(true)// 是否开启微信图片选择风格
                                    .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                                    .isMaxSelectEnabledMask(true)  // 是否开启最大选择数遮罩效果
                                    .maxSelectNum(1)// 最大选择数量
                                    .minSelectNum(1)  // 最小选择数量
                                    .maxVideoSelectNum(1) // 视频最大选择数量
                                    .selectionData(mVideoAdapter.data)  // 传入已选视频
                                    .forResult(MyResultCallback(mVideoAdapter))
                        }
                    }).apply {
                        // One slot, matching maxSelectNum(1) in the gallery call.
                        setSelectMax(1)
                    }.also {
                        it.setOnItemClickListener { view, position ->
                            val selectList = mVideoAdapter.data
                            if (selectList.size > 0) {
                                val media = selectList[position]
                                val mimeType = media.mimeType
                                // The media type picks the preview: TYPE_VIDEO plays through
                                // externalPictureVideo, and any other type falls back to the image
                                // preview of the whole list at position.
                                val mediaType = PictureMimeType.getMimeType(mimeType)
                                // 预览视频 / 图片
                                if (mediaType == PictureConfig.TYPE_VIDEO) {
                                    // Plays androidQToPath when it is non-empty, otherwise path.
                                    PictureSelector.create(activity).themeStyle(R.style.picture_default_style) // xml设置主题
                                            .setPictureStyle(PictureParameterStyle())// 动态自定义相册主题
                                            .externalPictureVideo(if (TextUtils.isEmpty(media.androidQToPath)) media.path else media.androidQToPath)
                                } else {
                                    // 预览图片
                                    // 自定义样式
                                    PictureSelector.create(activity).themeStyle(R.style.picture_default_style) // xml设置主题
                                            .setPictureStyle(PictureParameterStyle())// 动态自定义相册主题
                                            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 屏幕方向
                                            .isNotPreviewDownload(true)// 预览图片长按是否可以下载
                                            .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                                            .openExternalPreview(position, selectList)
                                }
                            }
                        }
                    }
                    }

                    // Attached on every bind, so the kept video adapter moves with the row to
                    // whichever RecyclerView currently shows it.
                    recyclerView.adapter = mVideoAdapter
                }
            }
        }
    }
}
