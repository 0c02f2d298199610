/*
 * Shows a bottom-anchored, full-width sheet with two horizontal rows of icon buttons built from
 * GoodGoodsShareBean lists: a share row, and a function row whose entries depend on the passed
 * FindStarBean.ListBean and on the logged-in account. onCreate sets the style, onCreateView
 * inflates the layout and fills both RecyclerViews through GoodGoodsShareDialogAdapter, and
 * onStart positions the window. Clicks are dispatched by comparing each item's title string, so
 * the labels added in initShareData and initFunctionData must match the when branches exactly. The
 * sharing, saving and deleting are done by the three caller-supplied lambdas; this class only
 * decides which one to call.
 */
package com.talvonia.uuquan.widget.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.talvonia.uuquan.R
import com.talvonia.uuquan.account.AccountManager
import com.talvonia.uuquan.module.main.activity.ReportActivity
import com.talvonia.uuquan.module.main.entity.FindStarBean
import com.talvonia.uuquan.module.main.entity.GoodGoodsShareBean
import com.talvonia.uuquan.utils.UIHelper

class GoodGoodsShareDialog(bean: FindStarBean.ListBean?, private val getShare: () -> Unit, private val downloaderVideo: () -> Unit, private val getVedioCancel: (id: String) -> Unit): BaseDialogFragment(),View.OnClickListener{

    private lateinit var mView: View
    /**
     * Nullable; when null, the delete entry is never offered and report receives an empty string
     * as the id.
     */
    private var bean: FindStarBean.ListBean? = bean

    override fun onStart() {
        super.onStart()
        // Runs on every start so the window sits at the bottom and spans the display width; with
        // dimAmount 0 the FLAG_DIM_BEHIND added below produces no visible darkening.
        mWindow?.let {
            mWindow?.attributes?.let {
                mWindow?.attributes?.gravity = Gravity.BOTTOM
                mWindow?.attributes?.dimAmount = 0f //设置昏暗度为0
                mWindow?.attributes?.width = UIHelper.getDisplayWidth()
            }
        }
        mWindow?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, so it belongs in onCreate rather than
        // in onStart.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CustomDialog1)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // mView must be assigned before initData and initListener run, since both read this
        // lateinit field and would throw an UninitializedPropertyAccessException otherwise.
        mView  = inflater.inflate(R.layout.fragment_good_goods_share_dialog, container, false)
        initData()
        initListener()
        return mView
    }

    private fun initData() {
        initShareData()
        initFunctionData()
    }

    private fun initShareData() {
        var shareBeans: ArrayList<GoodGoodsShareBean> = ArrayList<GoodGoodsShareBean>()

        // The share row holds one entry, and its title is also the key matched in the click
        // handler below.
        shareBeans!!.add(GoodGoodsShareBean(R.mipmap.ic_wx, "微信好友"))

        mView.findViewById<RecyclerView>(R.id.rv_share).layoutManager =
            LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        var adapter = GoodGoodsShareDialogAdapter(shareBeans!!)
        // Only the icon view is registered for child clicks, so tapping the title text under it
        // does nothing.
        adapter.addChildClickViewIds(R.id.iv_icon)
        adapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                var bean = adapter.data[position] as GoodGoodsShareBean
                when(bean.title){
                    "微信好友" -> {
                        // Sharing is left to the caller, and then the sheet closes; the function
                        // row below does not dismiss.
                        getShare.invoke()
                        dismiss()
                    }
                }
            }

        })
        mView.findViewById<RecyclerView>(R.id.rv_share).adapter = adapter
    }

    private fun initFunctionData() {
        var functionBeans: ArrayList<GoodGoodsShareBean> = ArrayList<GoodGoodsShareBean>()
        functionBeans!!.add(GoodGoodsShareBean(R.mipmap.ic_allshare_report, "举报"))
        functionBeans!!.add(GoodGoodsShareBean(R.mipmap.ic_allshare_download, "保存至相册"))

        // The delete entry appears only when is_follow equals the string "-1" and the current
        // account has a non-empty token; a null bean makes the comparison false, so no delete
        // entry is added.
        if (bean?.is_follow == "-1" && !TextUtils.isEmpty(AccountManager.getInstance().getAccount().token)){
            functionBeans!!.add(GoodGoodsShareBean(R.mipmap.ic_video_delete,"删除"))
        }

        mView.findViewById<RecyclerView>(R.id.rv_function).layoutManager =
            LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        var adapter = GoodGoodsShareDialogAdapter(functionBeans)
        adapter.addChildClickViewIds(R.id.iv_icon)
        adapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                var item = adapter.data[position] as GoodGoodsShareBean
                when(item.title){
                    "举报" -> {
                        // Opens ReportActivity with the bean id, or an empty string when the bean
                        // or its id is null; the sheet stays open.
                        ReportActivity.start(mContext,bean?.id?:"")
                    }

                    "保存至相册" -> {
                        downloaderVideo.invoke()
                    }

                    "删除" -> {
                        // Hands the id to the caller's callback; the dialog is not dismissed here.
                        getVedioCancel.invoke(bean?.id?:"")
                    }

                }
            }

        })
        mView.findViewById<RecyclerView>(R.id.rv_function).adapter = adapter
    }

    private fun initListener() {
        mView.findViewById<TextView>(R.id.tv_cancel).setOnClickListener(this)
    }


    /**
     * Only the cancel text is registered with this listener, so any other id falls through the
     * when without effect.
     */
    override fun onClick(v: View?) {
        when(v?.id){
            R.id.tv_cancel -> {
                dismiss()
            }
        }
    }

}
