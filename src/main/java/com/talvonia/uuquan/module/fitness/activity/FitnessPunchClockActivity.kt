/*
 * Shows the weight-loss contest check-in form and submits it. getData asks the presenter for the
 * form, and its success callback turns each form parameter into a typed row for
 * FitnessPunchClockAdapter, or hides the button when is_signup is "1". The button handler checks
 * every input row and gathers the chosen image and video files. upload then streams each file to
 * the presenter as a multipart part, and once the flow ends it sends all form values in one update
 * request. Upload callbacks fill imgUrls and everyday_file, which the completion step copies into
 * the image and video params.
 */
package com.talvonia.uuquan.module.fitness.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.EditText

import androidx.recyclerview.widget.LinearLayoutManager

import com.talvonia.uuquan.R
import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.LoadingDialog
import com.talvonia.uuquan.event.PunchClockEvent
import com.talvonia.uuquan.module.fitness.adapter.FitnessPunchClockAdapter
import com.talvonia.uuquan.module.fitness.adapter.FitnessPunchClockMultiItem
import com.talvonia.uuquan.module.fitness.entity.FitnessPunchClockBean
import com.talvonia.uuquan.module.fitness.entity.FitnessPunchClockSuccessBean
import com.talvonia.uuquan.module.fitness.presenter.FitnessPunchClockPresenter
import com.talvonia.uuquan.module.fitness.view.IFitnessPunchClockView
import com.talvonia.uuquan.module.mine.entity.UploadImageBean
import com.talvonia.uuquan.utils.ListUtils
import com.talvonia.uuquan.utils.ToastUtils

import java.io.File

import kotlinx.android.synthetic.main.activity_punch_clock.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.greenrobot.eventbus.EventBus

/**
 * @Description:减肥大赛打卡界面
 */
class FitnessPunchClockActivity : BaseActivity<FitnessPunchClockPresenter>(), IFitnessPunchClockView.IFitnessPunchClockConView, CoroutineScope by MainScope() {

    /**
     * Null until a form loads with is_signup "0"; while it is null the click handler does nothing.
     */
    private var adapter: FitnessPunchClockAdapter? = null
    private var bean: FitnessPunchClockBean? = null
    /**
     * Row models behind the adapter, rebuilt from scratch on every successful load with the header
     * row first.
     */
    private val items = ArrayList<FitnessPunchClockMultiItem>()
    /**
     * URLs returned by image uploads in response order; joined with commas into the images param
     * before the update.
     */
    val imgUrls = ArrayList<String>()
    /**
     * Cleared and refilled from the adapter's selection on each click that passes the input check.
     */
    val imgFiles = ArrayList<File>()
    val videoFiles = ArrayList<File>()
    /**
     * Created on first use, so no dialog exists until an upload starts.
     */
    private val loadingDialog: LoadingDialog by lazy {
        LoadingDialog(this)
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val starter = Intent(context, FitnessPunchClockActivity::class.java)

            context.startActivity(starter)
        }
    }

    /**
     * Both the completion and catch handlers call this, so it checks isShowing first.
     */
    private fun dialogDismiss() {
        if (loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
    }

    override fun initLayout(): Int {

        return R.layout.activity_punch_clock
    }

    override fun initUI() {

        tv_title.text = "减肥大赛打卡"
        toolbar.setBackgroundColor(Color.WHITE)
    }

    override fun initData() {

        rv.layoutManager = LinearLayoutManager(this)
        rv.setHasFixedSize(true)
    }

    override fun getData() {

        // The presenter answers through getFitnessPunchClockSuccess or getFitnessPunchClockFailed.
        p?.getFitnessPunchClock(this, true)
    }

    override fun initListener() {

        btn_punch_clock.setOnClickListener {

            // positionStart counts every row, header included, so it equals the adapter position
            // of the row being read; e.g. rows [top, margin-top, input] read the EditText at
            // position 2.
            adapter?.let { adapter ->
                var positionStart: Int = 0
                for (itemModel in adapter.data) {
                    if(itemModel.params?.tpl == "input"){
                        // The typed text is read from the bound row view, so it reaches params
                        // only here.
                        val etInput = adapter.getViewByPosition(positionStart, R.id.et) as EditText
                        val input = etInput.text.toString().trim { it <= ' ' }
                        if (TextUtils.isEmpty(input)) {
                            ToastUtils.showCenter(itemModel.params?.placeholder)
                            // The first empty input stops the loop and blocks the submit, with its
                            // placeholder shown as the hint.
                            verify = false
                            break
                        }else{
                            itemModel.params?.value = input
                            verify = true
                        }
                    }
                    positionStart ++;
                }
                // verify holds the result of the last input row checked; with no input rows it
                // keeps its earlier value, which starts as true.
                if(verify){
                    // Images are required only when the form had an images param; an empty
                    // selection aborts before any upload.
                    if(imagesBean != null){
                        var localMedia = adapter.getLocalMediaData()
                        if (ListUtils.isEmpty(localMedia)) {
                            ToastUtils.show("请上传图片")
                             return@setOnClickListener
                        }
                        imgFiles.clear()
                        for (media in localMedia) {
                            // Uses the Android Q copy path when the media has one, else the
                            // original path.
                            val filePath = if (TextUtils.isEmpty(media.androidQToPath))
                                media.path
                            else
                                media.androidQToPath
                            val file = File(filePath)
                            imgFiles.add(file)
                        }
                    }
                    if(videosBean != null){
                        val videoData = adapter.getVideoData()
                        if (ListUtils.isEmpty(videoData)) {
                            ToastUtils.show("请上传视频")
                             return@setOnClickListener
                        }
                        videoFiles.clear()
                        for (media in videoData) {
                            val filePath = if (TextUtils.isEmpty(media.androidQToPath))
                                media.path
                            else
                                media.androidQToPath
                            val file = File(filePath)
                            videoFiles.add(file)
                        }
                    }
                    // Reached only when all inputs are filled and every required media list is
                    // non-empty.
                    upload()
                }
            }
        }
    }

    override fun createP(): FitnessPunchClockPresenter {

        return FitnessPunchClockPresenter()
    }

    override fun getFitnessPunchClockSuccess(data: FitnessPunchClockBean) {
        // Stored before the rows are built, since addItem copies this bean into each row.
        bean = data
        bean?.let{
            items.clear()
            signup_form_id = it.signup_form_id
            signup_code = it.signup_code
            // "0" builds the form, and "1" hides the button and shows the tip; any other value
            // changes nothing.
            if(it.is_signup == "0"){
                // Header row, with null params and view type top. The other types follow the tpl
                // values below, and any other tpl adds no row.
                addItem(null,FitnessPunchClockMultiItem.top)
                val listBean = it.params
                for (bean in listBean) {
                    when (bean.tpl) {
                        "margin-top" -> {
                            addItem(bean, FitnessPunchClockMultiItem.margin_top)
                        }
                        "input" -> {
                            addItem(bean, FitnessPunchClockMultiItem.input)
                        }
                        "images" -> {
                            imagesBean = bean
                            addItem(bean, FitnessPunchClockMultiItem.images)
                        }
                        "video" -> {
                            videosBean = bean
                            addItem(bean, FitnessPunchClockMultiItem.video)
                        }
                    }
                }
                adapter = FitnessPunchClockAdapter(this, items)
                rv.adapter = adapter
            }else if(it.is_signup == "1"){
                btn_punch_clock.visibility =  View.GONE
                tv_tip.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Failure looks the same as is_signup "1": no button, tip shown.
     */
    override fun getFitnessPunchClockFailed() {
        btn_punch_clock.visibility =  View.GONE
        tv_tip.visibility = View.VISIBLE
    }

    /**
     * Each row carries the whole form bean and, except the header, its own param.
     */
    private fun addItem(params: FitnessPunchClockBean.ParamsBean?, viewType: Int){
        items.add((FitnessPunchClockMultiItem(viewType)).apply {
            this.bean = this@FitnessPunchClockActivity.bean
            this.params = params
        })
    }
    
    /**
     * Set only when the form has an images or video param. A non-null value makes that media
     * required on submit and receives the uploaded URLs; if several params share a tpl, the last
     * one wins.
     */
    private var imagesBean: FitnessPunchClockBean.ParamsBean? = null
    private var videosBean: FitnessPunchClockBean.ParamsBean? = null

    private var verify = true
    /**
     * URL of an uploaded video; each video response overwrites it, so with two videos only the
     * later response is kept.
     */
    private var everyday_file = ""
    private var signup_form_id = ""
    private var signup_code = ""
    val image_tag = "image"
    val video_tag = "video"
    /**
     * Fields for the update request: signup_form_id, signup_code and one entry per param name.
     */
    val map = HashMap<String, String>()
    private fun upload() {

        // Clears the results of any earlier attempt so a resubmit does not send old URLs.
        map.clear()
        imgUrls.clear()
        everyday_file = ""
        // Launched in MainScope, so the flow and its handlers run on the main thread and
        // onDestroy's cancel stops them.
        launch {
            // Emits the images first, then the videos, each as a form part named "file" under the
            // file's own name and tagged so the callback knows where its URL belongs.
            flow{
                for (file in imgFiles) {
                    val surveyBodyImage =
                        RequestBody.create(
                            MediaType.parse("multipart/form-data"),
                            file
                        )
                    val bodyImage = MultipartBody.Part.createFormData(
                        "file",
                        file.name,
                        surveyBodyImage
                    )
                    emit(FileBean(image_tag, bodyImage))
                }
                for (file in videoFiles) {
                    val surveyBodyImage =
                        RequestBody.create(
                            MediaType.parse("multipart/form-data"),
                            file
                        )
                    val bodyImage = MultipartBody.Part.createFormData(
                        "file",
                        file.name,
                        surveyBodyImage
                    )
                    emit(FileBean(video_tag, bodyImage))
                }
            }.onCompletion {
                // URLs a and b give "a,b"; with none, the images param becomes an empty string.
                val join = imgUrls.joinToString(",") { it }
                imagesBean?.value = join
                videosBean?.value = everyday_file
                map.put("signup_form_id", signup_form_id)
                map.put("signup_code", signup_code)
                val data = adapter?.data
                if (data != null) {
                    for (itemModel in data) {
                        if(!TextUtils.isEmpty(itemModel.params?.tpl)){
                            if(!TextUtils.equals("margin-top" ,itemModel.params?.tpl)){
                                // Rows with an empty tpl (the header) and margin-top rows are
                                // skipped; a later row with the same name overwrites an earlier
                                // entry.
                                itemModel.params?.let { map.put(it.name, it.value) }
                            }
                        }
                    }
                }
                // onCompletion runs whether the flow ends normally or with an exception, so this
                // request is sent in both cases.
                p?.getUpdateFitnessPunchClock(this@FitnessPunchClockActivity, true, map)
                dialogDismiss()
            }.catch {
                // Errors from the flow are swallowed once the dialog is closed, and no message is
                // shown.
                dialogDismiss()
            }.onStart {
                loadingDialog.show()
            }.collect {value ->
                p?.uuHealthUploadImages(this@FitnessPunchClockActivity,value.key,value.value)
            }
        }
    }

    /**
     * Carries a tag and its multipart part from the flow to the collector.
     */
    inner class FileBean(
        val key: String,
        val value: MultipartBody.Part
    )


    override fun getUpdateFitnessPunchClockSuccess(data: FitnessPunchClockSuccessBean) {

        /**
         * Tells EventBus subscribers the check-in succeeded, then closes this screen.
         */
        EventBus.getDefault().post(PunchClockEvent("success"))
        finish()
    }

    override fun getUpdateFitnessPunchClockFailed() {

    }

    override fun uuHealthUploadImagesSuccess(
        data: UploadImageBean,
        key: String
    ) {
        // The tag given to uuHealthUploadImages comes back here and picks where the URL is stored.
        if(key == image_tag){
            imgUrls.add(data.url)
        }else if(key == video_tag){
            everyday_file = data.url
        }
    }

    override fun uuHealthUploadImagesFailed() {

    }


    override fun onDestroy() {
        // Cancels the MainScope so an unfinished upload coroutine stops with the screen.
        cancel()
        super.onDestroy()
    }
}
