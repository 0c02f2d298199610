/*
 * Shows a centered, dimmed agreement dialog that cannot be cancelled by the back key or an outside
 * tap, and hands the agree action back to the caller. onCreateView inflates the layout, fills in
 * the title, button label and a vertical list, then wires the close and agree views to onClick.
 * onStart sizes and dims the window after it exists. Close dismisses the dialog directly. Agree
 * only invokes mAgreeClick, so the caller decides whether the dialog goes away.
 */
package com.talvonia.uuquan.widget.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.talvonia.uuquan.R
import com.talvonia.uuquan.utils.UIHelper
import kotlinx.android.synthetic.main.fragment_uu_notice_dialog.view.*

class MyFineNoticeDialog(val mAgreeClick: (Dialog?) -> Unit) : BaseDialogFragment(), View.OnClickListener {

    // Assigned in onCreateView, and initListener and onClick read it, so neither may run before
    // the layout is inflated.
    private lateinit var mView: View

    override fun onStart() {
        super.onStart()
        mWindow?.attributes?.let {
            it.gravity = Gravity.CENTER
            it.dimAmount = 0.5f
            // Uses integer math for 90% of the display width, for example 1080 px gives 1080 * 9 /
            // 10 = 972 px.
            it.width = UIHelper.getDisplayWidth() * 9 / 10
        }
        mWindow?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        // Set on the Dialog each time the fragment starts, so only iv_close or the caller's
        // callback can close the dialog.
        dialog?.setCancelable(false)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        mView = inflater.inflate(R.layout.fragment_uu_notice_dialog, container, false)
        mView.tv_title.text = "《示例平台小视频服务协议》"
        mView.tv_agree.text = "已阅读，同意协议条款"
        mView.rv.layoutManager = LinearLayoutManager(mContext)
        // The whole agreement is shown as a single list item
        val data = mutableListOf<String>().apply {
            add("1、用户在此明确陈述并保证所有上传到示例平台上的内容，拥有或取得了所有必要的权利并承担全部法律责任，其中包括但不限于：有权被合法授权使用或可合法授权示例平台使用所有与上传内容有关的所有专利、商标、商业秘密、版权、表演者权及其他私有权利。\n" +
                    "2、对所有上传到示例平台的内容，除另行约定外，用户同意授予示例平台享有全球范围内的免费、不可撤销的、无限期的、并且可转让的独家使用许可；示例平台有权视情况展示、散布及推广前述内容，有权对前述内容进行任何形式的复制、修改、出版、发现及其他方式使用或者授权第三方进行复制、修改、出版、发现及其他方式使用。\n" +
                    "3、示例平台并不担保所有上传视频内容能过通过示例平台服务或者任何互联网传播途径为其他用户所获取、浏览。示例平台保留根据国家法律、法规要求对上载、传播的节目进行不定时抽查的权利，并有权在不事先通知的情况下移除或断开链接违法、侵权的作品。此款的规定并不排除您对上传内容的版权担保，并非表明示例平台有责任及能力判断您上传作品的版权归宿。示例平台不对用户所发布信息的删除或储存失败承担责任，示例平台有权利判断用户行为是否符合示例平台服务条款相关规定并依照该规定终止用户使用的权利。\n" +
                    "4、示例平台特此提醒您在使用服务时可能接触到令人不快、不适当或令人厌恶的内容，您在此同意放弃由此而产生的针对示例平台的任何追索权。但示例平台有权依法停止传输任何前述内容并采取相应行动，包括但不限于暂停您使用示例平台服务的全部或部分，保存有关记录，并向有关部门报告。\n" +
                    "5、用户行为须严守规范。不得使用示例平台提供的服务进行任何非法、淫秽、色情及其他违反公共秩序的活动，包括但不限于非法传销、诈骗、侵权及反动活动等，示例平台有权依据自己的独立判断在不事先通知的情况下立即删除此类活动相关内容、停止从事此类活动的账号使用。\n" +
                    "6、除用户与示例平台另有约定外，您同意示例平台的服务仅供个人非商业性质的使用，不得对示例平台的任何部分或对其使用及获得进行复制、拷贝或利用示例平台服务进行调查、广告或者将示例平台服务用于其他任何商业目的，示例平台对特定服务另有使用指引或规则除外。未经示例平台书面同意，用户不得利用示例平台各项服务进行销售或其他商业用途。\n" +
                    "7、您同意无条件授权示例平台代表您向擅自发布您原创内容的第三方提出权利主张，代表您要求其停止侵权。")
        }
        // The adapter receives a one-element list, so the list shows the whole text as one
        // scrollable item.
        mView.rv.adapter = MyAdapter(data)
        initListener()
        return mView
    }

    private fun initListener() {
        mView.iv_close.setOnClickListener(this)
        mView.tv_agree.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_close -> {
                dismiss()
            }
            R.id.tv_agree -> {
                // Does not dismiss here. The callback receives the fragment's current dialog,
                // which can be null, and must close it itself if needed.
                mAgreeClick(dialog)
            }
        }
    }
}
