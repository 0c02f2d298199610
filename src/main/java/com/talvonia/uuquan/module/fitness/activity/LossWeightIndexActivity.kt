/*
 * Shows the daily check-in screen of a weight-loss contest: a two-row RecyclerView whose rows both
 * carry one LossWeightIndexBean loaded through the presenter for a yyyyMMdd date. The date starts
 * as yesterday in getData and changes when the adapter's date callback fires. Both paths store it
 * in mDate, so a PunchClockEvent reporting "success" reloads the same day. Each successful load
 * rebuilds items and stamps the display date from showDate onto the bean. A second adapter
 * callback opens an end-of-activity dialog; its confirm button posts the end log, and that result
 * is passed back into the same dialog.
 */
package com.talvonia.uuquan.module.fitness.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.talvonia.uuquan.R
import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.event.PunchClockEvent
import com.talvonia.uuquan.module.fitness.adapter.LossWeightIndexAdapter
import com.talvonia.uuquan.module.fitness.adapter.LossWeightIndexMultiItem
import com.talvonia.uuquan.module.fitness.entity.ActivityEndBean
import com.talvonia.uuquan.module.fitness.entity.EndLogBean
import com.talvonia.uuquan.module.fitness.entity.LossWeightIndexBean
import com.talvonia.uuquan.module.fitness.presenter.LossWeightIndexPresenter
import com.talvonia.uuquan.module.fitness.view.ILossWeightIndexView
import com.talvonia.uuquan.utils.ApplicationHelper
import com.talvonia.uuquan.utils.DateUtils
import com.talvonia.uuquan.utils.FormatUtils
import com.talvonia.uuquan.widget.dialog.ActivityEndDialog
import kotlinx.android.synthetic.main.activity_loss_weight_index.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.text.SimpleDateFormat
import java.util.Calendar

class LossWeightIndexActivity : BaseActivity<LossWeightIndexPresenter>(),
    ILossWeightIndexView.ILossWeightIndexConView {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            val starter = Intent(context, LossWeightIndexActivity::class.java)
            context.startActivity(starter)
        }
    }

    /**
     * Backing list shared with the adapter. It always holds two rows of types 0 and 1:
     * placeholders with no bean at first, then both pointing at the latest bean.
     */
    private val items = mutableListOf<LossWeightIndexMultiItem>()
    private var adapter: LossWeightIndexAdapter? = null
    private var dialog: ActivityEndDialog? = null
    /**
     * Date of the current request in yyyyMMdd form; it is empty until getData runs or a date is
     * picked.
     */
    private var mDate = ""
    private val outFormatter = SimpleDateFormat("yyyyMMdd")

    override fun initLayout() = R.layout.activity_loss_weight_index

    /**
     * Reloads the current mDate with false as the second argument, the value used for every reload
     * except the first, so a successful check-in refreshes this list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPunchClockEvent(event: PunchClockEvent) {
        if(event.message == "success")
            p.getLossWeightIndex(this,false,mDate)
    }

    override fun initUI() {
        tv_title.text = "UU减肥大赛打卡"
        tv_title.setTextColor(Color.WHITE)
        iv_back.setImageDrawable(ContextCompat.getDrawable(this,R.mipmap.ic_arrow_white))
    }

    override fun initImmersionBar() {
        setTransparentBar(true)
    }

    override fun initData() {
        rv.layoutManager = LinearLayoutManager(this)
        // Placeholder rows with a null bean, so both row types exist before the first response
        // arrives.
        addItem(0)
        addItem(1)
        adapter = LossWeightIndexAdapter(items,
            {
                // showDate is set before the request, so getLossWeightIndexSuccess stamps the
                // picked date onto the response.
                showDate = DateUtils.formatCommonDate(it)
                mDate  = outFormatter.format(it)
                p.getLossWeightIndex(this,false,mDate)
        },{
            p.getEndLogInfo(this,true)
        })
        rv.adapter = adapter
    }

    private fun addItem(itemType: Int, data: LossWeightIndexBean? = null) {
        val item = LossWeightIndexMultiItem(itemType)
        item.bean = data
        items.add(item)
    }

    override fun getData() {
        val calendar = Calendar.getInstance()
        // Steps back one day from now, so the first request is for yesterday.
        calendar.add(Calendar.DATE,-1)
        mDate  = outFormatter.format(calendar.time)
        p.getLossWeightIndex(this,true,mDate)
    }

    override fun initListener() {
        iv_back.setOnClickListener { finish() }
        val statusHeight = ApplicationHelper.getInstance().actionBarSize + ImmersionBar.getStatusBarHeight(this)
        rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private var totalDy = 0
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Running scroll offset: the sum of every dy delta since this listener was
                // attached.
                totalDy = totalDy + dy
                if (totalDy <= statusHeight) {
                    // Fraction of the fade. With statusHeight 200 and totalDy 50, alp is 0.25 and
                    // aph is 63, so the white toolbar is about a quarter opaque.
                    val alp = totalDy.toFloat() / statusHeight.toFloat()
                    val aph = (alp * 255).toInt()
                    toolbar.setBackgroundColor(ColorUtils.setAlphaComponent(ContextCompat.getColor(this@LossWeightIndexActivity,R.color.white), aph))
                    if (totalDy == 0) {
                        tv_title.setTextColor(Color.WHITE)
                        iv_back.setImageDrawable(resources.getDrawable(R.mipmap.ic_arrow_white))
                    }
                } else {
                    // Once past the fade range, the toolbar is solid white with a dark title and a
                    // dark back arrow.
                    toolbar.setBackgroundColor(ContextCompat.getColor(this@LossWeightIndexActivity,R.color.white))
                    tv_title.setTextColor(ContextCompat.getColor(this@LossWeightIndexActivity,R.color.c_333))
                    iv_back.setImageDrawable(resources.getDrawable(R.mipmap.ic_arrow))
                }
            }
        })
    }

    override fun createP() = LossWeightIndexPresenter()

    override fun getLossWeightIndexSuccess(data: LossWeightIndexBean) {
        data.setmChoiceDate(showDate)
        items.clear()
        addItem(0, data)
        addItem(1, data)
        // items is cleared and refilled in place; it is the same list instance given to the
        // adapter constructor.
        adapter?.setList(items)
    }

    override fun getLossWeightIndexFailed() {
    }

    /**
     * Display form of the selected date. It defaults to yesterday, matching the date getData
     * requests.
     */
    private var showDate = FormatUtils.getYesterday()
    override fun getEndLogInfoSuccess(data: ActivityEndBean) {
        // Kept in a field so getEndLogSuccess can deliver its result to the dialog that is open.
        dialog = ActivityEndDialog.newInstance(data)
        dialog?.setConfirmListener {
            // Posts the end log for the returned activity id; the outcome arrives in
            // getEndLogSuccess.
            p.getEndLog(this,true,data.id)
        }
        dialog?.show(supportFragmentManager, "ActivityEndDialog")
    }

    override fun getEndLogInfoFailed() {
    }

    override fun getEndLogSuccess(data: EndLogBean) {
        dialog?.setEndLogSuccess(data)
    }

    override fun getEndLogFailed() {
    }
}
