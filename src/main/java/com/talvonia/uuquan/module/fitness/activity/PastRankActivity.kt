/*
 * Shows a past-ranking screen: a linear RecyclerView whose one top_view row carries the latest
 * PastRankBean returned by PastRankPresenter. getData asks the presenter for the history using the
 * signup field, and a success rebuilds the rows and the adapter. The adapter's callback hands back
 * a value that is used to request the history again. That result returns through
 * getRankingHistoryListSuccess, so every reload follows the same rebuild path.
 */
package com.talvonia.uuquan.module.fitness.activity

import android.content.Context
import android.content.Intent

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.talvonia.uuquan.R
import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.module.fitness.adapter.PastRankAdapter
import com.talvonia.uuquan.module.fitness.adapter.PastRankMultiItem
import com.talvonia.uuquan.module.fitness.entity.PastRankBean
import com.talvonia.uuquan.module.fitness.presenter.PastRankPresenter
import com.talvonia.uuquan.module.fitness.view.IPastRankView

import kotlinx.android.synthetic.main.activity_past_rank.*

/**
 * 过往排行
 */
class PastRankActivity : BaseActivity<PastRankPresenter>(), IPastRankView.IPastRankConView {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // The Intent carries no extras, so the screen always opens with the signup value the
            // field starts with.
            context.startActivity(Intent(context, PastRankActivity::class.java))
        }
    }

    // Used only by the first request in getData. Nothing in this class reassigns it; later
    // requests take their value from the adapter callback instead.
    private var signup: String = ""

    private lateinit var adapter: PastRankAdapter

    private val items = mutableListOf<PastRankMultiItem>()

    override fun initImmersionBar() {
        setTransparentBar(true)
    }

    override fun initUI() {
        iv_back.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_arrow_white))
    }

    override fun initData() {
        rv.layoutManager = LinearLayoutManager(this)
        // Tells RecyclerView that adapter changes never resize the list view itself, so swapping
        // adapters doesn't trigger a fresh layout of its bounds.
        rv.setHasFixedSize(true)
    }

    override fun getData() {
        // p is a mutable property and can't be smart-cast, hence the null check followed by !!.
        // With no presenter, nothing is requested and the list stays empty.
        if (p != null)
            p!!.getRankingHistoryList(this, true, signup)
    }

    override fun createP(): PastRankPresenter {
        return PastRankPresenter()
    }

    override fun initLayout(): Int {
        return R.layout.activity_past_rank
    }

    override fun initListener() {
        iv_back.setOnClickListener { finish() }
    }

    // Every success discards the previous rows and adapter, so the list always holds exactly one
    // top_view row built from the latest result.
    override fun getRankingHistoryListSuccess(bean: PastRankBean) {
        items.clear()
        val multiItem = PastRankMultiItem(PastRankMultiItem.top_view)
        multiItem.bean = bean
        items.add(multiItem)

        // The lambda receives a value from PastRankAdapter and requests that history. Its success
        // runs this method again, which replaces both the rows and this adapter.
        adapter = PastRankAdapter(items) {
            if (p != null)
                p!!.getRankingHistoryList(this, true, it)
        }

        rv.adapter = adapter
    }

    override fun getRankingHistoryListFail() {
    }
}
