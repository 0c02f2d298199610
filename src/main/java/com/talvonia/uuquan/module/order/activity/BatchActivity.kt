/*
 * Order management screen: `getData` asks `BatchPresenter` for data through `getMy`, passing this
 * activity as the `IBatchView` callback. `getMySuccess` fills two header counters from
 * `header_title` and appends the `myunorder` and `upunorder` entries to `beans`. `beans` is the
 * same list the `BatchAdapter` was built on in `initData`, and `setList` then refreshes it. A
 * failed request changes nothing on screen.
 */
package com.talvonia.uuquan.module.order.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talvonia.uuquan.R
import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.module.mine.entity.MiTeamDataBean
import com.talvonia.uuquan.module.mine.entity.MiTeamGiftBean
import com.talvonia.uuquan.module.order.adapter.BatchAdapter
import com.talvonia.uuquan.module.order.presenter.BatchPresenter
import com.talvonia.uuquan.module.order.view.IBatchView
import com.talvonia.uuquan.utils.UIHelper
import com.talvonia.uuquan.widget.decoration.GridItemDecoration

/**
 * 报单管理
 */
class BatchActivity :BaseActivity<BatchPresenter>(),IBatchView.IBatchConView{

    /**
     * One list instance is shared by the adapter and `getMySuccess`; `setList` is later handed
     * this same list.
     */
    private  val beans=ArrayList<MiTeamDataBean.MtBean.OrderBean>()
    private  var mAdapter: BatchAdapter ? =null

    override fun initLayout(): Int =R.layout.activity_batch

    override fun initUI() {
        findViewById<TextView>(R.id.tv_title).text="报单管理"
        findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(Color.WHITE)
    }
    override fun initData() {
        findViewById<RecyclerView>(R.id.rv).layoutManager=LinearLayoutManager(this)
        mAdapter=BatchAdapter(beans)
        val gridItemDecoration =GridItemDecoration.Builder(this)
                .setHorizontalSpan(UIHelper.dip2px(10f))    //列间的分割线
                .setVerticalSpan(0F)    //行间的分隔线
                .setColorResource(R.color.transparent)  //分割线颜色
                .setShowLastLine(false)   //最后一行是否显示分割线
                .build()
        findViewById<RecyclerView>(R.id.rv).addItemDecoration(gridItemDecoration)
        findViewById<RecyclerView>(R.id.rv).adapter=mAdapter

    }
    override fun initListener() {

    }
    override fun getData() {
        // Passes this activity so the presenter can report back through `getMySuccess` or
        // `getMyFail`.
        p.getMy(this)
    }
    override fun createP(): BatchPresenter =BatchPresenter()

    override fun getMySuccess(data: MiTeamGiftBean) {
        val mt=data.mt
        if (mt!=null){
            val list=mt.header_title
            if (list!=null){
                // Only indices 0 and 1 are shown: a list of three entries ignores the third, and a
                // list with one entry leaves the second pair of views untouched.
                for (index in list.indices){
                    when(index){
                        0->{
                            findViewById<TextView>(R.id.tv_audit).text =list[index].num.toString()
                            findViewById<TextView>(R.id.tv_audit_title).text =list[index].title
                        }
                        1->{
                            findViewById<TextView>(R.id.tv_dispose).text =list[index].num.toString()
                            findViewById<TextView>(R.id.tv_dispose_title).text =list[index].title
                        }
                    }
                }
            }
            mt.myunorder?.let {
                // The name is set to the field it came from, so the two entries in `beans` can be
                // told apart once merged.
                it.name="myunorder"
                // `beans` is not cleared anywhere in this class, so each call to `getMySuccess`
                // appends to what is already there.
                beans.add(it)
            }
            mt.upunorder?.let {
                it.name="upunorder"
                beans.add(it)
            }

        }
        // This runs even when `mt` is null, in which case the list is passed on without changes.
        mAdapter?.setList(beans)

    }

    /**
     * Left empty, so the counters and the list keep whatever they showed before.
     */
    override fun getMyFail() {
    }


    companion object {
        fun start(context: Context) {
            val intent = Intent(context, BatchActivity::class.java)
            context.startActivity(intent)
        }
    }

}
