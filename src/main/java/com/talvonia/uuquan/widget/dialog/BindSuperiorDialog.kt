/*
 * Shows a centered dialog for binding, confirming or changing a superior's invite code, with its
 * layout chosen at creation by the state argument and the bean. In the default flow the confirm
 * button reads the trimmed code from the text field and passes it to confirmListener. State "2"
 * instead calls update, which turns the field into a read-only summary and rewires confirm to
 * updateListener. Both click paths read their callback at click time, so setConfirmListener can be
 * called after the view is built.
 */
package com.talvonia.uuquan.widget.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.talvonia.uuquan.R
import com.talvonia.uuquan.module.mine.entity.CheckBindSuperiorBean
import com.talvonia.uuquan.utils.ToastUtils
import com.talvonia.uuquan.utils.UIHelper

/**
 *  绑定上级对话框
 */
class BindSuperiorDialog(private val bean: CheckBindSuperiorBean? = null, private var state:String = "1"):BaseDialogFragment(), View.OnClickListener {

    private lateinit var mView : View

    /**
     * Called from onClick with the trimmed typed code; once update has replaced the confirm
     * handler it is no longer reached.
     */
    private var confirmListener:((String)->Unit)?=null

    /**
     * Called by the confirm handler that update installs, with the code captured when update ran;
     * it is public, so it can also be assigned directly.
     */
    var updateListener:((String)->Unit)? = null

    override fun onStart() {
        super.onStart()
        mWindow?.attributes?.run {
            gravity = Gravity.CENTER
            dimAmount = .5f
            // Integer math multiplies before dividing, so on a 1080-pixel-wide display the dialog
            // is 1080*9/10 = 972 pixels wide.
            width = UIHelper.getDisplayWidth()*9/10
        }
        mWindow?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mView = inflater.inflate(R.layout.fragment_bind_superior_dialog,container,false)
        initListener()

        // With a null bean no branch runs, so even states "2" and "3" keep the plain input layout;
        // state "1" never changes it.
        bean?.run {
            when(state){
                "1" ->{
                }

                "2" ->{
                    update(bean)
                }

                "3" ->{
                    mView.findViewById<TextView>(R.id.tv_title).text = "更换邀请人"
                    mView.findViewById<TextView>(R.id.tv_confirm).text = "确认修改"
                    mView.findViewById<TextView>(R.id.tv_invite).text = "当前邀请人：$superior_name-$superior_user_code"
                    mView.findViewById<TextView>(R.id.tv_invite).visibility = View.VISIBLE
                }
            }
        }

        return mView
    }

    private fun initListener(){
        mView.findViewById<ImageView>(R.id.iv_close).setOnClickListener(this)
        mView.findViewById<TextView>(R.id.tv_cancel).setOnClickListener(this)
        mView.findViewById<TextView>(R.id.tv_confirm).setOnClickListener(this)
    }

    fun setConfirmListener(confirmListener: ((String)->Unit)?,updateListener: ((String)->Unit)?){
        this.confirmListener = confirmListener
        this.updateListener = updateListener
    }

    /**
     * Touches mView, so it can only run after onCreateView; an earlier call throws because mView
     * is lateinit.
     */
    fun update(data: CheckBindSuperiorBean?){
        mView.findViewById<TextView>(R.id.tv_title).text = "确认邀请人"
        mView.findViewById<TextView>(R.id.tv_confirm).text = "确认"
        // Opened straight in state "2" the field is still empty, so the bean's own code is used.
        val superiorUserCode = mView.findViewById<EditText>(R.id.et_content).text.toString().trim()
            .ifEmpty { data?.superior_user_code ?: "" }
        mView.findViewById<TextView>(R.id.tv_confirm).setOnClickListener { updateListener ?. invoke(superiorUserCode) }
        // The code is read above before this line overwrites the field; in the reverse order the
        // captured code would be this summary text.
        mView.findViewById<EditText>(R.id.et_content).setText("上级邀请人：${data?.superior_name}\n邀请码：${data?.superior_user_code}")
        // With the field disabled and cancel hidden, confirm and the close icon are the only
        // remaining actions.
        mView.findViewById<EditText>(R.id.et_content).isEnabled = false
        mView.findViewById<TextView>(R.id.tv_cancel).visibility = View.GONE
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.iv_close,R.id.tv_cancel ->{
                dismiss()
            }

            R.id.tv_confirm ->{
                val superiorUserCode = mView.findViewById<EditText>(R.id.et_content).text.toString().trim()
                // The check runs after trim, so a field holding only spaces is rejected too.
                if(TextUtils.isEmpty(superiorUserCode)){
                    ToastUtils.show("请输入需要绑定的上级邀请码")
                }else{
                    confirmListener?.invoke(superiorUserCode)
                    // The dialog is not dismissed here, so the caller decides when to close it
                    // after handling the code.
                    hideSoftInput()
                }
            }
        }
    }

}
