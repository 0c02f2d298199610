/*
 * mPage tracks the page last asked for: refresh resets it to 1, load-more raises it before the
 * call, and a failure steps it back. Each page answer is added to beans, which the adapter shows,
 * and the load-more switch follows the page length. Child taps check invite_show first and then
 * the view id. Confirming the invite dialog sends the code through the presenter, and its success
 * reloads page one.
 */
package com.talvonia.uuquan.module.mine.fragment

import android.app.Dialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.GsonBuilder
import com.talvonia.uuquan.R
import com.talvonia.uuquan.base.BaseBean
import com.talvonia.uuquan.base.BaseFragment
import com.talvonia.uuquan.module.mine.adapter.MtHomeAdapter
import com.talvonia.uuquan.module.mine.entity.MtHomeBean
import com.talvonia.uuquan.module.mine.presenter.MtHomePresenter
import com.talvonia.uuquan.module.mine.view.IMtHomeView
import com.talvonia.uuquan.module_mituan.detail.activity.DetailActivity
import com.talvonia.uuquan.module_mituan.detail.entity.MyDetailRequestBean
import com.talvonia.uuquan.module_mituan.detail.entity.OrderPreviewBean
import com.talvonia.uuquan.module_mituan.detail.view.DetailRequestBean
import com.talvonia.uuquan.module_mituan.submit_order.activity.SubmitOrderActivity
import com.talvonia.uuquan.widget.dialog.MyInviteCodeDialog
import kotlinx.android.synthetic.main.fragment_mt_home.*

/**
 * "Home" tab of MiTeamActivity: the team shop's goods, ten a page. A tap opens the goods detail;
 * "buy one" goes straight to the order preview with one piece, "buy more" opens the detail page to
 * choose the count. Goods that need an invite code ask for it first.
 */
class MtHomeFragment : BaseFragment<MtHomePresenter>(), IMtHomeView.IMtHomeConView {

    // mPage starts at 1 and stays at 1 or above, since getDataFailed steps back only when it is
    // above 1.
    private var mPage = 1
    private val beans: MutableList<MtHomeBean.ListBean> = mutableListOf()
    private var mAdapter: MtHomeAdapter? = null

    override fun getLayoutId(): Int = R.layout.fragment_mt_home

    override fun createP(): MtHomePresenter = MtHomePresenter()

    override fun initUI() {
        rv.layoutManager = LinearLayoutManager(mActivity)
        mAdapter = MtHomeAdapter(R.layout.item_mt_home, beans)
        mAdapter?.setEmptyView(R.layout.layout_empty_view_v2)
        // Registering both ids routes the two buttons to the child-click listener below.
        mAdapter?.addChildClickViewIds(R.id.tv_buy_one, R.id.tv_buy_more)
        rv.adapter = mAdapter
    }

    override fun initData() {
        refresh(true)
    }

    private fun refresh(isShow: Boolean) {
        mPage = 1
        p?.getData(mActivity, mPage, isShow)
    }

    override fun initListener() {
        srl.setOnRefreshListener { refresh(false) }
        // The page number is raised before the request, so a failure on page 3 brings it back to 2
        // and the next load-more asks for 3 again.
        srl.setOnLoadMoreListener { p?.getData(mActivity, ++mPage, false) }
        mAdapter?.setOnItemClickListener { _, _, position ->
            DetailActivity.start(mActivity, beans[position].id)
        }
        mAdapter?.setOnItemChildClickListener { _, view, position ->
            val item = beans[position]
            // The invite check comes before the id check, so for goods with invite_show 1 both
            // buttons open the code dialog instead of buying.
            if (item.invite_show == 1) {
                showInviteCode(item)
            } else if (view.id == R.id.tv_buy_one) {
                buyOne(item)
            } else {
                DetailActivity.start(mActivity, item.id)
            }
        }
    }

    private fun buyOne(item: MtHomeBean.ListBean) {
        val bean = DetailRequestBean()
        // The request body is a JSON array with a single entry holding this goods id and a count
        // of 1, serialized to text in the json field.
        bean.json = GsonBuilder().create().toJson(listOf(MyDetailRequestBean(item.id, 1)))
        p?.getOrderPreview(mActivity, bean)
    }

    private fun showInviteCode(item: MtHomeBean.ListBean) {
        val codeDialog = MyInviteCodeDialog.newInstance(item.goods_thumb)
        codeDialog.setListener(object : MyInviteCodeDialog.DialogListener {
            override fun onConfirmClick(code: String?, dialog: Dialog?) {
                val bean = DetailRequestBean()
                bean.code = code
                p?.setCode(mActivity, bean, codeDialog)
            }
        })
        codeDialog.show(childFragmentManager, "MyInviteCodeDialog")
    }

    private fun stopRefresh() {
        srl.finishRefresh()
        srl.finishLoadMore()
    }

    override fun getDataSuccess(mtHomeBean: MtHomeBean?) {
        stopRefresh()
        // Page 1 replaces the list and later pages append, so a refresh drops the rows of earlier
        // loads.
        if (mPage == 1) {
            beans.clear()
        }
        val list = mtHomeBean?.list ?: emptyList<MtHomeBean.ListBean>()
        beans.addAll(list)
        mAdapter?.setList(beans)
        // A page shorter than the page size of 10 is the last one.
        srl.setEnableLoadMore(list.size >= 10)
    }

    override fun getDataFailed() {
        stopRefresh()
        // This undoes the increment made by load-more so the same page is asked for next time; on
        // page 1 there is nothing to undo.
        if (mPage > 1) mPage--
    }

    override fun getOrderPreviewSuccess(orderPreviewBean: OrderPreviewBean?) {
        // A null preview does nothing, so the buy tap then has no visible result.
        orderPreviewBean ?: return
        SubmitOrderActivity.start(mActivity, orderPreviewBean)
    }

    override fun getOrderPreviewFail() {
    }

    override fun setCodeSuccess(baseBean: BaseBean?, dialog: MyInviteCodeDialog?) {
        dialog?.setView()
        // The accepted code changes which goods still ask for one, so the list starts over.
        refresh(false)
    }

    override fun setCodeFail() {
    }
}
