/*
 * Shows a contest sign-up form whose fields come from the presenter, checks the text fields,
 * uploads the chosen images and then submits every field value. getData asks the presenter for the
 * form, and getFitnessSignSuccess turns the response into adapter items: either the form or a
 * single success item. A button click validates the fields, collects the picked files and calls
 * upload. upload hands one multipart part per file to the presenter, and
 * uuHealthUploadImagesSuccess appends each returned URL to imgUrls. When the flow completes,
 * upload joins the URLs into the images field and sends the name/value map. Coroutines run in a
 * MainScope that onDestroy cancels.
 */
package com.talvonia.uuquan.module.fitness.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.EditText

import androidx.recyclerview.widget.LinearLayoutManager

import com.talvonia.uuquan.R
import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BaseBean
import com.talvonia.uuquan.base.LoadingDialog
import com.talvonia.uuquan.event.PunchClockEvent
import com.talvonia.uuquan.module.fitness.adapter.FitnessSignUpAdapter
import com.talvonia.uuquan.module.fitness.adapter.FitnessSignUpMultiItem
import com.talvonia.uuquan.module.fitness.entity.FitnessSignUpBean
import com.talvonia.uuquan.module.fitness.presenter.FitnessSignUpPresenter
import com.talvonia.uuquan.module.fitness.view.IFitnessSignUpView
import com.talvonia.uuquan.module.mine.entity.UploadImageBean
import com.talvonia.uuquan.utils.ListUtils
import com.talvonia.uuquan.utils.ToastUtils

import java.io.File

import kotlinx.android.synthetic.main.activity_sign_up.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.greenrobot.eventbus.EventBus

class FitnessSignUpActivity : BaseActivity<FitnessSignUpPresenter>(), IFitnessSignUpView.IFitnessSignUpConView,
    CoroutineScope by MainScope() {

    var adapter: FitnessSignUpAdapter? = null
    private val items: MutableList<FitnessSignUpMultiItem> = ArrayList()
    /**
     * The form field whose tpl is "images". While it is non-null, at least one picked file is
     * required, and its value becomes the joined upload URLs.
     */
    var imagesBean: FitnessSignUpBean.FormBean? = null
    /**
     * The same list object is handed to the images FormBean in getFitnessSignSuccess, so clearing
     * and refilling it here is visible through that bean.
     */
    val imgFiles: MutableList<File> = ArrayList()
    val imgUrls: MutableList<String> = ArrayList()
    /**
     * Set by each checked text field during a click. With no text fields it keeps its last value,
     * which starts as true.
     */
    private var verify = true
    private val loadingDialog: LoadingDialog by lazy {
        LoadingDialog(this, false)
    }
    /**
     * Field name to value, rebuilt on each upload. A repeated name keeps the value of the later
     * item.
     */
    val map: HashMap<String, String> = HashMap()

    override fun initLayout(): Int = R.layout.activity_sign_up

    override fun createP(): FitnessSignUpPresenter = FitnessSignUpPresenter()

    override fun initUI() {
        tv_title.text = "减肥大赛报名"
        toolbar.setBackgroundColor(-0x1)
    }

    override fun initData() {
        rv.layoutManager = LinearLayoutManager(this)
        rv.setHasFixedSize(true)
    }

    override fun getData() {
        p?.getFitnessSignData(this, true)
    }

    override fun initListener() {
        // Stops at the first empty text field, shows that field's placeholder and abandons the
        // whole click, so no upload starts.
        btn_punch_clock.setOnClickListener {
            adapter?.let {
                for ((i, item) in it.data.withIndex()) {
                    when (item.data?.tpl) {
                        "input", "select", "mobile" -> {
                            // If no EditText comes back for this row, the safe call skips the
                            // field without checking it.
                            val view = it.getViewByPosition(i, R.id.et)
                            (view as EditText?)?.let { et ->
                                val value = et.text.toString().trim { c -> c <= ' ' }
                                if (TextUtils.isEmpty(value)) {
                                    ToastUtils.showCenter(item.data?.placeholder)
                                    verify = false
                                    return@setOnClickListener
                                } else {
                                    // Select fields are only checked for non-empty text. Their
                                    // stored value is not replaced by the EditText contents.
                                    if ("select" != item.data?.tpl) item.data?.value = value
                                    verify = true
                                }
                            }
                        }
                    }
                }
                if (verify) {
                    val localMediaData = it.localMediaData
                    imgFiles.clear()
                    for (localMedia in localMediaData) {
                        // Uses androidQToPath when it is non-empty and otherwise falls back to
                        // path.
                        val compressPath = if (TextUtils.isEmpty(localMedia.androidQToPath)) {
                            localMedia.path
                        } else {
                            localMedia.androidQToPath
                        }
                        val file = File(compressPath)
                        imgFiles.add(file)
                    }
                    // Blocks submission only when the form has an images field and nothing was
                    // picked. A form without one proceeds with an empty file list.
                    if (null != imagesBean && ListUtils.isEmpty(imgFiles)) {
                        ToastUtils.show("请上传图片")
                    } else {
                        upload()
                    }
                }
            }
        }
    }

    private fun upload() {
        map.clear()
        imgUrls.clear()
        // onStart shows the dialog before the first part is emitted. Each part, named "file", goes
        // to the presenter in collect. Because onCompletion sits before catch, it runs whether the
        // flow ends normally or with an error, and catch then also dismisses the dialog.
        launch {
            flow {
                for (file in imgFiles) {
                    val requestFile: RequestBody =
                        RequestBody.create(MediaType.parse("multipart/form-data"), file)
                    val body =
                        MultipartBody.Part.createFormData("file", file.name, requestFile)
                    emit(body)
                }
            }
                .onCompletion {
                    // Joins URLs in arrival order, e.g. "a" and "b" become "a,b".
                    val imgs = imgUrls.joinToString(",") { i -> i }
                    imagesBean?.value = imgs
                    adapter?.let {
                        for (item in it.data) {
                            // Spacer rows carry no input, so only the other items contribute
                            // name/value pairs.
                            if (item.data?.tpl == "margin-top") continue
                            item.data?.let { d -> map[d.name] = d.value }
                        }
                    }
                    p?.uuHealthLossWeightSignUp(this@FitnessSignUpActivity, true, map)
                    dialogDismiss()
                }
                .catch {
                    dialogDismiss()
                }
                .onStart {
                    loadingDialog.show()
                }
                .collect { body ->
                    p?.uuHealthUploadImages(this@FitnessSignUpActivity, body)
                }
        }

    }

    override fun getFitnessSignSuccess(data: FitnessSignUpBean) {
        items.clear()
        // is_signup "0" shows the form and the button. Any other value hides the button and shows
        // one success item built from the whole bean.
        btn_punch_clock.visibility = if (data.is_signup == "0") View.VISIBLE else View.GONE
        if (data.is_signup == "0") {
            for (formBean in data.form) {
                // Unknown tpl values are skipped.
                when (formBean.tpl) {
                    "images" -> {
                        // If the form has several images fields, the last one wins.
                        imagesBean = formBean
                        formBean.imgFiles = imgFiles
                        addItem(formBean, FitnessSignUpMultiItem.images)
                    }
                    "input" -> addItem(formBean, FitnessSignUpMultiItem.input)
                    "select" -> addItem(formBean, FitnessSignUpMultiItem.select)
                    "mobile" -> addItem(formBean, FitnessSignUpMultiItem.mobile)
                    "margin-top" -> addItem(formBean, FitnessSignUpMultiItem.margin_top)
                }
            }
            // A new adapter is built on every load, so a reload after signing up replaces the
            // whole list.
            adapter = FitnessSignUpAdapter(this, items)
            adapter?.animationEnable = true
            rv.adapter = adapter
        } else {
            tv_title.text = "减肥大赛"
            val multiItem = FitnessSignUpMultiItem(FitnessSignUpMultiItem.success)
            multiItem.bean = data
            items.add(multiItem)
            adapter = FitnessSignUpAdapter(this, items)
            rv.adapter = adapter
        }
    }

    override fun getFitnessSignFailed() {
    }

    override fun uuHealthUploadImagesSuccess(data: UploadImageBean) {
        // URLs are stored in the order the callbacks arrive, which sets their order in the joined
        // value.
        imgUrls.add(data.url)
    }

    override fun uuHealthUploadImagesFailed() {

    }

    /**
     * Reloads the form data, which rebuilds the items, and tells EventBus subscribers through a
     * PunchClockEvent.
     */
    override fun uuHealthLossWeightSignUpSuccess(data: BaseBean) {
        p.getFitnessSignData(this, true)
        EventBus.getDefault().post(PunchClockEvent("success"))
    }

    override fun uuHealthLossWeightSignUpFailed() {

    }

    /**
     * Wraps a form field in an item of the given view type and appends it to the shared items
     * list.
     */
    private fun addItem(formBean: FitnessSignUpBean.FormBean?, type: Int) {
        val multiItem = FitnessSignUpMultiItem(type)
        multiItem.data = formBean
        items.add(multiItem)
    }

    private fun dialogDismiss() {
        // Called from both onCompletion and catch, so the isShowing check keeps a second call from
        // dismissing again.
        if (loadingDialog.isShowing) loadingDialog.dismiss()
    }

    override fun onDestroy() {
        // Cancels the MainScope before the activity is torn down, stopping any upload coroutine
        // still running.
        cancel()
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, FitnessSignUpActivity::class.java)
            context.startActivity(intent)
        }
    }
}
