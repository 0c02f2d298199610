/*
 * Shows a bottom-anchored comment dialog for one piece of content, with paged top-level comments,
 * expandable reply lists and a reply box. The dialog makes no requests itself: it calls the
 * function parameters it was given, and the host pushes the results back through setList, setData
 * or loadFailed. The page number and secondContentPosition link each request to the callback that
 * later answers it. Comment text is URL-encoded before it is sent and URL-decoded when shown. A
 * CommentEvent from EventBus fills the reply box and sets the parent id that the send button uses.
 */
package com.talvonia.uuquan.widget.dialog

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvonia.uuquan.R
import com.talvonia.uuquan.account.AccountManager
import com.talvonia.uuquan.event.CommentEvent
import com.talvonia.uuquan.module.main.entity.ContentListBean
import com.talvonia.uuquan.utils.StringUtils
import com.talvonia.uuquan.utils.ToastUtils
import com.talvonia.uuquan.utils.UIHelper

import kotlinx.android.synthetic.main.fragment_uu_good_goods_dialog.view.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * loadMoreComment fetches a page of top-level comments, getVesioContent posts a comment and
 * reports back through the listener, and getSecondContent fetches a page of replies for one
 * comment.
 */
class UUGoodGoodsDialog(
    private val bean: ContentListBean,
    private var loadMoreComment: (page: Int) -> Unit,
    private val getVesioContent: (parent_id: String, content: String, onGetVesioContentListener: OnGetVesioContentListener) -> Unit,
    private val getSecondContent: (comment_id: String, page: Int) -> Unit
) : BaseDialogFragment(), View.OnClickListener {
    /**
     * 1-based number of the last requested top-level page: refresh sets it to 1, load-more
     * increments it, and loadFailed rolls it back.
     */
    var page = 1;
    private lateinit var mView: View;
    private var adapter: CommentListAdapter? = null;
    /**
     * Index in bean.list of the row whose unfold button was tapped last; while it is -1, setData
     * changes no row.
     */
    private var secondContentPosition = -1;
    /**
     * Draft text shared by the reply box, CommentDialog and onCommentEvent.
     */
    private var mComment = ""
    /**
     * Stays empty until a CommentEvent supplies it, and is passed as the parent with every send.
     */
    private var parent_id = ""

    override fun onStart() {
        super.onStart()
        mWindow?.attributes?.let {
            it.gravity = Gravity.BOTTOM
            it.dimAmount = 0.5f
            it.width = UIHelper.getDisplayWidth()
            // Full display width and 80% of its height, so a 2000 px tall display gives a 1600 px
            // dialog.
            it.height = (UIHelper.getDisplayHeight() * 0.8).toInt()
        }
        mWindow?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.CustomDialog_NoFloating)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Registration happens here and is paired with unregister in onDestroyView, so
        // onCommentEvent runs only while mView exists.
        EventBus.getDefault().register(this)
        mView = inflater.inflate(R.layout.fragment_uu_good_goods_dialog, container, false)
        mView.srl.setOnRefreshListener {
            // Resetting to 1 makes setList clear the old list before adding the fresh page.
            page = 1;
            loadMoreComment(page)
        }
        mView.srl.setOnLoadMoreListener {
            // Incremented before the request; if it fails, loadFailed decrements it so the same
            // page is tried again.
            page++
            loadMoreComment(page)
        }

        initData()
        initListener()
        return mView;
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    private fun initData() {
        mView.tv_comment_num.text = "共" + bean.total_count + "条评论"
        Glide.with(this)
            .load(AccountManager.getInstance().account.avatar)
            .apply(
                RequestOptions()
                    .circleCrop()
                    .placeholder(R.drawable.shape_ffe1eb_circle)
            )
            .into(mView.iv_head_portrait)

        mView.rv.layoutManager = LinearLayoutManager(mContext)
        // The adapter is built on bean.list, the same list that setList and setData change later.
        adapter = CommentListAdapter(bean.list)
        adapter?.addChildClickViewIds(
            R.id.tv_praise,
            R.id.tv_unfold
        )
        adapter?.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.data[position] as ContentListBean.ListBean
            when (view.id) {
                // Opens a reply dialog aimed at this comment's content_id, prefilled with the
                // current draft and the author's nickname.
                R.id.tv_praise -> {
                    CommentDialog(item.content_id, getVesioContent, mComment, item.nickname)
                        .show(childFragmentManager, "CommentDialog")
                }

                R.id.tv_unfold -> {
                    // Records the row so that setData knows where to merge the replies, then
                    // requests this row's next reply page.
                    secondContentPosition = position;
                    getSecondContent(
                        item.content_id,
                        item.subPage
                    )
                }
            }
        }
        mView.rv.adapter = adapter
        adapter?.setEmptyView(R.layout.layout_no_comment_empty_view);
        // Fewer than 10 initial comments is treated as the final page; for example, 7 comments
        // turn load-more off.
        if (bean.list.size >= 10) {
            mView.srl.setEnableLoadMore(true)
        } else {
            mView.srl.setEnableLoadMore(false)
        }
    }

    private fun initListener() {
        mView.iv_close.setOnClickListener(this)
        mView.tv_comment.setOnClickListener(this)
        mView.tv_send.setOnClickListener(this)
    }

    /**
     * Merges a page of replies into the row at secondContentPosition. sub_count takes last_num,
     * which drives the unfold label. For example, if 3 replies arrive with last_num 2, subPage
     * goes from 1 to 2 and the label shows 2; with last_num 0 the label is hidden.
     */
    fun setData(data: ContentListBean) {
        bean.list.forEachIndexed { index, it: ContentListBean.ListBean ->
            if (index == secondContentPosition) {
                if (data.last_num > 0) {
                    it.subPage++// 只有当还有下条回复时才去增加page，这样在点击的时候更加智能
                }
                it.sub_count = data.last_num
                it.sub.addAll(data.list)
                adapter?.setData(index, bean.list[index])
            }
        }
    }

    private fun stopRefresh() {
        mView.srl.finishLoadMore()
        mView.srl.finishRefresh()
    }

    /**
     * Ends both indicators and keeps page from going below 1.
     */
    fun loadFailed() {
        stopRefresh()
        if (page > 1) page--
    }

    /**
     * Page 1 replaces the list and later pages append to it. Load-more depends on this page's
     * size, not on the total: if page 3 returns 4 items, it is turned off.
     */
    fun setList(data: ContentListBean) {
        stopRefresh()
        if (page == 1) {
            bean.list.clear()
        }
        bean.list.addAll(data.list)
        adapter?.setList(bean.list)
        if (data.list.size >= 10) {
            mView.srl.setEnableLoadMore(true)
        } else {
            mView.srl.setEnableLoadMore(false)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Takes the text from the box, rejects it if empty, URL-encodes it, then posts it
            // under parent_id.
            R.id.tv_send -> {
                val comment = mView.tv_comment.text.toString()
                mComment = comment
                if (TextUtils.isEmpty(mComment)) {
                    ToastUtils.showCenter("内容不能为空")
                    return
                }
                val utf8String = StringUtils.toURLEncoded(mComment)
                getVesioContent(parent_id, utf8String, object : OnGetVesioContentListener {
                    // Only success clears the draft and the box; on failure the text stays so it
                    // can be sent again.
                    override fun onSuccess() {
                        mComment = ""
                        mView.tv_comment.text = mComment
                    }

                    override fun onFail() {
                        stopRefresh()
                    }

                })
            }

            R.id.iv_close -> {
                dismiss()
            }

            R.id.tv_comment -> {
                // An empty target id opens the reply dialog without a specific comment, keeping
                // the draft.
                CommentDialog("", getVesioContent, mComment).show(childFragmentManager, "CommentDialog")
            }
        }
    }

    /**
     * Delivered on the main thread. It copies the draft and parent id from the event, so the next
     * tap on send replies under that parent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommentEvent(event: CommentEvent) {
        mComment = event.comment
        parent_id = event.parent_id
        mView.tv_comment.text = mComment
    }

    /**
     * Result callback for getVesioContent, used by the send button.
     */
    interface OnGetVesioContentListener {
        fun onSuccess();
        fun onFail()
    }

    inner class CommentListAdapter(data: MutableList<ContentListBean.ListBean>) :
        BaseQuickAdapter<ContentListBean.ListBean, BaseViewHolder>(R.layout.item_comment_list, data) {

        /**
         * Binds one top-level comment: avatar, name, text with time, author badge, unfold label
         * and its nested reply list.
         */
        override fun convert(holder: BaseViewHolder, item: ContentListBean.ListBean) {
            Glide.with(context)
                .load(item.avatar)
                .apply(
                    RequestOptions()
                        .circleCrop()
                        .placeholder(R.drawable.shape_ffe1eb_circle)
                )
                .into(holder.getView<ImageView>(R.id.iv_head_portrait))
            holder.setText(R.id.tv_name, item.nickname)
            val content = StringUtils.toURLDecoded(item.content)
            // Decoded text, two spaces, then the time. The text keeps normal size, and everything
            // after it is shrunk to 0.75 and greyed. For example, content "hi" with time "1h"
            // gives a 6-character string, spans 0–2 and 2–6.
            val start = content + "  " + item.time_show;
            val spannableString = SpannableString(start)
            try {
                spannableString.setSpan(
                    RelativeSizeSpan(1f),
                    0,
                    content.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableString.setSpan(
                    RelativeSizeSpan(0.75f),
                    content.length,
                    spannableString.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                val timeColor = ContextCompat.getColor(context, R.color.c_999)
                val foregroundColorSpan = ForegroundColorSpan(timeColor)
                spannableString.setSpan(
                    foregroundColorSpan,
                    content.length,
                    spannableString.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }

            holder.setText(R.id.tv_content, spannableString)
            // The badge shows only when is_auth is exactly "1".
            holder.setGone(R.id.tv_auth, item.is_auth != "1")
            val tvPraise = holder.getView<TextView>(R.id.tv_unfold)
            // The label is shown only while replies remain, using the count set by setData.
            if (item.sub_count > 0) {
                tvPraise.visibility = View.VISIBLE
                tvPraise.text = "展开${item.sub_count}条评论"
            } else {
                tvPraise.visibility = View.GONE
            }
            // Each bind gives the nested list a new layout manager and an adapter over this row's
            // sub list.
            val rv = holder.getView<RecyclerView>(R.id.rv)
            rv.layoutManager = LinearLayoutManager(context)
            rv.adapter = CommentListInnerAdapter(item.sub)
        }

    }

    /**
     * Binds one reply with the same avatar, badge and text-with-time styling as a top-level row,
     * but without an unfold label or nested list.
     */
    inner class CommentListInnerAdapter(data: MutableList<ContentListBean.ListBean>) :
        BaseQuickAdapter<ContentListBean.ListBean, BaseViewHolder>(
            R.layout.item_comment_list_inner,
            data
        ) {

        override fun convert(holder: BaseViewHolder, item: ContentListBean.ListBean) {
            Glide.with(context)
                .load(item.avatar)
                .apply(
                    RequestOptions()
                        .circleCrop()
                        .placeholder(R.drawable.shape_ffe1eb_circle)
                )
                .into(holder.getView<ImageView>(R.id.iv_head_portrait))
            holder.setText(R.id.tv_name, item.nickname)
            holder.setGone(R.id.tv_auth, item.is_auth != "1")
            val content = StringUtils.toURLDecoded(item.content)
            // Same span layout as the outer rows: normal-size text, then a smaller grey time after
            // two spaces.
            val spannableString = SpannableString(content + "  " + item.time_show)
            try {
                spannableString.setSpan(
                    RelativeSizeSpan(1f),
                    0,
                    content.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableString.setSpan(
                    RelativeSizeSpan(0.75f),
                    content.length,
                    spannableString.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                val timeColor = ContextCompat.getColor(context, R.color.c_999)
                val foregroundColorSpan = ForegroundColorSpan(timeColor)
                spannableString.setSpan(
                    foregroundColorSpan,
                    content.length,
                    spannableString.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }

            holder.setText(R.id.tv_content, spannableString)
        }
    }
}
