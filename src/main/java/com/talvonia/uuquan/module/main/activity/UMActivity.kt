/*
 * Shows the signed-in user's U米 figures: a title, a commission total and a list of records for one
 * settlement period, with a picker for choosing another period. getData asks UMPresenter for the
 * data with an empty period key. getAnchorCommissionSuccess then fills the views, rebuilds the
 * period picker from the returned periods and swaps in a new UMAdapter. Choosing a period stores
 * its key in mNumbers and asks again, so the screen reloads through the same success callback. The
 * picker (pv) exists only after the first successful load.
 */
package com.talvonia.uuquan.module.main.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.talvonia.uuquan.R
import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.module.main.adapter.UMAdapter
import com.talvonia.uuquan.module.main.entity.AnchorCommissionBean
import com.talvonia.uuquan.module.main.presenter.UMPresenter
import com.talvonia.uuquan.module.main.view.IUMView
import com.talvonia.uuquan.widget.dialog.MyNoticeDialog

/**
 * @description:我的U米
 */
class UMActivity : BaseActivity<UMPresenter>(), IUMView.IUMConView, View.OnClickListener {

    /**
     * Periods from the last successful load; the picker's option index is used directly as an
     * index into this list.
     */
    private var numbersList: List<AnchorCommissionBean.NumbersBean?>? = null
    /**
     * Null until the first successful load, so tapping the time label before then does nothing.
     */
    private var pv: OptionsPickerView<String>? = null

    /**
     * Rule text shown in the notice dialog opened from the info icon.
     */
    private val content = "1.视频上传者可通过用户购买小视频关联商品产生U米；\n2.U米结算规则为1-15为上周期，16-31为下周期。在周期结束7天后进行结算。\n3.如有疑问，请联系UU客服。"
    override fun createP(): UMPresenter {
        return UMPresenter()
    }

    override fun initLayout(): Int  = R.layout.activity_um


    override fun getData(){
        // An empty period key asks for the default data; later loads pass the key the user picked.
        p.getAnchorCommission(this,true,"")
    }

    override fun initListener() {
        findViewById<TextView>(R.id.tv_select_time).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_info).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_info -> {
                MyNoticeDialog(
                    "U米规则", content,
                    "https://assets.example/image/goodVideo/code.jpg"
                ).show(supportFragmentManager, "MyNoticeDialog")
            }
            R.id.tv_select_time -> {
                pv?.show()
            }
        }
    }

    override fun initData() {

    }


    /**
     * Key of the period now shown; while it is empty, the next successful load takes the first
     * returned period.
     */
    private var mNumbers:String = ""
    override fun initUI() {
        findViewById<TextView>(R.id.tv_title).text = "我的U米"
        findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(Color.WHITE)
    }

    /**
     * Builds a new single-column picker each time it is called, replacing the old one, so its
     * options always match the latest load.
     */
    private fun initSelectWithdrawPicker(pickerItems: List<String>) {

//条件选择器
        pv = OptionsPickerBuilder(this, object : OnOptionsSelectListener {
            override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {//返回的分别是三个级别的选中位置
                // For example, choosing the second entry gives options1 = 1, which labels the view
                // and picks numbersList[1].
                val tx = pickerItems[options1]
               findViewById<TextView>(R.id.tv_select_time).text = tx

                // A missing entry or key falls back to "", which makes the next success callback
                // reset the label to the first period.
                mNumbers = numbersList?.get(options1)?.numbers?:""

                p.getAnchorCommission(this@UMActivity,true, mNumbers)
            }
        })
            .setDividerColor(Color.TRANSPARENT)
            .setSubmitColor(Color.parseColor("#F857A6"))
            .setSubCalSize(16)
            .setTitleBgColor(Color.WHITE)
            .setCancelColor(Color.parseColor("#666666"))
            .setLineSpacingMultiplier(2.2f)
            .isAlphaGradient(true)
            .build<String>()
        pv?.setPicker(pickerItems)
    }

    override fun getAnchorCommissionSuccess(bean: AnchorCommissionBean) {
        numbersList = bean.numbers
        findViewById<TextView>(R.id.tv_um_title).text = bean.title
        findViewById<TextView>(R.id.tv_commission).text = bean.commission
        // The if covers only the let statement below, so an already chosen period keeps its label
        // and key across reloads.
        if(TextUtils.isEmpty(mNumbers))
        bean.numbers?.firstOrNull()?.let {
            findViewById<TextView>(R.id.tv_select_time).text = it.start +"\n"+ it.ends
            mNumbers = it.numbers
        }
        // Each picker entry is the period's start and end on two lines, in the same order as
        // bean.numbers.
        initSelectWithdrawPicker(bean.numbers.map { "${it.start}\n${it.ends}" })
        findViewById<RecyclerView>(R.id.rv).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv).setHasFixedSize(true)
        // A new adapter is set on every load, so the list always shows the records for the period
        // just fetched.
        val adapter = UMAdapter(bean.list)
        findViewById<RecyclerView>(R.id.rv).adapter = adapter
        adapter.setEmptyView(R.layout.layout_empty_view_v3)
    }

    override fun getAnchorCommissionFailed() {

    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, UMActivity::class.java))
        }
    }
}
