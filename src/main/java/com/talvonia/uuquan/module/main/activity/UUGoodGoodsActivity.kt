/*
 * Shows one detail video followed by a paged list of related videos in a swipeable player, and
 * lets the viewer follow authors, like, collect, share, download or delete a post, and read or
 * write comments. Loading runs as a chain: getData asks the presenter for the detail,
 * getVideoDetailSuccess makes it the only entry of beans and then requests the list, and
 * getVedioListsSuccess builds the adapter and registers one play URL per item under a fresh UUID
 * keyed by position. Pull and scroll events from the player view reach onRefresh and onLoadMore
 * through a weakly held listener, and these share page, mIsLoadMore and requestBean. Each row
 * click stores the tapped post in info and that row's views in fields, and the matching presenter
 * success callback later updates both. Comment actions are handed to the dialog as lambdas that go
 * through the presenter, and the status "1", "2" or "3" tells getContentListSuccess whether to
 * open a new dialog, pass a further page to it, or reset it to page 1.
 */
package com.talvonia.uuquan.module.main.activity

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.aliyun.downloader.AliDownloaderFactory
import com.aliyun.downloader.AliMediaDownloader
import com.aliyun.player.bean.ErrorInfo
import com.aliyun.player.nativeclass.MediaInfo
import com.aliyun.player.source.MediaFormat
import com.aliyun.player.source.VidSts
import com.talvonia.uuquan.R
import com.talvonia.uuquan.account.AccountManager
import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BaseBean
import com.talvonia.uuquan.event.FineEvent
import com.talvonia.uuquan.module.card.entity.ShareDataBean
import com.talvonia.uuquan.module.login.activity.LoginActivity
import com.talvonia.uuquan.module.main.entity.ContentListBean
import com.talvonia.uuquan.module.main.entity.FindStarBean
import com.talvonia.uuquan.module.main.entity.UUGoodGoods
import com.talvonia.uuquan.module.main.entity.VesioContentBean
import com.talvonia.uuquan.module.main.presenter.UUGoodGoodsPresenter
import com.talvonia.uuquan.module.main.view.IUUGoodGoodsView
import com.talvonia.uuquan.module.main.view.UUGoodGoodsRequestBean
import com.talvonia.uuquan.utils.PictureUtils
import com.talvonia.uuquan.utils.ToastUtils
import com.talvonia.uuquan.utils.WXUtils
import com.talvonia.uuquan.widget.ali.AliyunListPlayerView
import com.talvonia.uuquan.widget.ali.AliyunRecyclerViewAdapter
import com.talvonia.uuquan.widget.dialog.GoodGoodsShareDialog
import com.talvonia.uuquan.widget.dialog.MyAlertDialog
import com.talvonia.uuquan.widget.dialog.UUGoodGoodsDialog
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.UUID
import org.greenrobot.eventbus.EventBus

class UUGoodGoodsActivity : BaseActivity<UUGoodGoodsPresenter>(), IUUGoodGoodsView.IUUGoodGoodsConView {

    /**
     * The detail video; its info id is used to drop that post from list pages, so it appears only
     * once, at position 0.
     */
    private var mBean: UUGoodGoods? = null
    /**
     * Chooses the branch in getVedioListsSuccess, and decides whether getVedioListsFail gives back
     * a page.
     */
    private var mIsLoadMore = false
    private var adapter: AliyunRecyclerViewAdapter? = null
    private var commentDialog: UUGoodGoodsDialog? = null
    /**
     * Replaced each time the comment lambda from getVesioContent runs, so only the most recent
     * post gets onSuccess or onFail.
     */
    private var listener: UUGoodGoodsDialog.OnGetVesioContentListener? = null
    /**
     * These row views are captured on click and read by the success callbacks; a second tap before
     * the first response replaces them, so the response then updates the newer row.
     */
    var tvAttention: TextView? = null
    var tvLike: TextView? = null
    var tvShare: TextView? = null

    //点赞
    var ivLike: ImageView? = null
    var lottieLike: LottieAnimationView? = null

    //藏好物
    var ivStar: ImageView? = null
    var lottieStar: LottieAnimationView? = null

    //分享
    var shareData: ShareDataBean? = null

    /**
     * The post of the last tapped row. Presenter callbacks and the comment lambdas read it when
     * they run, not when their request was sent.
     */
    var info: FindStarBean.ListBean? = null

    //删除
    var deleteDialog: MyAlertDialog? = null
    /**
     * Checked before a download; when it is already granted, the download starts at once.
     */
    val PERMISSION_WRITE_EXTERNAL =
        arrayOf("android.permission.WRITE_EXTERNAL_STORAGE")


    /**
     * The id is copied once, on first access, so it must be read from the intent before getData or
     * a refresh first touches requestBean; later changes to id are not seen here.
     */
    private val requestBean by lazy {
        UUGoodGoodsRequestBean().apply {
            id = this@UUGoodGoodsActivity.id
        }
    }

    override fun getIntentData(intent: Intent) {
        // A missing extra gives an empty id; page defaults to 1.
        id = intent.getStringExtra(TAG_ID) ?: ""
        page = intent.getIntExtra("page", 1)
    }

    override fun initImmersionBar() {
        setTransparentBar(false)
    }

    override fun initUI() {
        findViewById<ImageView>(R.id.iv_back).setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_arrow_white))
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
    }

    /**
     * Only the detail is requested here; the list request follows from getVideoDetailSuccess.
     */
    override fun getData() {
        p.getVideoDetail(this, true, requestBean)
    }

    /**
     * Holds the activity weakly so the player view does not keep a destroyed activity alive; once
     * it has been collected, refresh and load-more calls are dropped.
     */
    private class MyOnRefreshListener(activity: UUGoodGoodsActivity) : AliyunListPlayerView.OnRefreshDataListener {

        private val weakReference: WeakReference<UUGoodGoodsActivity> = WeakReference(activity)


        override fun onRefresh() {
            weakReference.get()?.onRefresh()
        }

        override fun onLoadMore() {
            weakReference.get()?.onLoadMore()
        }

    }

    /**
     * The new page reaches requestBean only in getVideoDetailSuccess, so a refresh restarts the
     * whole detail-then-list chain.
     */
    private fun onRefresh() {
        mIsLoadMore = false
        page = 1
        p.getVideoDetail(this, true, requestBean)
    }

    /**
     * For example page 2 becomes 3 and requestBean asks for page 3; if that load fails,
     * getVedioListsFail puts page back to 2.
     */
    private fun onLoadMore() {
        mIsLoadMore = true
        page += 1
        requestBean.page = page
        p.getVedioLists(this, false, requestBean)
    }

    override fun initListener() {
        findViewById<AliyunListPlayerView>(R.id.player_view)?.setOnRefreshDataListener(MyOnRefreshListener(this))
    }

    override fun createP(): UUGoodGoodsPresenter {
        return UUGoodGoodsPresenter()
    }

    /**
     * Clearing beans makes a refresh start again from the detail video alone at index 0; the list
     * request then goes out with the current page, which is 1 after a refresh.
     */
    override fun getVideoDetailSuccess(bean: UUGoodGoods) {
        mBean = bean
        beans.clear()
        beans.add(bean)
        requestBean.page = page
        p.getVedioLists(this, true, requestBean)
    }

    /**
     * No list request follows a failed detail load, so what is on screen stays as it was.
     */
    override fun getVideoDetailFail() {

    }

    /**
     * Positions in beans must line up with the correlation table given to the player view: each
     * item's first play URL is added under a random UUID, and that UUID is stored under the item's
     * list index.
     */
    override fun getVedioListsSuccess(bean: FindStarBean) {
        // A first-page response (the first load or one that follows onRefresh) builds the adapter
        // and the player sources over beans; a load-more response takes the append branch below.
        if (!mIsLoadMore) {
            //排除已作为第一条的详情视频

            val collect = bean.list?.filter {
                // Keeps out the post already shown as the detail video at index 0.
                it.id != mBean?.info?.id
            }
            collect?.forEach {
                // Each list entry is wrapped in UUGoodGoods with five copied fields, so the
                // adapter and the player handle list items and the detail as one type.
                beans.add(UUGoodGoods().apply {
                    info = it
                    comment_num = it.comment_num
                    is_agent = it.is_agent
                    plays = it.plays
                    goods = it.goods

                })
            }
            // Built over the beans list itself, so later edits to items in beans, such as follow
            // state, are seen by the adapter.
            adapter = AliyunRecyclerViewAdapter(beans)
            // Only these view ids fire the child click listener below.
            adapter?.addChildClickViewIds(
                R.id.iv_star,
                R.id.tv_star,
                R.id.tv_attention,
                R.id.iv_like,
                R.id.tv_like,
                R.id.iv_share,
                R.id.tv_share,
                R.id.iv_comment,
                R.id.tv_comment
            )

            adapter?.setOnItemChildClickListener { adapter, view, position ->
                //获取当前动态
                val item = adapter.data[position] as UUGoodGoods
                // Set before the branches so every request below and its later success callback
                // act on the tapped post.
                info = item.info

                when (view.id) {

                    //关注
                    R.id.tv_attention -> {

                        info?.let {
                            // getViewByPosition may return null when the row is not laid out; the
                            // success callbacks use safe calls on the captured view.
                            tvAttention = adapter.getViewByPosition(position, R.id.tv_attention) as TextView?
                            if (item.info.is_follow == "0") {

                                p.getUserFollow(this, false, it.user_id!!)
                            } else if (item.info.is_follow == "1") {

                                p.getUserFollowCancel(this, false, it.user_id!!)
                            }


                        }
                    }

                    //点赞
                    R.id.iv_like, R.id.tv_like -> {

                        // is_give 0 means not yet liked. When info is null the comparison is
                        // false, so the cancel branch runs.
                        if (info?.is_give == 0) {
                            //未点赞
                            lottieLike = adapter.getViewByPosition(position, R.id.lottie_like) as LottieAnimationView?
                            tvLike = adapter.getViewByPosition(position, R.id.tv_like) as TextView?

                            p.getDianZan(this, false, UUGoodGoodsRequestBean().apply {
                                id = info?.id
                            })
                        } else {
                            // ivLike is captured here because the unlike callback swaps its image
                            // back.
                            lottieLike = adapter.getViewByPosition(position, R.id.lottie_like) as LottieAnimationView?
                            ivLike = adapter.getViewByPosition(position, R.id.iv_like) as ImageView?
                            tvLike = adapter.getViewByPosition(position, R.id.tv_like) as TextView?
                            p.getDianZanCancelVedio(this, false, UUGoodGoodsRequestBean().apply {
                                id = info?.id
                            })

                        }
                    }

                    //藏好物
                    R.id.iv_star, R.id.tv_star -> {
                        // Same pattern for collecting; a null id is sent as an empty string.
                        if (info?.is_collect == 0) {
                            //未藏好物
                            lottieStar = adapter.getViewByPosition(position, R.id.lottie_star) as LottieAnimationView?
                            p.getCollects(this, false, info?.id ?: "")
                        } else {
                            //已藏好物
                            lottieStar = adapter.getViewByPosition(position, R.id.lottie_star) as LottieAnimationView?
                            ivStar = adapter.getViewByPosition(position, R.id.iv_star) as ImageView?
                            p.getCollectsCancel(this, false, info?.id ?: "")

                        }
                    }

                    //分享
                    R.id.iv_share, R.id.tv_share -> {

                        // The share dialog gets three callbacks, in order: share, download and
                        // delete. Share fills shareData and asks the server to count the share;
                        // getShareSuccess then passes shareData to WXUtils.shareMiniProgram.
                        val cardDialog = GoodGoodsShareDialog(info, {
                            tvShare = adapter.getViewByPosition(position, R.id.tv_share) as TextView?

                            shareData = ShareDataBean()
                            shareData?.let { data ->
                                data.title = item.info?.title
                                data.imageUrl = item.info?.cover_url
                                // For post id 42 the path is pages/video/detail/detail?id=42; a
                                // null id is formatted as the text null.
                                data.path = String.format("pages/video/detail/detail?id=%s", info?.id)


                                p.getShare(this, true, UUGoodGoodsRequestBean().apply {
                                    id = info?.id
                                })
                            }


                        }, {
                            //判断有无登录
                            if (TextUtils.isEmpty(AccountManager.getInstance().getAccount().token)) {
                                // A download needs a login token; an empty or null token opens
                                // login and returns without downloading.
                                LoginActivity.start(this)
                                return@GoodGoodsShareDialog
                            }
                            //临时获取下载权限
                            if (!hasPermission(PERMISSION_WRITE_EXTERNAL)) {
                                // When the permission is already held, passPermission is called
                                // directly with an empty string, which it ignores.
                                requestNeedPermissions(PERMISSION_WRITE_EXTERNAL)
                            } else {
                                passPermission("")
                            }

                        }, {
                            //删除好物圈
                            deleteDialog =
                                MyAlertDialog.newInstance("确定删除该好物圈吗")

                            // The left button does nothing; the right one asks the presenter to
                            // delete the post whose id the share dialog passed to this callback.
                            deleteDialog?.setListener(object : MyAlertDialog.DialogListener {
                                override fun onDialogLeftClick(dialog: Dialog) {


                                }

                                override fun onDialogRightClick(dialog: Dialog) {
                                    p.getVedioCancel(this@UUGoodGoodsActivity, true, it)

                                }
                            })

                            deleteDialog?.show(supportFragmentManager, "VedioCancel")


                        })
                        cardDialog.show(supportFragmentManager, "GoodGoodsShareDialog")


                    }

                    //加载评论
                    R.id.iv_comment, R.id.tv_comment -> {
                        // Status "1" makes getContentListSuccess build and show a new comment
                        // dialog; no dialog is passed because none is open yet.
                        p.getContentList(
                            this,
                            true,
                            UUGoodGoodsRequestBean().apply {
                                page = 1
                                id = info?.id
                            },
                            null,
                            "1"
                        )
                    }

                }


            }
            // Order here: attach the adapter, add one URL per item, set the data, then set the
            // position to UUID table.
            findViewById<AliyunListPlayerView>(R.id.player_view)?.initVideoView(adapter)
            val sparseArray = SparseArray<String>()
            //添加url
            beans.forEachIndexed { index, it ->
                //注意这里，一定要用唯一的
                val uuid = UUID.randomUUID().toString()
                // Only the first play info URL of each item is registered; a broken chain passes a
                // null URL.
                findViewById<AliyunListPlayerView>(R.id.player_view)?.addUrl(
                    it.plays?.playInfoList?.playInfo?.get(
                        0
                    )?.playURL,
                    uuid
                )
                // The key is the index in beans, so the detail video is key 0.
                sparseArray.put(index, uuid)
            }
            //设置数据
            findViewById<AliyunListPlayerView>(R.id.player_view)?.setData(beans)

            //设置key
            findViewById<AliyunListPlayerView>(R.id.player_view)?.setCorrelationTable(sparseArray)
        } else {
            // Appended items drop the detail video and copy the same fields as the first load.
            val collect = bean.list?.filter { it.id != mBean?.info?.id }?.map {
                UUGoodGoods().apply {
                    info = it
                    comment_num = it.comment_num
                    is_agent = it.is_agent
                    plays = it.plays
                    goods = it.goods
                }
            } ?: mutableListOf()




            findViewById<AliyunListPlayerView>(R.id.player_view)?.let {

                // Continues the table the player already has, or starts a new one if it has none.
                val sparseArray = it.correlationTable ?: SparseArray()

                // More pages remain while page is below page_total; page 3 of 3 gives false.
                it.addMoreData((page < bean.page_total), collect)

                //视频数量上一次
                val length = sparseArray.size()
                // The size is read before adding, so new keys continue after the old ones.
                collect.forEachIndexed { index, item ->
                    val uuid = UUID.randomUUID().toString()

                    findViewById<AliyunListPlayerView>(R.id.player_view)?.addUrl(
                        item.plays?.playInfoList?.playInfo?.get(
                            0
                        )?.playURL,
                        uuid
                    )
                    // With 10 entries already, the third new item gets key 12.
                    sparseArray.put(index + length, uuid)

                }
                findViewById<AliyunListPlayerView>(R.id.player_view)?.setCorrelationTable(
                    sparseArray

                )
            }
        }


    }

    /**
     * Resets the refresh indicator; a failed load-more gives back the page onLoadMore added.
     */
    override fun getVedioListsFail() {
        if (mIsLoadMore && page > 1) page -= 1
        // Ends the refresh indicator whether the failure came from a refresh or a load-more.
        findViewById<AliyunListPlayerView>(R.id.player_view)?.hideRefresh()
    }

    /**
     * The permission argument is not used. A progress dialog tracks the download of the current
     * post's video into the external cache folder, and on completion the file is copied into the
     * album.
     */
    override fun passPermission(permission: String?) {



        //下载操作

        val pd = ProgressDialog(this)
        pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
        pd.setMessage("下载中...")
        pd.setCanceledOnTouchOutside(false)
        pd.show()



        // 下载的视频文件的存储路径
        val path = externalCacheDir?.absolutePath

        // A new downloader is made for each download and released in the error or completion
        // callback.
        val downloader = AliDownloaderFactory.create(applicationContext)
        downloader.saveDir = path

        // prepare操作需要使用正确的 AccessKeyId, AccessKeySecret和VideoId信息。
        val vidSts = VidSts()


        // The video id comes from info at the moment the download starts; a null id is sent as an
        // empty string.
        vidSts.vid = info?.vedio_id ?: ""
        vidSts.accessKeyId = "YOUR_ACCESS_KEY_ID"
        vidSts.accessKeySecret = "YOUR_ACCESS_KEY_SECRET"
        vidSts.region = "cn-shanghai"
        vidSts.setFormats(mutableListOf(MediaFormat.mp4))


        downloader.prepare(vidSts)
        downloader.setOnPreparedListener(object : AliMediaDownloader.OnPreparedListener {
            /**
             * 准备成功，选择对应的清晰度后开始下载。
             * @param mediaInfo 获取媒体信息的结果。
             */
            override fun onPrepared(mediaInfo: MediaInfo?) {

                //这里直接选择第一个清晰度。
                val trackInfos = mediaInfo?.getTrackInfos()
                // The first track is picked, the source is set again, and then the download
                // starts.
                downloader.selectItem(trackInfos?.get(0)!!.getIndex())
                downloader.updateSource(vidSts)
                downloader.start()
            }
        })

        downloader.setOnProgressListener(object : AliMediaDownloader.OnProgressListener {
            /**
             * 下载进度回调。
             * @param percent 下载进度的百分比。
             */
            override fun onDownloadingProgress(percent: Int) {
                // The percent is passed straight on as the dialog's progress, whose default
                // maximum is 100.
                pd.progress = percent
            }

            /**
             * 加密视频下载进度回调
             * @param percent 加密视频下载进度的百分比。
             */
            override fun onProcessingProgress(percent: Int) {
                // 加密视频才回调。
            }
        })

        downloader.setOnErrorListener(object : AliMediaDownloader.OnErrorListener {
            /**
             * 下载错误回调
             * @param errorInfo 下载错误信息
             */
            override fun onError(errorInfo: ErrorInfo) {
                // On error the code code and message are logged, a failure toast is shown, and the
                // downloader is stopped and released.
                Log.i(
                    "mAliDownloader",
                    "setOnErrorListener：code=" + errorInfo.code + ",msg=" + errorInfo.msg
                )
                ToastUtils.show("下载视频失败")
                pd.dismiss()

                downloader.stop()
                downloader.release()

            }
        })

        downloader.setOnCompletionListener(object : AliMediaDownloader.OnCompletionListener {
            /**
             * 下载完成回调
             */
            override fun onCompletion() {
                Log.i("mAliDownloader", "setOnCompletionListener：" + downloader.filePath)

                // On API 29 and above the Boolean result of addVideoToAlbum decides success; below
                // that, saving counts as success unless an IOException is thrown.
                val saved = try {
                    if (Build.VERSION.SDK_INT >= 29) {
                        PictureUtils.addVideoToAlbum(this@UUGoodGoodsActivity, downloader.filePath)
                    } else {
                        PictureUtils.saveFileToAlbum(this@UUGoodGoodsActivity, downloader.filePath)
                        true
                    }
                } catch (e: IOException) {
                    false
                }
                pd.dismiss()
                ToastUtils.show(if (saved) "下载视频成功" else "下载视频失败")

                // Stopped and released after completion, whatever the save result.
                downloader.stop()
                downloader.release()
            }
        })
    }

    /**
     * A denied permission shows nothing and starts no download.
     */
    override fun failPermission(permission: String?) {
    }

    override fun getVesioContentFail() {
        // Only the listener from the most recent comment post is told.
        listener?.onFail()
    }

    /**
     * The dialog calls this with a page number; the result comes back with status "2" to the
     * dialog passed here.
     */
    private fun loadMoreComment(): (Int) -> Unit = { page ->
        p.getContentList(
            this,
            false,
            UUGoodGoodsRequestBean().apply {
                this.page = page
                id = info?.id
            }, commentDialog, "2"
        )
    }

    /**
     * Stores the dialog's listener and then posts a comment on the current post, with parent_id
     * naming the comment it replies to; on success getVesioContentSuccess reloads the first page.
     */
    private fun getVesioContent(): (String, String, UUGoodGoodsDialog.OnGetVesioContentListener) -> Unit =
        { parent_id, content, myaddLisener ->
            this.listener = myaddLisener
            p.getVesioContent(
                this,
                false,
                UUGoodGoodsRequestBean().apply {

                    this.id = info?.id
                    this.parent_id = parent_id
                    this.content = content
                }
            )
        }


    /**
     * Loads one page of replies under parent_id; the result is handed to the dialog through
     * getSecondContentSuccess.
     */
    private fun getSecondContent(): (String, Int) -> Unit = { parent_id, page ->
        p.getSecondContent(
            this,
            false,
            UUGoodGoodsRequestBean().apply {

                this.id = info?.id
                this.parent_id = parent_id
                this.page = page
            }
        )
    }

    /**
     * A null bean and any status other than "1", "2" or "3" are ignored. Status "1" makes a new
     * dialog each time and replaces commentDialog; "3" sets the dialog back to page 1 before
     * filling it.
     */
    override fun getContentListSuccess(
        bean: ContentListBean?,
        dialog: UUGoodGoodsDialog?,
        status: String
    ) {
        bean?.let {
            when (status) {
                "1" -> {
                    commentDialog = UUGoodGoodsDialog(bean, loadMoreComment(), getVesioContent(), getSecondContent())
                    commentDialog?.show(supportFragmentManager, "UUGoodGoodsDialog")
                }

                "2" -> {
                    commentDialog?.setList(bean)
                }

                "3" -> {
                    commentDialog?.page = 1
                    commentDialog?.setList(bean)
                }

                else -> {}
            }
        }

    }

    override fun getContentListFail() {
        // Does nothing when no comment dialog has been opened.
        commentDialog?.loadFailed()
    }


    override fun getSecondContentSuccess(bean: ContentListBean?) {
        // A null result leaves the dialog unchanged.
        bean?.let { commentDialog?.setData(it) }
    }

    override fun getSecondContentFail() {
    }


    /**
     * After a comment is posted, the listener is told first, then the first page reloads with
     * status "3" so the open dialog starts over with the new comment.
     */
    override fun getVesioContentSuccess(bean: VesioContentBean?) {
        listener?.onSuccess()
        p.getContentList(
            this,
            true,
            UUGoodGoodsRequestBean().apply {
                page = 1
                id = info?.id
            },
            commentDialog,
            "3"
        )

    }

    /**
     * info is the same object as the tapped item's info, so that row is already "1" and is updated
     * through tvAttention rather than notified. Other posts by the same user are set to "1" and
     * only those that changed are redrawn; for example two more posts by that author give two
     * notifyItemChanged calls.
     */
    override fun getUserFollowSuccess(bean: BaseBean?) {
        info?.let {
            it.is_follow = "1"
            tvAttention?.text = "已关注"
            tvAttention?.background = ContextCompat.getDrawable(this, R.drawable.shape_stroke_white_solid_transparent_max)

            beans.forEachIndexed { index, uuGoodGoods ->

                if (uuGoodGoods.info.user_id == it.user_id) {
                    if (uuGoodGoods.info.is_follow != "1") {
                        uuGoodGoods.info.is_follow = "1"

                        adapter?.notifyItemChanged(index)
                    }
                }
            }
        }

    }

    override fun getUserFollowFailed() {
    }

    /**
     * Mirror of follow: the tapped button returns to the unfollowed style, and other posts by the
     * same user that were not "0" are set and redrawn.
     */
    override fun getUserFollowCancelSuccess(bean: BaseBean?) {
        info?.let {
            it.is_follow = "0"
            tvAttention?.text = "关注"

            tvAttention?.background = ContextCompat.getDrawable(this, R.drawable.shape_fe1e64_radius_max)


            beans.forEachIndexed { index, uuGoodGoods ->

                if (uuGoodGoods.info.user_id == it.user_id) {
                    if (uuGoodGoods.info.is_follow != "0") {
                        uuGoodGoods.info.is_follow = "0"

                        adapter?.notifyItemChanged(index)
                    }
                }
            }
        }
    }

    override fun getUserFollowCancelFail() {
    }

    /**
     * Posts FineEvent("success") to EventBus subscribers and closes the screen, since the shown
     * post no longer exists.
     */
    override fun getVedioCancelSuccess(bean: BaseBean?) {
        deleteDialog?.dismiss()
        //发送通知信息
        EventBus.getDefault().post(FineEvent("success"))
        finish()
    }

    override fun getVedioCancelFail() {
    }

    //点赞
    override fun getDianZanSuccess(bean: BaseBean?) {
        // The like count is raised locally rather than read from the response, for example 7
        // becomes 8.
        info?.let {
            it.is_give = 1
            lottieLike?.visibility = View.VISIBLE
            lottieLike?.playAnimation()
            it.give = it.give + 1
            tvLike?.text = it.give.toString()

        }
    }

    override fun getDianZanFail() {
    }


    //取消点赞

    override fun getDianZanCancelVedioSuccess(bean: BaseBean?) {
        // The count is lowered locally, for example 8 becomes 7; only the icon is reset and the
        // like animation view is left alone.
        info?.let {
            it.is_give = 0
            it.give = it.give - 1

            tvLike?.text = it.give.toString()

            ivLike?.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_like_video_nor))
        }
    }

    override fun getDianZanCancelVedioFail() {
    }

    //藏好物

    override fun getCollectsSuccess(bean: BaseBean?) {
        // Collect success marks the post and plays the star animation on the captured row.
        info?.let {
            it.is_collect = 1
            lottieStar?.visibility = View.VISIBLE
            lottieStar?.playAnimation()
        }
    }

    override fun getCollectsFail() {
    }

    ///取消藏好物

    override fun getCollectsCancelSuccess(bean: BaseBean?) {
        // Uncollect resets the flag and the star icon of the captured row.
        info?.let {
            it.is_collect = 0
            ivStar?.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_star_video_nor))

        }
    }

    //分享

    override fun getShareSuccess(bean: BaseBean?) {
        // The share count rises by one before the shareData built in the share callback is sent;
        // the button text shows its label followed by the new count.
        info?.let {
            it.share = it.share + 1
            shareData?.let { data ->
                WXUtils.shareMiniProgram(
                    this,
                    data
                )
            }
            tvShare?.text = "分享好友\n" + it.share
        }
    }

    override fun getShareFail() {

    }

    override fun getCollectsCancelFail() {

    }


    override fun onStart() {
        super.onStart()
        // onStart and onStop tell the player view whether the screen is hidden, so playback
        // follows the activity's visibility.
        findViewById<AliyunListPlayerView>(R.id.player_view)?.setOnBackground(false)
    }

    override fun onStop() {
        super.onStop()
        findViewById<AliyunListPlayerView>(R.id.player_view)?.setOnBackground(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the player view's resources when the activity is destroyed.
        findViewById<AliyunListPlayerView>(R.id.player_view)?.destroy()
    }


    override fun initData() {
    }

    override fun initLayout(): Int {
        return R.layout.activity_uu_good_goods
    }

    /**
     * Set from the intent in getIntentData and read once by requestBean.
     */
    var id = ""
    /**
     * List page shared by refresh and load-more; comment paging uses its own values.
     */
    private var page = 1

    /**
     * Detail video at index 0 followed by the first-page list items; it backs the adapter and
     * gives the indices used as correlation table keys.
     */
    private val beans = mutableListOf<UUGoodGoods>()

    companion object {


        private const val TAG_ID = "tag_id"

        @JvmStatic
        fun start(context: Context, id: String, page: Int = 1) {
            val intent = Intent(context, UUGoodGoodsActivity::class.java)
            intent.putExtra(TAG_ID, id)
            intent.putExtra("page", page)
            context.startActivity(intent)
        }

    }
}
