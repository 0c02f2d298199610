/*
 * Base for the app's dialog fragments. It applies a no-title custom style, caches the dialog
 * window for subclasses and keeps the soft keyboard out of the way. onAttach stores the context
 * and builds a keyboard listener, which onDestroyView destroys. onStart exposes the window once
 * the dialog exists. Touching the window or dismissing the dialog hides the keyboard, and show
 * copes with being called again with the same tag.
 */
package com.talvonia.uuquan.widget.dialog

import android.content.Context
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.talvonia.uuquan.R
import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.utils.KeyboardChangeListener

open class BaseDialogFragment : DialogFragment() {
    /**
     * Created in onAttach from the host activity and released in onDestroyView.
     */
    var mKeyboardChangeListener: KeyboardChangeListener? = null
    lateinit var mContext: Context
    var mWindow: Window? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        // The host must be a BaseActivity, otherwise this cast throws ClassCastException.
        mKeyboardChangeListener = KeyboardChangeListener.create(mContext as BaseActivity<*>)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect if it runs before the dialog is built, and the dialog is
        // built after onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CustomDialog)
    }

    override fun onStart() {
        super.onStart()
        // This is set after super.onStart, so subclasses that call super.onStart first can adjust
        // mWindow's attributes.
        mWindow = dialog?.window
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSoftInputListener()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Flushing pending transactions lets findFragmentByTag see a fragment that was added just
        // before, so a second call re-shows it instead of adding a duplicate. An
        // IllegalStateException from super.show, for example after state is saved, is swallowed
        // and nothing is shown.
        manager.executePendingTransactions()

        val fragment = manager.findFragmentByTag(tag)
        if (fragment != null && fragment.isAdded) {
            manager.beginTransaction().show(fragment).commitAllowingStateLoss()
        } else {
            try {
                super.show(manager, tag)
            } catch (e: IllegalStateException) {
                // ignored
            }
        }
    }

    override fun dismiss() {
        // This runs before super.dismiss, while the dialog's focused view can still be found.
        hideSoftInput()
        super.dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mKeyboardChangeListener?.destroy()
    }

    fun hideSoftInput() {
        // Only a focused TextView, which includes EditText, triggers hiding.
        val focusView = dialog?.currentFocus
        if (focusView is TextView) {
            val inputMethodManager = mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(focusView.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    /**
     * The safe calls make this do nothing when there is no dialog or window. onTouch returns
     * false, so touches still reach the views.
     */
    open fun setSoftInputListener() {
        // hides the keyboard when the dialog's window is touched
        dialog?.window?.decorView?.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View, event: MotionEvent): Boolean {
                val manager = mContext.getSystemService(Context.INPUT_METHOD_SERVICE)
                        as InputMethodManager
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        manager.hideSoftInputFromWindow(dialog
                                ?.currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                    }
                    MotionEvent.ACTION_UP -> view.performClick()
                }
                return false
            }
        })
    }
}
