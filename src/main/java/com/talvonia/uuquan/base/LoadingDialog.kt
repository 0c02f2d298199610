/*
 * Shows a centered dialog with a looping Lottie loading animation and optional text, whose
 * cancelability is set through the constructor. show starts the animation and dismiss cancels it.
 * The back key is passed to the host Activity.
 */
package com.talvonia.uuquan.base

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.talvonia.uuquan.R

class LoadingDialog @JvmOverloads constructor(
    private val mContext: Context,
    private var isCanClose: Boolean = true,
    var status: String = "",
    private var content: String = ""
) : Dialog(mContext, R.style.LoadingDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.global_dialog_loading)
        val lp = window?.attributes
        if (lp != null) {
            lp.gravity = Gravity.CENTER
        }

        setCancelable(isCanClose)
        // With empty content the layout's own default text stays.
        if (!TextUtils.isEmpty(content)) {
            val tvContent = findViewById<TextView>(R.id.tv_content)
            tvContent?.text = content
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back is consumed here, so the dialog's own back handling never runs. Only an Activity
        // context gets onBackPressed, and any other context ignores the key.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mContext is Activity) {
                mContext.onBackPressed()
            }
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    override fun show() {
        // super.show must come first, because onCreate and setContentView run during the first
        // show, so the animation view only exists afterwards.
        super.show()
        val animationView = findViewById<LottieAnimationView>(R.id.animation_view)
        animationView?.setAnimation("loading.json")
        findViewById<LottieAnimationView>(R.id.animation_view)?.loop(true)
        findViewById<LottieAnimationView>(R.id.animation_view)?.playAnimation()
    }

    override fun dismiss() {
        // Stops the looping animation so it does not keep running while the dialog is hidden.
        super.dismiss()
        val animationView = findViewById<LottieAnimationView>(R.id.animation_view)
        animationView?.cancelAnimation()
    }
}
