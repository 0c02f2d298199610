/*
 * Shows a paged, tag-filtered list of material items for one category and lets the user share an
 * item as a mini program or save all its images together with a personal poster. Startup is a
 * chain: initData asks the presenter for a WeChat code, a successful reply builds the poster
 * bitmap from a background, the avatar and that code, and only then is the tag list requested; a
 * failed reply requests the tag list straight away. The tag list reply sets up the refresh layout
 * and both adapters and issues the first page request, whose replies feed the shared beans list
 * and mPage. Saving runs as a coroutine held in job, which is cancelled when the progress dialog
 * is dismissed or the fragment is destroyed.
 */
package com.talvonia.uuquan.module.material.fragment

import android.Manifest
import android.app.ProgressDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.talvonia.uuquan.R
import com.talvonia.uuquan.account.AccountManager
import com.talvonia.uuquan.base.BaseLazyFragment
import com.talvonia.uuquan.module.card.entity.ShareDataBean
import com.talvonia.uuquan.module.material.adapter.MaterialAdapter
import com.talvonia.uuquan.module.material.adapter.MaterialTitleAdapter
import com.talvonia.uuquan.module.material.entity.MaterialFragmentBean
import com.talvonia.uuquan.module.material.entity.TagListBean
import com.talvonia.uuquan.module.material.presenter.MaterialFragmentPresenter
import com.talvonia.uuquan.module.material.view.IMaterialFragmentView
import com.talvonia.uuquan.module.material.view.MaterialFragmentRequestBean
import com.talvonia.uuquan.utils.PictureUtils
import com.talvonia.uuquan.utils.ToastUtils
import com.talvonia.uuquan.utils.Util
import com.talvonia.uuquan.utils.WXUtils
import com.talvonia.uuquan.widget.dialog.MaterialShareDialog
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class MaterialFragment : BaseLazyFragment<MaterialFragmentPresenter>(), IMaterialFragmentView.IMaterialFragmentConView {

    companion object {
        /**
         * Arguments key: getInstance stores the id as a string and initData reads it back into
         * catId.
         */
        private const val TAG_MATERIAL_ID = "id"

        @JvmStatic
        fun getInstance(id: Int): MaterialFragment {
            return MaterialFragment().apply {
                val bundle = Bundle()
                bundle.putString(TAG_MATERIAL_ID, id.toString())
                arguments = bundle
            }
        }
    }

    /**
     * Poster built by getBitmap(path); stays null if the WeChat code request fails or the build
     * has not finished, and then the poster slot is skipped when saving.
     */
    private var bitmap: Bitmap? = null
    internal val PERMISSION_WRITE_EXTERNAL = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    /**
     * WeChat code string from getWeChatCodeSuccess; handed to MaterialAdapter and turned into the
     * poster's code image.
     */
    private var path: String? = null
    private var mAdapter: MaterialAdapter? = null
    /**
     * Page number starting at 1; reset to 1 on refresh or tag change, raised before a load-more
     * request and lowered again by getDataFail.
     */
    private var mPage = 1
    /**
     * Built on first access and copies catId and tagId only at that moment, so it must not be read
     * before initData has set catId; later tag changes are written into it directly by the tag
     * click handler.
     */
    private val requestBean: MaterialFragmentRequestBean by lazy {
        MaterialFragmentRequestBean().apply {
            catId = this@MaterialFragment.catId
            tagId = this@MaterialFragment.tagId
        }
    }
    /**
     * Rows gathered across pages and shown by mAdapter; cleared only when a page 1 reply arrives.
     */
    private val beans: MutableList<MaterialFragmentBean.DataBean> = mutableListOf()
    private var catId = ""
    private var tagId = ""
    /**
     * The row last tapped in the list; the share and download actions read its address_url,
     * content and imgs.
     */
    internal var data: MaterialFragmentBean.DataBean? = null
    /**
     * Any dismissal of the dialog also cancels the running save job.
     */
    internal val progressDialog: ProgressDialog by lazy {
        ProgressDialog(mActivity).apply {
            setMessage("下载中...")
            setCanceledOnTouchOutside(false)
            setOnDismissListener { job?.cancel() }
        }
    }
    internal var job: Job? = null
    override fun initListener() {
    }

    override fun initData() {
        val bundle = arguments
        bundle?.run {
            catId = getString(TAG_MATERIAL_ID, "")
        }
        // This request starts the whole load chain; the tag list is requested only from its
        // success or fail callback.
        p.getWeChatCode(mActivity, true, "pages/index/index?uucode=${AccountManager.getInstance().account.uucode}")
    }

    override fun createP(): MaterialFragmentPresenter {
        return MaterialFragmentPresenter()
    }

    private fun initAdapter() {
        requireView().findViewById<RecyclerView>(R.id.rv).layoutManager = LinearLayoutManager(mActivity)
        requireView().findViewById<RecyclerView>(R.id.rv).setHasFixedSize(true)
        // path is still null here when the code request failed.
        mAdapter = MaterialAdapter(this, path, beans)
        mAdapter?.addChildClickViewIds(R.id.iv_share, R.id.tv_copy_comment)
        requireView().findViewById<RecyclerView>(R.id.rv).adapter = mAdapter
        mAdapter?.setEmptyView(R.layout.layout_empty_view_v2)
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            data = adapter.data[position] as MaterialFragmentBean.DataBean
            when (view.id) {
                R.id.iv_share -> {
                    MaterialShareDialog(object : MaterialShareDialog.OnClickListener {
                        override fun share(fragment: DialogFragment) {
                            val bean = ShareDataBean().apply {
                                title = resources.getString(R.string.app_name)
                                imageUrl = "https://cdn.example/image/common/index_share.jpg"
                                path = this@MaterialFragment.data?.address_url
                            }
                            WXUtils.shareMiniProgram(mActivity, bean)
                            fragment.dismiss()
                        }

                        override fun allDownLoad(fragment: DialogFragment) {
                            // Saving starts at once only when storage permission is already
                            // granted; otherwise permission is requested first.
                            if (!hasPermission(PERMISSION_WRITE_EXTERNAL)) {
                                requestNeedPermissions(PERMISSION_WRITE_EXTERNAL)
                            } else {
                                passPermission("")
                            }
                            fragment.dismiss()
                        }
                    }).show(childFragmentManager, "MaterialShareDialog")
                }
                R.id.tv_copy_comment -> {
                    // Copies the row's comment; the download path copies its content instead.
                    val clip = (mActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).apply {
                        setPrimaryClip(ClipData.newPlainText("copy", this@MaterialFragment.data?.comment))
                    }
                    ToastUtils.show("复制评论成功")
                }
            }
        }
    }

    /**
     * 获取bitmap
     */
    suspend fun <T> RequestBuilder<T>.await(): T? {
        // Resumes with the resource when it is ready, or with null when the load fails, so
        // that image is skipped and the rest are saved.
        return suspendCoroutine { cont ->
            into(object : SimpleTarget<T>() {
                override fun onResourceReady(resource: T, transition: Transition<in T>?) {
                    cont.resume(resource)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    cont.resume(null)
                }
            })
        }
    }

    /**
     * Copies the row's content to the clipboard, then saves the row's images one after another
     * into the external cache directory, with the poster put in one slot.
     */
    override fun passPermission(permission: String?) {
        val clip = (mActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).apply {
            setPrimaryClip(ClipData.newPlainText("copy", data?.content))
        }
        ToastUtils.show("复制内容成功")
        // Local save directory, separate from the path field that holds the code; null when there
        // is no external cache dir, and passed on unchanged.
        val path: String? = mActivity?.externalCacheDir?.absolutePath
        val size = data?.imgs?.size ?: 0
        // The scope is not tied to the fragment's lifecycle, so the job is kept for the dialog's
        // dismiss listener and onDestroy to cancel.
        job = CoroutineScope(Dispatchers.Main).launch(Dispatchers.Main) {
            flow {
                // The generated poster takes the place of the fifth image when there are nine, otherwise of the first
                data?.imgs?.forEachIndexed { index, s ->
                    if (index == if (size == 9) 4 else 0) {
                        // The marker the collector turns into the poster; e.g. with 9 images the
                        // one at index 4 is replaced, with 3 images the one at index 0, and an
                        // empty or null list emits nothing.
                        emit("-1")
                    } else {
                        emit(s)
                    }
                }
            }.onStart {
                progressDialog.show()
            }.onCompletion { cause ->
                if (cause == null) ToastUtils.show("下载完成")
                // onCompletion runs on success, error or cancellation, so the dialog closes in
                // every case, while the success toast needs a null cause.
                progressDialog.dismiss()
            }.catch {
                ToastUtils.show("下载失败")
                progressDialog.dismiss()
            }.collect {
                // Other entries are image URLs loaded through await, which suspends on the main
                // dispatcher until Glide finishes.
                val bitmap = if (it == "-1") {
                    getBitmap()
                } else {
                    Glide.with(this@MaterialFragment).asBitmap().load(it).await()
                }
                savePhotoToFile(bitmap, path)
            }
        }
    }

    /**
     * 保存图片到本地文件夹
     */
    fun savePhotoToFile(bitmap: Bitmap?, path: String?) {
        // Null bitmaps from failed loads or a missing poster are skipped; each file name adds the
        // current time in milliseconds.
        bitmap?.let {
            PictureUtils.saveBitmapToSDCard(mActivity, it, path, "uuImg_" + System.currentTimeMillis())
        }
    }

    override fun initUI() {
    }

    private fun refresh(isShow: Boolean) {
        p?.getData(mActivity, requestBean, mPage, isShow)
    }

    private fun initSmartRefreshLayout() {
        requireView().findViewById<SmartRefreshLayout>(R.id.srl).setOnRefreshListener {
            // Restarting at page 1 makes getDataSuccess drop the old rows.
            mPage = 1
            refresh(false)
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.srl).setOnLoadMoreListener {
            // The page is raised before the request, and getDataFail lowers it again if the
            // request fails.
            mPage++
            refresh(false)
        }
    }

    override fun getDataSuccess(bean: MaterialFragmentBean) {
        stopRefresh()
        if (mPage == 1) {
            beans.clear()
        }
        beans.addAll(bean.data)
        mAdapter?.setList(beans)
        // A page with fewer than 10 rows is treated as the last; e.g. 7 rows turn load more off,
        // while 10 or more keep it on.
        if (bean.data.size >= 10) {
            requireView().findViewById<SmartRefreshLayout>(R.id.srl).setEnableLoadMore(true)
        } else {
            requireView().findViewById<SmartRefreshLayout>(R.id.srl).setEnableLoadMore(false)
        }
    }

    override fun getDataFail() {
        stopRefresh()
        // Reverts a failed load more; page 1 is never lowered.
        if (mPage > 1) mPage--
    }

    override fun getTagListSuccess(bean: TagListBean) {
        // The list and refresh listeners are set up only once tags arrive, so a failed tag list
        // leaves them unset.
        initSmartRefreshLayout()
        initAdapter()
        requireView().findViewById<RecyclerView>(R.id.rv_title).layoutManager = LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false)
        requireView().findViewById<RecyclerView>(R.id.rv_title).setHasFixedSize(true)
        // Prepends a selected "all" entry; its id is not set, and the click handler turns a null
        // id into an empty tagId.
        bean.list.add(0, TagListBean.ListBean().apply {
            title = "全部"
            isSelect = true
        })
        val adapter = MaterialTitleAdapter(bean.list)
        adapter.addChildClickViewIds(R.id.tv)
        requireView().findViewById<RecyclerView>(R.id.rv_title).adapter = adapter
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.data[position] as TagListBean.ListBean
            tagId = item.id ?: ""
            // The lazy request bean copied tagId only once, so it is updated here as well.
            requestBean.tagId = tagId
            mPage = 1
            refresh(true)
            // Single selection: every entry is cleared, then the tapped one is marked.
            bean.list.forEach { it.isSelect = false }
            item.isSelect = true
            adapter.notifyDataSetChanged()
        }
        // Loads the first page for the initial "all" selection.
        refresh(true)
    }

    override fun getTagListFail() {
    }

    override fun getWeChatCodeSuccess(bean: String?) {
        // Kept for MaterialAdapter, which is created later in getTagListSuccess.
        this.path = bean
        getBitmap(bean)
    }

    override fun getWeChatCodeFail() {
        // Without the code there is no poster, but the tags and the list still load.
        p.getTagList(mActivity, false)
    }

    private fun stopRefresh() {
        // The same handler serves both refresh and load more, so both are finished.
        requireView().findViewById<SmartRefreshLayout>(R.id.srl).finishLoadMore()
        requireView().findViewById<SmartRefreshLayout>(R.id.srl).finishRefresh()
    }

    /**
     * Supplies the poster for the marked slot when saving.
     */
    fun getBitmap(): Bitmap? {
        return bitmap
    }

    fun setBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
    }

    /**
     * Builds the poster from a layout that is never attached: background first, then the circular
     * avatar, then name, invite code and code image. Each Glide step moves on to the next whether
     * it succeeds or fails.
     */
    private fun getBitmap(path: String?) {
        val view = LayoutInflater.from(mActivity).inflate(R.layout.activity_material_photo, null)

        /**
         * 设置个人信息
         */
        fun getBg2() {
            view.findViewById<TextView>(R.id.tv_name).text = AccountManager.getInstance().account.nickname
            val uucode = AccountManager.getInstance().account.uucode
            view.findViewById<TextView>(R.id.tv_invite_code).text = "邀请码：$uucode"
            // The code string from the presenter is converted by Util.stringtoBitmap into the
            // image shown on the poster.
            view.findViewById<ImageView>(R.id.iv_wx_code).setImageBitmap(Util.stringtoBitmap(path))
            // The view is rendered only after every part is set; the tag list request follows, so
            // the list loads after the poster is built.
            bitmap = PictureUtils.getXMLBitmap(view)
            p.getTagList(mActivity, false)
        }

        /**
         * 获取个人头像
         */
        fun getBg1() {
            // submit() loads without a display target, so the listener is the only place the
            // result is used.
            Glide.with(mActivity).asBitmap().apply(RequestOptions().circleCrop()).load(AccountManager.getInstance().account.avatar).listener(object : RequestListener<Bitmap> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>?, isFirstResource: Boolean): Boolean {
                    /**
                     * 头像加载失败，加载内置头像
                     */
                    view.findViewById<ImageView>(R.id.iv_head_portrait).background = ContextCompat.getDrawable(mActivity, R.drawable.shape_e6e6e6_circle)
                    // The poster is still built, just with the fallback avatar.
                    getBg2()
                    // Returning false leaves Glide's own result handling in place.
                    return false
                }

                override fun onResourceReady(resource: Bitmap?, model: Any?, target: Target<Bitmap>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                    view.findViewById<ImageView>(R.id.iv_head_portrait).setImageBitmap(resource)
                    getBg2()
                    return false
                }
            }).submit()
        }

        /**
         * 获取背景图
         */
        Glide.with(mActivity).asBitmap().load("https://cdn.example/image/business/share_bg.png").listener(object : RequestListener<Bitmap> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>?, isFirstResource: Boolean): Boolean {
                // A missing background still yields a poster, just without that image.
                getBg1()
                return false
            }

            override fun onResourceReady(resource: Bitmap?, model: Any?, target: Target<Bitmap>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                view.findViewById<ImageView>(R.id.iv_bg).setImageBitmap(resource)
                getBg1()
                return false
            }
        }).submit()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops a save that is still running when the fragment goes away.
        job?.cancel()
    }

    override fun getLayoutId(): Int = R.layout.fragment_material
}
