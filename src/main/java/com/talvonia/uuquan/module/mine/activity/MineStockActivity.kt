/*
 * Shows a list of stock rows. initData attaches a vertical RecyclerView adapter built over the
 * beans list, and getData asks the presenter for the stock list. getStockListSuccess copies the
 * response rows into that list and hands it to the adapter, while a failure leaves the list
 * untouched.
 */
package com.talvonia.uuquan.module.mine.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color

import androidx.recyclerview.widget.LinearLayoutManager

import com.talvonia.uuquan.R
import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.module.mine.adapter.MineStockAdapter
import com.talvonia.uuquan.module.mine.entity.MineStockBean
import com.talvonia.uuquan.module.mine.presenter.MineStockPresenter
import com.talvonia.uuquan.module.mine.view.IMineStockView
import kotlinx.android.synthetic.main.activity_mine_stock.*

class MineStockActivity : BaseActivity<MineStockPresenter>(), IMineStockView.IMineStockConView{
    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, MineStockActivity::class.java))
        }
    }
    // Created in initData. Because it is nullable, a success arriving before then only fills
    // beans.
    var mAdapter: MineStockAdapter? = null
    // The adapter is built over this list, and after each refill the list is passed to it again
    // through setList.
    private val beans = ArrayList<MineStockBean.ListBean>()

    override fun initLayout(): Int {
        return R.layout.activity_mine_stock
    }

    override fun initUI() {
        tv_title.text = "我的库存"
        toolbar.setBackgroundColor(Color.WHITE)
    }

    override fun getData() {
        p?.getStockList(this, true)
    }

    override fun initData() {
        rv.layoutManager = LinearLayoutManager(this)
        mAdapter = MineStockAdapter(R.layout.item_mine_stock, beans)
        rv.adapter = mAdapter
    }

    override fun initListener() {
    }

    override fun createP(): MineStockPresenter {
        return MineStockPresenter()
    }

    override fun getStockListSuccess(bean: MineStockBean) {
        // Each successful response replaces the rows, so a reload does not repeat them.
        beans.clear()
        beans.addAll(bean.list)
        mAdapter?.setList(beans)
    }

    override fun getStockListFail() {
    }
}
