/*
 * Publishes a short video post: the user picks one video, enters a title and body text, chooses a
 * topic and one to three related goods, and the screen uploads the video and its first-frame cover
 * before sending the publish request. The companion start method serializes the current topic and
 * the full topic list to JSON extras, which getIntentData parses back. initData then builds the
 * header with the video grid, the goods list and the topic picker. The confirm click checks the
 * input and fills videoFiles, title, contents and goods_id before calling upload. upload sends
 * each video to getAnchorAdd and each cover to uuHealthUploadImages; the presenter callbacks store
 * vedio_id and imgUrls, which onCompletion reads to build the publish request, and a successful
 * publish posts a FineEvent and finishes the screen.
 */
package com.talvonia.uuquan.module.main.activity

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.talvonia.uuquan.R
import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BaseBean
import com.talvonia.uuquan.base.LoadingDialog
import com.talvonia.uuquan.event.FineEvent
import com.talvonia.uuquan.module.common.adapter.EmptyAdapter
import com.talvonia.uuquan.module.fitness.activity.MyResultCallback
import com.talvonia.uuquan.module.main.adapter.MyFineUploadAdapter
import com.talvonia.uuquan.module.main.entity.AnchorAddBean
import com.talvonia.uuquan.module.main.entity.MyFineUploadRequestBean
import com.talvonia.uuquan.module.main.entity.TalksListBean
import com.talvonia.uuquan.module.main.entity.TalksListBean.ListBean
import com.talvonia.uuquan.module.main.presenter.MyFineUploadPresenter
import com.talvonia.uuquan.module.main.view.IMyFineUploadView
import com.talvonia.uuquan.module.mine.entity.UploadImageBean
import com.talvonia.uuquan.utils.AppManager
import com.talvonia.uuquan.utils.ListUtils
import com.talvonia.uuquan.utils.ToastUtils
import com.talvonia.uuquan.utils.UIHelper
import com.talvonia.uuquan.widget.dialog.MyNoticeDialog
import com.talvonia.uuquan.widget.pictureselector.FullyGridLayoutManager
import com.talvonia.uuquan.widget.pictureselector.GlideEngine
import com.talvonia.uuquan.widget.pictureselector.GridImageAdapter
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.luck.picture.lib.listener.OnItemClickListener
import com.luck.picture.lib.style.PictureParameterStyle

import java.io.File

import kotlinx.android.synthetic.main.activity_my_fine_upload.*
import kotlinx.android.synthetic.main.layout_my_fine_upload_head.view.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.greenrobot.eventbus.EventBus

/**
 * 我的Fine 发布视频
 */
class MyFineUploadActivity : BaseActivity<MyFineUploadPresenter>(), IMyFineUploadView.IMyFineUploadConView {

    /**
     * The full topic list and the current topic, both parsed from intent JSON; they stay null when
     * the extras are missing.
     */
    private var bean: TalksListBean? = null
    private var item: ListBean? = null
    /**
     * Built from bean.list in the same order as the picker titles, so a picker index maps straight
     * to a topic id.
     */
    private var ids: List<String>? = null

    /**
     * Inflated lazily with attachToRoot false, because the EmptyAdapter adds it to rv as a header
     * view.
     */
    private val headView by lazy {
        LayoutInflater.from(this).inflate(R.layout.layout_my_fine_upload_head, contentLayout, false)
    }

    /**
     * Assigned only in initVideo, which initData calls only when item is non-null.
     */
    private lateinit var mVideoAdapter: GridImageAdapter
    /**
     * Limits both the gallery selection and the grid to a single video.
     */
    private val maxSelectNum = 1
    /**
     * Rebuilt from the selected media on each confirm click and read by upload.
     */
    internal val videoFiles = mutableListOf<File>()

    /**
     * Starts as the current topic's id and changes with the picker; while it is empty the confirm
     * click stops at the topic check.
     */
    internal var talks_id: String = ""
    private var content: String = "好物圈鼓励向上、真实、原创的内容，含以下内容的笔记将不会被推荐：\n" +
            "1.含有不文明语言、过度性感的图片；\n" +
            "2.含网址链接、联系方式、二维码或售卖语言；\n" +
            "3.冒充他人身份或搬运他人作品；\n" +
            "4.通过有奖方式诱导他人点赞、评论、收藏、转发、关注；\n" +
            "5.为刻意博取眼球，在标题、封面处试用夸张表达。"

    /**
     * 话题
     */
    private var pv: OptionsPickerView<String>? = null
    /**
     * contents and title are trimmed copies of the header inputs, set on confirm; vedio_id comes
     * from getAnchorAddSuccess.
     */
    internal var contents: String = ""
    internal var title: String = ""
    internal var vedio_id: String = ""
    private val loadingDialog by lazy { LoadingDialog(this) }
    /**
     * These tags tell the flow collector whether a part is a video or a cover.
     */
    internal val video_tag = "video"
    internal val cover_tag = "cover"

    /**
     * 上传图片URL
     * */
    internal val imgUrls: MutableList<String> = arrayListOf()

    /**
     * Both extras are written by start under the keys "beanJson" and "itemJson".
     */
    override fun getIntentData(intent: Intent?) {
        intent?.let {
            val beanJson = it.getStringExtra("beanJson")
            val itemJson = it.getStringExtra("itemJson")
            bean = Gson().fromJson(beanJson, TalksListBean::class.java)
            item = Gson().fromJson(itemJson, ListBean::class.java)
        }
    }

    override fun initUI() {
        tv_title.text = "UU好物圈"
    }

    /**
     * The header, and with it all inputs, is attached only when a current topic was passed in;
     * otherwise rv shows just the empty adapter.
     */
    override fun initData() {
        rv.layoutManager = LinearLayoutManager(this)
        val adapter = EmptyAdapter()

        item?.let { t ->
            headView.tv_topic.text = t.title
            // ids and the picker titles both map bean.list in order, so index options1 names the
            // same topic in both lists.
            ids = bean?.list?.map { it.id }
            talks_id = t.id
            initVideo()
            initGoods(t)
            bean?.list?.map { it.title }?.let { initPicker(it) }
            adapter.setHeaderView(headView)
        }

        rv.adapter = adapter
    }

    /**
     * 话题选择器
     */
    private fun initPicker(list: List<String>) {
        // Example: with titles ["A","B"], picking index 1 sets the text to "B", talks_id to
        // ids[1], and replaces the goods with bean.list[1].goods_list. Picking the title already
        // shown returns early, so the current goods and their chosen state are kept.
        pv = OptionsPickerBuilder(this, OnOptionsSelectListener { options1: Int, _: Int, _: Int, _ ->
            val text = if (list.isNotEmpty()) list[options1] else ""
            if (TextUtils.equals(headView.tv_topic.text.toString(), text)) {
                //如果选择的一样
                return@OnOptionsSelectListener
            }
            headView.tv_topic.text = text
            talks_id = ids?.get(options1) ?: ""
            //通知goods替换
            uploadAdapter?.setList(bean?.list?.get(options1)?.goods_list)
        }).setDividerColor(Color.TRANSPARENT)
                .setSubmitColor(ContextCompat.getColor(this, R.color.c_f857a6))
                .setSubCalSize(16)
                .setTitleBgColor(Color.WHITE)
                .setCancelColor(ContextCompat.getColor(this, R.color.c_666))
                .setLineSpacingMultiplier(2.2f)
                .isAlphaGradient(true)
                .build()
        // Single-level picker whose options are the topic titles.
        pv?.setPicker(list)
    }

    override fun initListener() {
        // Shows the posting rules held in content in a notice dialog.
        headView.iv_info.setOnClickListener {
            val dialog = MyNoticeDialog("发布小贴士", content)
            dialog.show(supportFragmentManager, "MyNoticeDialog")
        }

        //话题选择
        headView.tv_topic.setOnClickListener {
            // The soft keyboard is hidden before the picker opens; pv stays null when bean has no
            // list, and then nothing is shown.
            AppManager.getInstance().hideSoftKeyBoard(this@MyFineUploadActivity)
            pv?.show()
        }
        // The checks run in order (video, title, body, topic, goods); the first one that fails
        // shows a toast and stops, so upload runs only when all of them pass.
        headView.tv_confirm.setOnClickListener {
            //判断视频是否选择
            val data = mVideoAdapter.data
            if (ListUtils.isEmpty(data)) {
                ToastUtils.show("请上传视频")
                return@setOnClickListener
            }
            videoFiles.clear()
            data.forEach {//file数组
                // Uses androidQToPath when it is non-empty, otherwise the media path.
                val file = File(if (TextUtils.isEmpty(it.androidQToPath)) it.path else it.androidQToPath)
                videoFiles.add(file)
            }
            title = headView.et_title.text.toString().trim()
            if (TextUtils.isEmpty(title)) {
                ToastUtils.show("请填写标题")
                return@setOnClickListener
            }
            contents = headView.et_content.text.toString().trim()
            if (TextUtils.isEmpty(contents)) {
                ToastUtils.show("请添加正文")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(talks_id)) {
                ToastUtils.show("请选择话题")
                return@setOnClickListener
            }
            // Ids of the chosen goods; for example, chosen ids ["3","7"] become goods_id "3,7".
            val uploadData = uploadAdapter?.data?.filter { it.isChose }?.map { it.id }
            if (ListUtils.isEmpty(uploadData)) {
                ToastUtils.show("请至少选择一件关联商品")
                return@setOnClickListener
            }
            //商品
            goods_id = uploadData?.joinToString(",") { it }
            //开始上传
            upload()
        }
    }

    /**
     * Dismisses only when the dialog is showing.
     */
    internal fun dialogDismiss() {
        if (loadingDialog.isShowing)
            loadingDialog.dismiss()
    }


    /**
     * Pairs a multipart part with the tag that decides where the collector sends it.
     */
    inner class FileBean(val key: String, val value: MultipartBody.Part)

    private fun upload() {
        /**
         * Cleared so that covers from an earlier attempt are not joined into this post's
         * cover_url.
         */
        imgUrls.clear()
        // Cleared so a failed video upload never publishes the id of an earlier attempt.
        vedio_id = ""
        /**
         * The builder runs on Dispatchers.IO because of flowOn, so file reading and frame
         * extraction happen there, while onStart, collect and onCompletion run on Main.
         */
        CoroutineScope(Dispatchers.Main).launch {
            flow {
                videoFiles.forEach { photo ->
                    val requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), photo)
                    // Every part uses the form field name "file", whether it holds a video or a
                    // cover.
                    val body = MultipartBody.Part.createFormData("file", photo.name, requestFile)
                    emit(FileBean(video_tag, body))
                    // 封面：视频首帧
                    videoCover(photo)?.let { cover ->
                        val coverFile = RequestBody.create(MediaType.parse("multipart/form-data"), cover)
                        emit(FileBean(cover_tag, MultipartBody.Part.createFormData("file", cover.name, coverFile)))
                    }
                }
            }.flowOn(Dispatchers.IO).onCompletion { cause ->
                // onCompletion runs after every emitted part has been collected, and also when the
                // flow ends with an exception; the video is published only when the flow ended
                // normally and the video upload gave a vedio_id. The collected image URLs are
                // joined with commas, e.g. ["a","b"] gives "a,b", and none gives "".
                if (cause != null || TextUtils.isEmpty(vedio_id)) {
                    dialogDismiss()
                    return@onCompletion
                }
                val cover_url = imgUrls.joinToString(",") { it }
                //视频上传完毕后发布
                val requestBean = MyFineUploadRequestBean()
                requestBean.contents = contents
                requestBean.cover_url = cover_url
                //商品id，id1,id2,id3
                requestBean.goods_id = goods_id.toString()
                //主题id
                requestBean.talks_id = talks_id
                //标题
                requestBean.title = title
                //第一步上传视频返回的vedio_id
                requestBean.vedio_id = vedio_id
                // vedio_id is set only by getAnchorAddSuccess during this upload.
                p.getVedioAdd(this@MyFineUploadActivity, true, requestBean)
                dialogDismiss()
            }.catch {
                // This catch sits after onCompletion, so it only handles upstream failures, after
                // onCompletion has skipped the publish request.
                dialogDismiss()
            }.onStart {
                // Shows the loading dialog before the upstream builder starts emitting.
                loadingDialog.show()
            }.collect {
                // Parts tagged with video_tag go to getAnchorAdd, the cover to the image upload.
                if (it.key == video_tag)
                    p.getAnchorAdd(this@MyFineUploadActivity, it.value)
                else if (it.key == cover_tag)
                    p.uuHealthUploadImages(this@MyFineUploadActivity, it.value)
            }
        }
    }

    /**
     * Writes the first frame of the video to a JPEG in the cache, or returns null when no frame
     * can be read.
     */
    private fun videoCover(video: File): File? {
        // The retriever is released in finally on every path, including the early null return.
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(video.absolutePath)
            // Asks for the frame at time 0 microseconds; a null frame gives a null cover.
            val frame = retriever.getFrameAtTime(0) ?: return null
            // For example, "clip.mp4" becomes "clip_cover.jpg" in cacheDir, so a later video with
            // the same base name overwrites it.
            val cover = File(cacheDir, video.nameWithoutExtension + "_cover.jpg")
            // JPEG at quality 90; use closes the stream even if compress throws.
            cover.outputStream().use { frame.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            cover
        } catch (e: Exception) {
            // Any failure while reading or writing gives null, so the upload goes on without a
            // cover.
            null
        } finally {
            retriever.release()
        }
    }

    override fun initLayout(): Int {
        return R.layout.activity_my_fine_upload
    }

    override fun createP(): MyFineUploadPresenter {
        return MyFineUploadPresenter()
    }

    /**
     * 初始化video
     */
    private fun initVideo() {
        // Four-column grid with 8dp spacing between cells.
        headView.rv_video.layoutManager = FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false)
        headView.rv_video.addItemDecoration(GridSpacingItemDecoration(4, UIHelper.dip2px(8f), false))
        mVideoAdapter = GridImageAdapter(this, object : GridImageAdapter.OnAddPicClickListener {
            override fun onAddPicClick() {
                // Opens a video-only gallery that starts from the current selection and writes the
                // result back into mVideoAdapter through MyResultCallback.
                PictureSelector.create(this@MyFineUploadActivity)
                        .openGallery(PictureMimeType.ofVideo())
                        .isWeChatStyle(true)
                        .imageEngine(GlideEngine.createGlideEngine())
                        .isMaxSelectEnabledMask(true)
                        .maxSelectNum(maxSelectNum)
                        .minSelectNum(1)
                        .maxVideoSelectNum(maxSelectNum)
                        .selectionData(mVideoAdapter.data)
                        .forResult(MyResultCallback(mVideoAdapter))
            }
        })

        // Stops the grid from offering more than one slot.
        mVideoAdapter!!.selectMax = maxSelectNum
        mVideoAdapter!!.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(v: View, position: Int) {
                val selectList = mVideoAdapter!!.data
                // Guards the index lookup when the list is empty.
                if (selectList.isNotEmpty()) {
                    val media = selectList[position]
                    // Turns the media's mime string into the library's type code, which picks the
                    // preview branch below.
                    val mimeType = PictureMimeType.getMimeType(media.mimeType)
                    when {
                        // 2 为视频类型
                        mimeType != 2 -> {
                            // 预览图片
                            PictureSelector.create(this@MyFineUploadActivity)
                                    .themeStyle(R.style.picture_default_style)
                                    .setPictureStyle(PictureParameterStyle())
                                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                    .isNotPreviewDownload(true)
                                    .imageEngine(GlideEngine.createGlideEngine())
                                    .openExternalPreview(position, selectList)
                        }
                        else -> {
                            // 预览视频
                            PictureSelector.create(this@MyFineUploadActivity)
                                    .themeStyle(R.style.picture_default_style)
                                    .setPictureStyle(PictureParameterStyle())
                                    .externalPictureVideo(if (TextUtils.isEmpty(media.androidQToPath)) media.path else media.androidQToPath)
                        }
                    }
                }
            }
        })
        headView.rv_video.adapter = mVideoAdapter
    }

    /**
     * No data is loaded here; the topics arrive through the intent.
     */
    override fun getData() {

    }

    /**
     * 获取视频id成功
     */
    override fun getAnchorAddSuccess(bean: AnchorAddBean) {
        // Stored for the publish request that onCompletion builds.
        vedio_id = bean.vedio_id
    }

    /**
     * vedio_id stays empty here, so onCompletion skips the publish request.
     */
    override fun getAnchorAddFail() {

    }

    /**
     * 上传成功之后返回的参数
     */
    override fun uuHealthUploadImagesSuccess(data: UploadImageBean) {
        // Each URL is added in the order the responses arrive and later joined into cover_url.
        val imgUrl = data.url
        imgUrls.add(imgUrl)
    }

    override fun uuHealthUploadImagesFailed() {

    }

    /**
     * 发布视频接口成功
     */
    override fun getVedioAddSuccess(bean: BaseBean) {
        // Posts a FineEvent with "success" for subscribers, then closes this screen.
        EventBus.getDefault().post(FineEvent("success"))
        this@MyFineUploadActivity.finish()
    }

    /**
     * Nothing happens on failure; the screen stays open.
     */
    override fun getVedioAddFail() {

    }

    /**
     * Created in initGoods; the topic picker swaps its list, and the confirm click reads its
     * chosen items.
     */
    private var uploadAdapter: MyFineUploadAdapter? = null
    /**
     * Comma-joined ids of the chosen goods, set on confirm before upload.
     */
    internal var goods_id: String? = null

    /**
     * 关联的商品信息
     */
    private fun initGoods(it: ListBean) {
        // Goods scroll horizontally inside the header.
        headView.rv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        uploadAdapter = MyFineUploadAdapter(it.goods_list)
        uploadAdapter?.animationEnable = true
        //单击事件
        uploadAdapter?.addChildClickViewIds(R.id.ll_root)
        // An unchosen item is chosen only while fewer than three are chosen; otherwise a toast
        // appears. An item that is already chosen is always toggled off. Example: with three
        // chosen, tapping a fourth shows the toast, and tapping one of the three leaves two
        // chosen.
        uploadAdapter?.setOnItemChildClickListener { adapter, _, position ->
            val dt = adapter.data[position] as ListBean.GoodsListBean
            //判断选了几件, 不能大于3
            if (!dt.isChose) {
                var chose = 0
                uploadAdapter?.data?.forEach { good ->
                    if (good.isChose) {
                        chose++
                    }
                }
                if (chose < 3) {
                    dt.isChose = !dt.isChose
                    // Redraws the whole list so every item shows its current chosen state.
                    adapter.notifyDataSetChanged()
                    return@setOnItemChildClickListener
                } else {
                    ToastUtils.show("最多选择3件")
                    return@setOnItemChildClickListener
                }
            }
            dt.isChose = !dt.isChose
            adapter.notifyDataSetChanged()
        }
        headView.rv.adapter = uploadAdapter
    }

    /**
     * Serializes the topic and the list with Gson under "itemJson" and "beanJson", the keys
     * getIntentData reads.
     */
    companion object {
        /**
         * @param item 当前话题
         * @param bean 全部话题list
         */
        @JvmStatic
        fun start(context: Context, item: ListBean, bean: TalksListBean) {
            val intent = Intent(context, MyFineUploadActivity::class.java)
            val gson = GsonBuilder().create()
            val itemJson = gson.toJson(item)
            val beanJson = gson.toJson(bean)
            intent.putExtra("itemJson", itemJson)
            intent.putExtra("beanJson", beanJson)
            context.startActivity(intent)
        }
    }
}
