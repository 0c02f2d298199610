/*
 * Shows a full-width bottom sheet for writing a comment, or a reply to a parent item, prefilled
 * with a draft that is passed in. Send URL-encodes the text and hands it, with parent_id, to the
 * getVesioContent callback. That callback answers through the listener: onSuccess clears the field
 * and dismisses, while onFail leaves everything as it is. Closing by the back key or by a touch
 * does not clear the text. When the fragment is destroyed, whatever remains in the field is posted
 * as a CommentEvent: an empty string after a successful send, otherwise the unsent draft.
 */
package com.talvonia.uuquan.widget.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import com.talvonia.uuquan.R
import com.talvonia.uuquan.event.CommentEvent
import com.talvonia.uuquan.utils.StringUtils
import com.talvonia.uuquan.utils.ToastUtils
import com.talvonia.uuquan.utils.UIHelper

import org.greenrobot.eventbus.EventBus

/**
 * mComment is the draft shown on open and is overwritten on send and again on destroy; nickname
 * only shapes the hint.
 */
class CommentDialog(private val parent_id:String, private val getVesioContent:(String, String, UUGoodGoodsDialog.OnGetVesioContentListener)->Unit, private var mComment: String, private val nickname: String? = "") :BaseDialogFragment(),View.OnClickListener,DialogInterface.OnKeyListener{

    private lateinit var mView : View

    override fun onStart() {
        super.onStart()
        mWindow?.attributes?.run {
            gravity = Gravity.BOTTOM
            dimAmount = .5f
            width = UIHelper.getDisplayWidth()
        }
        mWindow?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate because DialogFragment applies the style when it builds the dialog,
        // which happens later.
        setStyle(STYLE_NO_TITLE,R.style.BottomDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSoftInputListener()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mView  = inflater.inflate(R.layout.fragment_comment_dialog,container,false)
        initData()
        initListener()
        return mView
    }

    private fun initData(){
        // Focus is requested so the user can type without tapping the field first.
        mView.findViewById<EditText>(R.id.et_comment).apply {
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
        }

        // TextUtils.isEmpty treats both null and the "" default as empty, so only a real nickname
        // gives a reply hint; for example, "A" yields 回复A：说点什么...
        if(!TextUtils.isEmpty(nickname)){
            mView.findViewById<EditText>(R.id.et_comment).hint = "回复$nickname：说点什么..."
        }else{
            mView.findViewById<EditText>(R.id.et_comment).hint = "说点什么..."
        }
        mView.findViewById<EditText>(R.id.et_comment).setText(mComment)
        // Places the cursor after the draft, for example at 5 for a five-character draft, so new
        // text is appended.
        mView.findViewById<EditText>(R.id.et_comment).setSelection(mComment.length)
    }

    private fun initListener(){
        mView.findViewById<TextView>(R.id.tv_send).setOnClickListener(this)
        // Listens on the dialog itself; if dialog is null at this point, no key listener is set.
        dialog?.setOnKeyListener(this)
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.tv_send ->{
                mComment = mView.findViewById<EditText>(R.id.et_comment).text.toString()
                // Only a truly empty field is rejected; unlike BindSuperiorDialog there is no
                // trim, so text of only spaces is sent.
                if(TextUtils.isEmpty(mComment)){
                    ToastUtils.showCenter("内容不能为空")
                }else{
                    // Only the encoded string goes to the callback; mComment keeps the raw text.
                    val str = StringUtils.toURLEncoded(mComment)
                    getVesioContent.invoke(parent_id,str,object : UUGoodGoodsDialog.OnGetVesioContentListener{
                        override fun onSuccess() {
                            // Clearing before dismiss means onDestroy posts an empty string rather
                            // than the sent text.
                            mComment = ""
                            mView.findViewById<EditText>(R.id.et_comment).setText(mComment)
                            dismiss()
                        }
                        // On failure the dialog stays open with its text, so the user can send
                        // again.
                        override fun onFail() {
                        }
                    })
                }
            }
        }
    }

    override fun setSoftInputListener() {
        // The listener sits on the decor view, so it sees presses that reach the decor view
        // itself.
        dialog?.window?.decorView?.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                val imm = mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                when (event.action) {
                    //按下事件
                    MotionEvent.ACTION_DOWN -> {
                        //隐藏软键盘
                        imm.hideSoftInputFromWindow(dialog?.currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                        // A single press is enough to close; the dismissal leads to onDestroy,
                        // which posts the current draft.
                        dismiss()
                    }

                    //抬起事件
                    MotionEvent.ACTION_UP -> {
                        //执行Touch事件
                        v.performClick()
                    }
                }
                // Returning false lets the event carry on to the view's own touch handling.
                return false
            }
        })
    }

    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        // Back dismisses and returns true so the dialog's default back handling does not also run;
        // every other key returns false and is handled normally.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss()
            return true
        }
        return false
    }

    override fun onDestroy() {
        // Reads the field one last time, so the CommentEvent carries the unsent draft, or the
        // empty string left by onSuccess.
        mComment = mView.findViewById<EditText>(R.id.et_comment).text.toString()
        EventBus.getDefault().post(CommentEvent(mComment,parent_id))
        super.onDestroy()
    }

}
