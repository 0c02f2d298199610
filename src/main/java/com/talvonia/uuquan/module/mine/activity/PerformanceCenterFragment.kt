/*
 * Shows one level's rows in a RecyclerView. getInstance stores the level list as a JSON string in
 * the fragment arguments. initData parses that string back into an array, copies it into an
 * ArrayList and hands it to PerformanceCenterAdapter. The adapter also gets a header row and an
 * empty view. The fragment has no presenter and loads nothing itself.
 */
package com.talvonia.uuquan.module.mine.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.talvonia.uuquan.R
import com.talvonia.uuquan.base.BaseFragment
import com.talvonia.uuquan.base.mvp.IBasePresenter
import com.talvonia.uuquan.module.mine.adapter.PerformanceCenterAdapter
import com.talvonia.uuquan.module.mine.entity.PerformanceCenterBean
import kotlinx.android.synthetic.main.fragment_performance_center.*

class PerformanceCenterFragment : BaseFragment<IBasePresenter<*>>() {

    companion object {

        const val TAG_LEVEL_BEAN = "tag_level_bean"

        fun getInstance(levelBean: List<PerformanceCenterBean.SubListBean.LevelBean>): PerformanceCenterFragment {
            val instance: PerformanceCenterFragment = PerformanceCenterFragment()
            val bundle: Bundle = Bundle()
            // A list of beans cannot go into a Bundle directly, so it is stored as JSON text.
            // Fragment arguments are kept when the system recreates the fragment.
            bundle.putString(TAG_LEVEL_BEAN, GsonBuilder().create().toJson(levelBean))
            instance.arguments = bundle
            return instance
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_performance_center
    }

    override fun initUI() {

    }

    override fun initData() {
        val json = arguments?.getString(TAG_LEVEL_BEAN)

        // Parses into an array type because that type is known at runtime, unlike a generic List.
        val list: Array<PerformanceCenterBean.SubListBean.LevelBean> = Gson().fromJson<Array<PerformanceCenterBean.SubListBean.LevelBean>>(json, Array<PerformanceCenterBean.SubListBean.LevelBean>::class.java)


        var layoutManager = LinearLayoutManager(mActivity)
        rv.layoutManager = layoutManager

        val listTmp = ArrayList<PerformanceCenterBean.SubListBean.LevelBean>()

        // Copies the rows in their original order into the mutable list the adapter receives.
        list.forEach { bean ->
            listTmp.add(bean)
        }

        var adapter = PerformanceCenterAdapter(R.layout.item_performance_center, listTmp)

        // The header reuses the item layout and sits above the data rows. The parent is used only
        // for layout params, and attachToRoot is false so that the adapter can add the view.
        val inflate: View = LayoutInflater.from(mActivity).inflate(R.layout.item_performance_center, contentLayout as ViewGroup?, false)
        adapter.addHeaderView(inflate)

        rv.adapter = adapter
        // Gives the adapter a layout for the case where there are no rows.
        adapter.setEmptyView(R.layout.layout_empty_view_v2)

    }

    override fun createP(): IBasePresenter<*>? {
        // With no presenter, the rows come only from the arguments.
        return null
    }

    override fun initListener() {
    }

}
