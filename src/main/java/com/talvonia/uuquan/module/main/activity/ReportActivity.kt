/*
 * Lets the user report a video by picking one reason from a grouped list loaded by the presenter,
 * then submitting it. The video id comes from the start intent, and getData fetches the reasons.
 * getReportListSuccess stores them in bean and builds the adapter. Tapping a reason runs the
 * adapter callback, which marks matching items checked. The toolbar's submit button reads that
 * state back to send the report, and a successful report closes the screen.
 */
package com.talvonia.uuquan.module.main.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talvonia.uuquan.R
import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BaseBean
import com.talvonia.uuquan.module.main.adapter.ReportAdapter
import com.talvonia.uuquan.module.main.entity.ReportListBean
import com.talvonia.uuquan.module.main.presenter.ReportPresenter
import com.talvonia.uuquan.module.main.view.IReportView
import com.talvonia.uuquan.utils.ListUtils
import com.talvonia.uuquan.utils.ToastUtils

class ReportActivity : BaseActivity<ReportPresenter>(), IReportView.IReportConView {
    private var video_id = ""
    private var adapter: ReportAdapter? = null
    /**
     * Null until the reason list loads; while it is null the submit handler returns without doing
     * anything.
     */
    private var bean: ReportListBean? = null
    override fun getIntentData(intent: Intent?) {
        if (intent != null) {
            // A missing extra leaves video_id as an empty string.
            video_id = intent.getStringExtra(TAG_VIDEO_ID) ?: ""
        }
    }

    override fun initLayout(): Int = R.layout.activity_report

    override fun initUI() {
        findViewById<TextView>(R.id.tv_title).text = "视频举报"
        findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(Color.WHITE)
        findViewById<TextView>(R.id.tv_right_title).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_right_title).text = "提交"
    }

    override fun getData() {
        p?.getReportList(this, true)
    }

    override fun initData() {
    }

    override fun initListener() {
        findViewById<TextView>(R.id.tv_right_title).setOnClickListener {
            val reportBean = bean ?: return@setOnClickListener
            // The first checked item of the last group that has a checked item
            var reportId = ""
            reportBean.list?.forEach {
                val checked = it.data_list?.filter { item -> item.isCheck }
                if (!ListUtils.isEmpty(checked)) {
                    reportId = checked?.get(0)?.report_id ?: ""
                }
            }
            // If no item anywhere is checked, reportId stays empty, so a toast asks for a choice
            // and nothing is sent.
            if (reportId.isEmpty()) {
                ToastUtils.show("请选择一项")
                return@setOnClickListener
            }
            p?.getReportAct(this, true, reportId, video_id)
        }
    }

    override fun createP(): ReportPresenter = ReportPresenter()

    override fun getReportListSuccess(bean: ReportListBean) {
        this.bean = bean
        findViewById<RecyclerView>(R.id.rv).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv).setHasFixedSize(true)
        adapter = ReportAdapter(bean.list) { report_id ->
            bean.list?.flatMap { it?.data_list ?: mutableListOf() }?.forEach {
                it.isCheck = it.report_id == report_id
            }
            // A full refresh is used because items in any group may have changed.
            adapter?.notifyDataSetChanged()
        }
        findViewById<RecyclerView>(R.id.rv).adapter = adapter
    }

    override fun getReportListFail() {

    }

    override fun getReportActSuccess(bean: BaseBean) {
        // Only a successful report closes the screen; the failure callback leaves it open.
        finish()
    }

    override fun getReportActFail() {

    }

    companion object {
        private const val TAG_VIDEO_ID = "video_id"

        @JvmStatic
        fun start(context: Context, video_id: String) {
            val intent = Intent(context, ReportActivity::class.java)
            intent.putExtra(TAG_VIDEO_ID, video_id)
            context.startActivity(intent)
        }
    }
}
