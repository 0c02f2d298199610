/*
 * Shows an activity-detail screen. getData asks the presenter to load with its loading dialog
 * turned on. getSuccess then turns the returned bean into RecyclerView rows in this order: a title
 * row, a video row, one Gif row per list entry and a second video row. The back press goes to the
 * Jzvd player first, and pausing the screen releases every video, so no player keeps running after
 * the screen is left. A failed load changes nothing on screen.
 */
package com.talvonia.uuquan.module.detail.activity

import android.content.Context
import android.content.Intent

import androidx.recyclerview.widget.LinearLayoutManager

import cn.jzvd.Jzvd

import com.talvonia.uuquan.R
import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.module.detail.adapter.HdDetailAdapter
import com.talvonia.uuquan.module.detail.entity.HdDetailBean
import com.talvonia.uuquan.module.detail.presenter.HdDetailPresenter
import com.talvonia.uuquan.module.detail.view.HdDetailMultipleItem
import com.talvonia.uuquan.module.detail.view.IHdDetailView
import kotlinx.android.synthetic.main.activity_hd_detail.*

class HdDetailActivity : BaseActivity<HdDetailPresenter>(), IHdDetailView.IHdDetailConView {
    // The adapter built in getSuccess is given this list. Each successful load adds rows to it and
    // never replaces the rows already there.
    private val multipleItems = ArrayList<HdDetailMultipleItem>()

    override fun createP(): HdDetailPresenter = HdDetailPresenter()

    override fun initUI() {
        tv_title.text = "活动详情"
    }

    override fun initLayout(): Int {
        return R.layout.activity_hd_detail
    }

    override fun initListener() {
    }

    override fun initData() {
    }

    override fun getData() {
        // true makes the presenter show a LoadingDialog during the request. If p is null, nothing
        // is loaded.
        p?.getData(this, true)
    }

    override fun onBackPressed() {
        // The player takes the press first, for example to leave fullscreen. If it handles the
        // press, the activity stays open.
        if (Jzvd.backPress()) {
            return
        }
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        // Stops and releases playback whenever the activity pauses.
        Jzvd.releaseAllVideos()
    }

    override fun getSuccess(data: HdDetailBean?) {
        // A null bean leaves the RecyclerView with no adapter, so not even the empty view appears.
        if (data != null) {
            var multipleItem = HdDetailMultipleItem(HdDetailMultipleItem.Title)
            multipleItem.title = data.title
            multipleItem.time = data.time
            multipleItems.add(multipleItem)

            var multipleItem1 = HdDetailMultipleItem(HdDetailMultipleItem.Video)
            multipleItem1.url = data.video
            multipleItems.add(multipleItem1)

            // Example: a list of 3 URLs gives 6 rows in total, in the order title, video, gif,
            // gif, gif, video.
            for (item in data.list) {
                var multipleItem2 = HdDetailMultipleItem(HdDetailMultipleItem.Gif)
                multipleItem2.url = item
                multipleItems.add(multipleItem2)
            }

            var multipleItem3 = HdDetailMultipleItem(HdDetailMultipleItem.Video)
            multipleItem3.url = data.video2
            multipleItems.add(multipleItem3)

            val adapter = HdDetailAdapter(multipleItems)
            adapter.animationEnable = true
            rv.layoutManager = LinearLayoutManager(this)
            rv.setHasFixedSize(true)
            // Keeps up to 200 off-screen rows bound, so video and gif rows are not rebound each
            // time they scroll back into view.
            rv.setItemViewCacheSize(200)
            rv.adapter = adapter
            // The adapter shows this layout only while the row list is empty.
            adapter.setEmptyView(R.layout.layout_empty_view_v2)
        }
    }

    override fun getFailed() {
    }

    companion object {
        /**
         * Opens the detail screen with no extras, because the data is fetched by getData and not
         * passed in.
         */
        @JvmStatic fun start(context: Context) {
            val intent = Intent(context, HdDetailActivity::class.java)
            context.startActivity(intent)
        }
    }
}
