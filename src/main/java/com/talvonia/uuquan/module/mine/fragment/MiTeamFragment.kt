/*
 * Two presenter calls fill the screen: getData feeds the header texts, the head grid and up to
 * three team sections, and getGiftData feeds up to two gift sections. Each callback writes only
 * its own list and then rebuilds the order list as team sections followed by gift sections.
 * Because of that, the answer that arrives second still shows both. A pull to refresh repeats both
 * calls with isShow false, and only the team callbacks end the refresh animation.
 */
package com.talvonia.uuquan.module.mine.fragment

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.talvonia.uuquan.R
import com.talvonia.uuquan.base.BaseFragment
import com.talvonia.uuquan.module.mine.adapter.MiTeamAdapter
import com.talvonia.uuquan.module.mine.adapter.MiTeamHeadGridAdapter
import com.talvonia.uuquan.module.mine.entity.MiTeamDataBean
import com.talvonia.uuquan.module.mine.entity.MiTeamGiftBean
import com.talvonia.uuquan.module.mine.entity.MiTeamHeadGridInfo
import com.talvonia.uuquan.module.mine.presenter.MiTeamPresenter
import com.talvonia.uuquan.module.mine.view.IMiTeamView
import kotlinx.android.synthetic.main.fragment_mi_team.*

/**
 * "Mine" tab of MiTeamActivity: the member's team figures, a head grid and the order sections
 * (team orders from api/mt/my, gift orders from api/gift/my). Each section opens its order screen
 * through MiTeamAdapter.
 */
class MiTeamFragment : BaseFragment<MiTeamPresenter>(), IMiTeamView.IMiTeamConView {

    // headItems is the head adapter's backing list; each team answer clears and refills it in
    // place.
    private val headItems: MutableList<MiTeamHeadGridInfo> = mutableListOf()
    // The team and gift sections are kept apart so each answer replaces only its own entries;
    // showSections joins them in team-then-gift order.
    private val teamSections: MutableList<MiTeamDataBean.MtBean.OrderBean> = mutableListOf()
    private val giftSections: MutableList<MiTeamDataBean.MtBean.OrderBean> = mutableListOf()
    private var headAdapter: MiTeamHeadGridAdapter? = null
    private var mAdapter: MiTeamAdapter? = null

    override fun getLayoutId(): Int = R.layout.fragment_mi_team

    override fun createP(): MiTeamPresenter = MiTeamPresenter()

    override fun initUI() {
        rv_head.layoutManager = GridLayoutManager(mActivity, 4)
        headAdapter = MiTeamHeadGridAdapter(R.layout.item_grid_mi_team_head, headItems)
        rv_head.adapter = headAdapter
        rv.layoutManager = LinearLayoutManager(mActivity)
        mAdapter = MiTeamAdapter(R.layout.item_mi_team, mutableListOf())
        rv.adapter = mAdapter
        // Only pull to refresh is enabled, since the screen has no paging.
        srl.setEnableLoadMore(false)
    }

    override fun initData() {
        refresh(true)
    }

    private fun refresh(isShow: Boolean) {
        p?.getData(mActivity, isShow)
        p?.getGiftData()
    }

    override fun initListener() {
        srl.setOnRefreshListener { refresh(false) }
    }

    override fun getDataSuccess(miTeamDataBean: MiTeamDataBean?) {
        srl.finishRefresh()
        // A null body stops here after the refresh ends, which leaves the previous texts and
        // sections on screen.
        val bean = miTeamDataBean ?: return
        tv_nickname.text = bean.nickname
        tv_levelname.text = bean.levelname
        // Nulls become empty text, so a money of "12" with a null unit shows "12" rather than
        // "12null".
        tv_mt_money.text = "${bean.mt_money ?: ""}${bean.mt_money_unit ?: ""}"
        tv_mt_code.text = "${bean.mt_code_label ?: ""}${bean.mt_code ?: ""}"
        tv_mt_total_num.text = bean.mt_total_num
        tv_mtstock.text = bean.mtstock
        tv_tips.text = bean.tips
        headItems.clear()
        // Grid cells get only a title, with no icon and no tip mark taken from this data.
        bean.mt?.header_title?.forEach { headItems.add(MiTeamHeadGridInfo(it.title, null, false)) }
        headAdapter?.setList(headItems)
        // Sections missing from the answer are skipped, so the list can hold zero to three team
        // entries.
        teamSections.clear()
        bean.mt?.let { mt ->
            // The names are the section keys MiTeamAdapter routes on.
            mt.order?.let { it.name = "order"; teamSections.add(it) }
            mt.myunorder?.let { it.name = "myunorder"; teamSections.add(it) }
            mt.upunorder?.let { it.name = "upunorder"; teamSections.add(it) }
        }
        showSections()
    }

    override fun getDataFailed() {
        srl.finishRefresh()
    }

    override fun getGiftDataSuccess(giftBean: MiTeamGiftBean?) {
        giftSections.clear()
        // A null gift answer leaves giftSections empty, so the following showSections drops the
        // gift entries from the list.
        giftBean?.giftorder?.let { gift ->
            gift.myorder?.let { it.name = "myorder"; giftSections.add(it) }
            gift.uporder?.let { it.name = "uporder"; giftSections.add(it) }
        }
        showSections()
    }

    // A gift failure keeps the gift sections from the last answer.
    override fun getGiftDataFailed() {
    }

    private fun showSections() {
        // The + builds a new list, so the adapter is never given teamSections or giftSections
        // themselves.
        mAdapter?.setList(teamSections + giftSections)
    }
}
