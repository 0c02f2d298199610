/*
 * Shows one product's detail screen. The id from the launching Intent is sent to DetailPresenter,
 * and the result fills a header view with a banner, prices, labels and a nested image list, all
 * inside a RecyclerView. The buy button opens a quantity dialog. On confirm, the loaded detail's
 * invite_show either requests an order preview, whose success opens SubmitOrderActivity, or asks
 * for an invite code, whose success reloads the detail. The requestBean built in getData is reused
 * by pull-to-refresh and by the invite-code reload.
 */
package com.talvonia.uuquan.module_mituan.detail.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.GsonBuilder
import com.talvonia.uuquan.R
import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BaseBean
import com.talvonia.uuquan.module.common.adapter.EmptyAdapter
import com.talvonia.uuquan.module.home.adapter.MyBannerAdapter
import com.talvonia.uuquan.module_mituan.detail.adapter.DetailAdapter
import com.talvonia.uuquan.module_mituan.detail.entity.DetailBean
import com.talvonia.uuquan.module_mituan.detail.entity.GoodsPriceBean
import com.talvonia.uuquan.module_mituan.detail.entity.MyDetailRequestBean
import com.talvonia.uuquan.module_mituan.detail.entity.OrderPreviewBean
import com.talvonia.uuquan.module_mituan.detail.presenter.DetailPresenter
import com.talvonia.uuquan.module_mituan.detail.view.DetailRequestBean
import com.talvonia.uuquan.module_mituan.detail.view.IDetailView
import com.talvonia.uuquan.module_mituan.submit_order.activity.SubmitOrderActivity
import com.talvonia.uuquan.utils.ListUtils
import com.talvonia.uuquan.widget.dialog.MyDetailDialog
import com.talvonia.uuquan.widget.dialog.MyInviteCodeDialog
import com.talvonia.uuquan.widget.indicator.NumIndicator
import com.youth.banner.Banner
import com.youth.banner.config.IndicatorConfig
import kotlinx.android.synthetic.main.activity_detail.*
import kotlinx.android.synthetic.main.item_detail.view.*

class DetailActivity : BaseActivity<DetailPresenter>(), IDetailView.IDetailConView,
    View.OnClickListener {

    // Stays an empty string when the Intent carries no TAG_ID extra.
    var id = ""
    private lateinit var mHeadView: ConstraintLayout
    private lateinit var requestBean: DetailRequestBean
    // Null until the first getDataSuccess; the buy dialog and the invite dialog read it from here.
    var detailBean: DetailBean? = null
    private var mDetailAdapter: DetailAdapter? = null
    // The same list instance is handed to DetailAdapter in initAdapter and refilled in place by
    // getDataSuccess.
    private val beans = mutableListOf<String>()
    // Kept as a field so setCodeSuccess can update the dialog that sent the code.
    var codeDialog: MyInviteCodeDialog? = null

    companion object {
        const val TAG_ID = "tag_id"

        @JvmStatic
        fun start(context: Context, id: String?) {
            val intent = Intent(context, DetailActivity::class.java)
            intent.putExtra(TAG_ID, id)
            context.startActivity(intent)
        }
    }

    override fun initLayout(): Int = R.layout.activity_detail

    override fun initUI() {
        tv_title.text = "商品详情"
        toolbar.setBackgroundColor(Color.WHITE)
    }

    override fun getIntentData(intent: Intent?) {
        if (intent != null) {
            id = intent.getStringExtra(TAG_ID) ?: ""
        }
    }

    override fun initData() {
        initSmartRefreshLayout()
        // mHeadView must be inflated before initAdapter sets it as the header, or the lateinit
        // access throws.
        initHeadView()
        initAdapter()
    }

    override fun getData() {
        requestBean = DetailRequestBean()
        requestBean.id = id
        // Pull-to-refresh and setCodeSuccess pass false here instead of true, reusing this
        // requestBean.
        p?.getData(this, requestBean, true)
    }

    override fun initListener() {
        tv_buy.setOnClickListener(this)
    }

    override fun createP(): DetailPresenter = DetailPresenter()

    override fun getDataSuccess(data: DetailBean) {
        // Ends any running refresh animation before the views are filled.
        stopRefresh()
        detailBean = data
        val carousel = data.carousel
        initBanner(carousel)
        tv_buy.visibility = View.VISIBLE
        mHeadView.tv_agency.text = data.label1
        mHeadView.tv_agency_price.text = data.price
        mHeadView.tv_retail_price.text = "¥${data.origin_price}"
        // Assigning flags replaces every paint flag, so anti-aliasing is switched back on in the
        // next line.
        mHeadView.tv_retail_price.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG //中间划线
        mHeadView.tv_retail_price.paint.isAntiAlias = true //抗锯齿
        mHeadView.tv_tip.text = data.label2
        mHeadView.tv_content.text = data.goods_name
        // Clearing first stops a refresh from appending a second copy. The two fixed images always
        // take positions 0 and 1, so 3 detail_pic entries give a list of 5.
        beans.clear()
        beans.add(
            0,
            "https://images.example/image/miTuan/treaty.jpg"
        )
        beans.add(
            1,
            "https://images.example/image/miTuan/title.png"
        )
        if (!ListUtils.isEmpty(data.detail_pic)) {
            beans.addAll(data.detail_pic)
        }
        mDetailAdapter?.setList(beans)
    }

    override fun getDataFail() {
        stopRefresh()
    }

    override fun getOrderPreviewSuccess(bean: OrderPreviewBean) {
        SubmitOrderActivity.start(this, bean)
    }

    override fun getOrderPreviewFail() {
    }

    override fun setCodeSuccess(bean: BaseBean) {
        // Updates the open invite dialog, then reloads the detail so the screen reflects the
        // accepted code.
        codeDialog?.setView()
        p?.getData(this, requestBean, false)
    }

    override fun setCodeFail() {
    }

    override fun getGoodsPriceSuccess(bean: GoodsPriceBean) {
    }

    override fun getGoodsPriceFail() {
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_buy -> {
                val dialog = MyDetailDialog.newInstance(detailBean, p)
                dialog.setListener(object : MyDetailDialog.DialogListener {
                    override fun onConfirmClick(count: Int, dialog: Dialog) {
                        // A null detailBean or an invite_show other than 0 or 1 matches no branch,
                        // so the confirm click does nothing.
                        val invite_show = detailBean?.invite_show
                        when (invite_show) {
                            0 -> {
                                val list: MutableList<MyDetailRequestBean> =
                                    ArrayList<MyDetailRequestBean>()
                                // One entry, holding this product's id and the chosen count,
                                // serialized by Gson into a one-element JSON array.
                                list.add(MyDetailRequestBean(id, count))
                                val bean = DetailRequestBean()
                                bean.json = GsonBuilder().create().toJson(list)
                                p?.getOrderPreview(this@DetailActivity, bean)
                                // Only the preview branch closes the quantity dialog; the invite
                                // branch leaves it open beneath the code dialog.
                                dialog.dismiss()
                            }
                            1 -> {
                                // A new dialog is created on each confirm, replacing the earlier
                                // reference in codeDialog.
                                codeDialog = MyInviteCodeDialog.newInstance(detailBean?.goods_thumb)
                                codeDialog?.setListener(object : MyInviteCodeDialog.DialogListener {
                                    override fun onConfirmClick(code: String?, dialog: Dialog?) {
                                        val bean = DetailRequestBean()
                                        bean.code = code
                                        // The result comes back through setCodeSuccess or
                                        // setCodeFail.
                                        p?.setCode(this@DetailActivity, bean)
                                    }

                                })
                                codeDialog?.show(supportFragmentManager, "MyInviteCodeDialog")
                            }
                        }
                    }

                })
                dialog.show(supportFragmentManager, "MyDetailDialog")
            }
        }
    }

    private fun initSmartRefreshLayout() {
        srl.setOnRefreshListener {
            p?.getData(this, requestBean, false)
        }
        // The detail is a single page, so only refresh is enabled.
        srl.setEnableLoadMore(false)
    }

    private fun initHeadView() {
        // contentLayout is passed only to supply layout params; with attach set to false, the
        // header adapter adds the view itself.
        mHeadView = LayoutInflater.from(this)
            .inflate(
                R.layout.item_detail,
                contentLayout as ViewGroup,
                false
            ) as ConstraintLayout
    }

    private fun initAdapter() {
        rv.layoutManager = LinearLayoutManager(this)
        val emptyAdapter = EmptyAdapter()
        emptyAdapter.setHeaderView(mHeadView)
        emptyAdapter.animationEnable = true
        rv.adapter = emptyAdapter
        mHeadView.rv_list.layoutManager = LinearLayoutManager(this)
        mDetailAdapter = DetailAdapter(R.layout.item_detail_content, beans)
        mHeadView.rv_list.adapter = mDetailAdapter
    }

    private fun initBanner(img: List<String>) {
        if (!ListUtils.isEmpty(img)) {
            // Empty or missing carousel lists leave the banner unset. post runs the setup later on
            // the UI thread rather than inside this callback.
            rv.post {
                (mHeadView.banner as? Banner<String, MyBannerAdapter>)?.setAdapter(MyBannerAdapter(this, img))
                mHeadView.banner?.setIndicator(NumIndicator(this))
                mHeadView.banner?.setIndicatorGravity(IndicatorConfig.Direction.RIGHT)
                // Lets the banner follow this activity's lifecycle.
                mHeadView.banner?.addBannerLifecycleObserver(this)//添加生命周期观察者
            }
        }
    }

    private fun stopRefresh() {
        // Both are finished so that either pending state ends, whichever one is active.
        srl.finishLoadMore()
        srl.finishRefresh()
    }

}
