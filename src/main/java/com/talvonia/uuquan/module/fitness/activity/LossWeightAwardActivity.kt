/*
 * Shows one award list for a weight-loss entry, chosen by the lossweight string passed in through
 * start. getIntentData reads that string, and getData requests every list at once. The success
 * callback then picks a single inner list by offsetting the number.
 */
package com.talvonia.uuquan.module.fitness.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talvonia.uuquan.R
import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.module.fitness.adapter.LossWeightAwardAdapter
import com.talvonia.uuquan.module.fitness.presenter.LossWeightAwardPresenter
import com.talvonia.uuquan.module.fitness.view.ILossWeightAwardView

class LossWeightAwardActivity : BaseActivity<LossWeightAwardPresenter>(),
    ILossWeightAwardView.ILossWeightAwardConView {

    /**
     * Defaults to an empty string when the extra is missing, and an empty string later fails the
     * toInt conversion.
     */
    private var lossweight: String = ""

    override fun initLayout() = R.layout.activity_loss_weight

    override fun initListener() {

    }

    override fun initUI() {
        findViewById<TextView>(R.id.tv_title).text = "参赛详情"
        findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(Color.WHITE)
    }

    override fun initData() {

    }

    override fun getIntentData(intent: Intent?) {
        if (intent != null) {
            lossweight = intent.getStringExtra("lossweight") ?: ""
        }
    }

    override fun getData() {
        p.getLossWeightAward2(this,true)
    }

    override fun createP(): LossWeightAwardPresenter? {
        return LossWeightAwardPresenter()
    }

    override fun getLossWeightAward2Success(data: List<List<String>>) {
        findViewById<RecyclerView>(R.id.rv).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv).setHasFixedSize(true)
         try {
             // The value is shifted down by 3 to index the outer list, so "3" selects data[0] and
             // "5" selects data[2]. A non-numeric string or an index outside the list throws; the
             // exception is caught below and the list is left without an adapter.
             val list = data[lossweight.toInt() - 3]
             val adapter = LossWeightAwardAdapter(list)
             adapter.animationEnable = true
             findViewById<RecyclerView>(R.id.rv).adapter = adapter
             adapter.setEmptyView(R.layout.layout_empty_view_v2)
         }catch (e:Exception){
             e.printStackTrace()
         }
    }

    override fun getLossWeightAward2Fail() {

    }

    companion object {
        @JvmStatic
        fun start(context: Context, lossweight: String) {
            val intent = Intent(context, LossWeightAwardActivity::class.java)
            intent.putExtra("lossweight", lossweight)
            context.startActivity(intent)
        }
    }
}
