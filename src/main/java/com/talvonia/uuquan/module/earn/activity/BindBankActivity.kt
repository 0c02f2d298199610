/*
 * Collects a name, ID number, bank card number and phone number, plus front and back ID photos,
 * then confirms a verification code, talking to BindBankPresenter through the IBindBankView
 * callbacks. On load it asks the presenter for saved card data and prefills the fields and photos.
 * The tv_retry button validates input, then either sends the bind request with the photo URLs
 * already held or uploads newly picked photos first and sends the request once the upload flow
 * ends. A successful bind request starts a 60-second countdown on that button. tv_commit then
 * sends the entered code and closes the screen when the presenter reports success.
 */
package com.talvonia.uuquan.module.earn.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.talvonia.uuquan.R
import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BaseBean
import com.talvonia.uuquan.base.LoadingDialog
import com.talvonia.uuquan.module.ShowHtml5Activity
import com.talvonia.uuquan.module.earn.entity.BindCardRequestBean
import com.talvonia.uuquan.module.earn.entity.CardViewBean
import com.talvonia.uuquan.module.earn.entity.NewPhoneConfirmBean
import com.talvonia.uuquan.module.earn.presenter.BindBankPresenter
import com.talvonia.uuquan.module.earn.view.IBindBankView
import com.talvonia.uuquan.module.mine.entity.UploadImageBean
import com.talvonia.uuquan.utils.ColorStringBuilder
import com.talvonia.uuquan.utils.ListUtils
import com.talvonia.uuquan.utils.ToastUtils
import com.talvonia.uuquan.widget.pictureselector.GlideEngine
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Acts as the presenter's view. Presenter callbacks and click handlers share the photo flags, URL
 * strings and file lists below, so the order of picking, uploading and binding decides what ends
 * up in cert_pics.
 */
class BindBankActivity : BaseActivity<BindBankPresenter>(), IBindBankView.IBindBankConView,
    View.OnClickListener {

    /**
     * Comes from the "status" extra. "0" hides the group and leaves the title blank; any other
     * value shows both.
     */
    private var status = "0"
    /**
     * Set once a photo for that side is either loaded from the server or picked locally. verify()
     * rejects submission until both flags are true.
     */
    private var isChoseIdUp: Boolean = false
    private var isChoseIdDown: Boolean = false
    /**
     * Holds the picker's selection for each side. Stays null until a pick returns RESULT_OK, and
     * is read when building the upload file list.
     */
    private var ic_up: MutableList<LocalMedia>? = null
    private var ic_down: MutableList<LocalMedia>? = null
    private var verification = ""

    /**
     * The two request codes tell onActivityResult which ID side the picker was opened for.
     */
    companion object {
        const val CHOOSE_REQUEST_UP = 188
        const val CHOOSE_REQUEST_DOWN = 189

        @JvmStatic
        fun start(context: Context, status: String = "0") {
            val starter = Intent(context, BindBankActivity::class.java)
            starter.putExtra("status", status)
            context.startActivity(starter)
        }
    }

    /**
     * Server URLs of the saved ID photos without quotes. Picking a new photo for a side clears
     * that side's URL, which steers tv_retry into the upload branch.
     */
    internal var idUpUrl = ""
    internal var idDownUrl = ""
    /**
     * These four are filled by verify() from the trimmed EditText contents and copied into each
     * bind request.
     */
    internal var accountName = ""
    internal var certNo = ""
    internal var accountNo = ""
    internal var phoneNo = ""

    /**
     * imgFiles is rebuilt from the picked media before each upload. imgUrls collects quoted URLs
     * that are later joined into the bracketed cert_pics string.
     */
    internal val imgFiles: MutableList<File> = ArrayList()
    internal val imgUrls: MutableList<String> = ArrayList()
    /**
     * Created on first use, so the dialog exists only once an upload starts or dialogDismiss()
     * runs.
     */
    internal val loadingDialog: LoadingDialog by lazy {
        LoadingDialog(this)
    }

    /**
     * Counts down 60000 ms in 1000 ms ticks. Integer division of the remaining time shows whole
     * seconds, e.g. 59400 ms shows 59.
     */
    private val mTimer = object : CountDownTimer(60000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            findViewById<TextView>(R.id.tv_retry).text = "还剩" + millisUntilFinished / 1000 + "秒"
        }

        // Restores the button text and makes tv_retry clickable again so another bind request can
        // be sent.
        override fun onFinish() {
            findViewById<TextView>(R.id.tv_retry).text = "重新发送"
            findViewById<TextView>(R.id.tv_retry).isClickable = true
        }

    }
    override fun getIntentData(intent: Intent?) {
        intent?.apply {
            // Falls back to "0" when the intent carries no status extra.
            status = getStringExtra("status") ?: "0"
        }

    }

    override fun initLayout(): Int = R.layout.activity_bind_bank

    override fun initUI() {
        findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(Color.WHITE)
        findViewById<TextView>(R.id.tv_title).text = if(status == "0") "" else "成为掌柜"
        findViewById<Group>(R.id.group).visibility = if(status == "0") View.GONE else View.VISIBLE
    }

    override fun initData() {
        setTitle("真实姓名", findViewById(R.id.tv_account_name_title))
        setTitle("身份证号", findViewById(R.id.tv_cert_no_title))
        setTitle("银行卡账号", findViewById(R.id.tv_account_no_title))
        setTitle("上传身份证", findViewById(R.id.tv_cert_pics_title))
        setTitle("手机号", findViewById(R.id.tv_phone_title))
        setTitle("验证码", findViewById(R.id.tv_verification_title))
    }

    /**
     * Builds a label as the given text, then an asterisk in the c_fe6693 colour, then a full-width
     * colon, with the text and colon in c_333.
     */
    private fun setTitle(content: String, tv: TextView) {
        val stringBuilder = ColorStringBuilder()
        stringBuilder.append(content, ContextCompat.getColor(this, R.color.c_333))
        stringBuilder.append("*", ContextCompat.getColor(this, R.color.c_fe6693))
        stringBuilder.append("：", ContextCompat.getColor(this, R.color.c_333))
        tv.text = stringBuilder.toSpannable()
    }

    override fun getData() {
        p.getCardView(this, true, "1")
    }

    override fun initListener() {
        findViewById<TextView>(R.id.tv_retry).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_agreement).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_commit).setOnClickListener(this)

        findViewById<ImageView>(R.id.iv_up).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_down).setOnClickListener(this)
    }

    override fun createP(): BindBankPresenter {
        return BindBankPresenter()
    }

    /**
     * Expects cert_pics as a bracketed list of quoted URLs with at least two characters. For
     * example, ["a","b"] drops its outer brackets to give "a","b", which splits into "a" for the
     * front and "b" for the back. Empty pieces are dropped, so a list of one URL sets only the
     * front.
     */
    override fun getCardViewSuccess(bean: CardViewBean) {
        val split = bean.cert_pics.substring(1, bean.cert_pics.length - 1).split(",").filter { it.isNotEmpty() }
        split.forEachIndexed { index, imgUrl ->
            when (index) {
                0 -> {
                    isChoseIdUp = true
                    idUpUrl = imgUrl
                    // The image is loaded only when the piece contained quotes. The quotes are
                    // stripped first so Glide gets a bare URL.
                    if(idUpUrl.contains("\"")) {
                        idUpUrl = idUpUrl.replace("\"", "")
                        Glide.with(this).load(idUpUrl)
                            .apply(RequestOptions().placeholder(R.mipmap.ic_id_up))
                            .into(findViewById(R.id.iv_up))
                    }
                }
                1 -> {
                    isChoseIdDown =true
                    idDownUrl = imgUrl
                    if(idDownUrl.contains("\"")) {
                        idDownUrl = idDownUrl.replace("\"", "")
                        Glide.with(this).load(idDownUrl)
                            .apply(RequestOptions().placeholder(R.mipmap.ic_id_down))
                            .into(findViewById(R.id.iv_down))
                    }
                }
            }
        }

        findViewById<EditText>(R.id.tv_account_name).setText(bean.account_name)
        findViewById<EditText>(R.id.tv_cert_no).setText(bean.cert_no)
        findViewById<EditText>(R.id.tv_account_no).setText(bean.account_no)
        findViewById<EditText>(R.id.tv_phone_no).setText(bean.account_phone)
    }

    /**
     * The countdown begins only after the presenter reports success. Disabling the button blocks
     * repeat requests until onFinish re-enables it.
     */
    override fun getBindCardSuccess(bean: BaseBean?) {
        mTimer.start()
        findViewById<TextView>(R.id.tv_retry).isClickable = false
    }

    override fun getNewPhoneConfirmSuccess(bean: NewPhoneConfirmBean?) {
        bean?.let {
            // A web page is opened only when is_qian differs from "1". The screen is finished in
            // every case, including a null bean.
            if (it.is_qian != "1") {
                ShowHtml5Activity.start(this, "", bean.url)
            }
        }
        finish()
    }

    override fun uuHealthUploadImagesSuccess(data: UploadImageBean) {
        // Each uploaded URL is appended wrapped in quotes, in the order the presenter reports
        // successes, so it matches the form expected by cert_pics.
        imgUrls.add("\"${data.url}\"")
    }

    override fun getCardViewFail() {

    }

    override fun getBindCardFail() {

    }

    override fun getNewPhoneConfirmFail() {

    }

    override fun uuHealthUploadImagesFailed() {

    }

    /**
     * Returns true when a check fails, after showing a toast, so callers return early. Checks run
     * in screen order: name, ID number, card number, front photo, back photo, phone. Only the
     * first missing item is reported.
     */
    private fun verify(): Boolean {
        accountName = findViewById<EditText>(R.id.tv_account_name).text.trim().toString()
        certNo = findViewById<EditText>(R.id.tv_cert_no).text.trim().toString()
        accountNo = findViewById<EditText>(R.id.tv_account_no).text.trim().toString()
        phoneNo = findViewById<EditText>(R.id.tv_phone_no).text.trim().toString()
        if (accountName.isEmpty()) {
            ToastUtils.show("请输入真实姓名")
            return true
        }
        if (certNo.isEmpty()) {
            ToastUtils.show(findViewById<EditText>(R.id.tv_cert_no).hint.toString())
            return true
        }
        if (accountNo.isEmpty()) {
            ToastUtils.show(findViewById<EditText>(R.id.tv_account_no).hint.toString())
            return true
        }
        if (!isChoseIdUp) {
            ToastUtils.show("请上传身份证正面")
            return true
        }
        if (!isChoseIdDown) {
            ToastUtils.show("请上传身份证反面")
            return true
        }
        if (phoneNo.isEmpty()) {
            ToastUtils.show("请输入" + findViewById<EditText>(R.id.tv_phone_no).hint)
            return true
        }
        return false
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_retry -> {
                if (verify())return
                // Both URLs are non-empty only when neither side was re-picked since the server
                // data loaded. In that case no upload is needed.
                if (idUpUrl.isNotEmpty() && idDownUrl.isNotEmpty()) {
                    imgUrls.clear()
                    imgUrls.add("\""+idUpUrl+"\"")
                    imgUrls.add("\""+idDownUrl+"\"")
                    val bean = BindCardRequestBean()
                    bean.account_name = accountName
                    bean.cert_no = certNo
                    bean.account_no = accountNo
                    bean.gate_id = ""
                    bean.bank_branch = ""
                    bean.phone = phoneNo
                    // Joins with commas inside brackets. For example, URLs x and y become
                    // ["x","y"].
                    bean.cert_pics = imgUrls.joinToString(",","[","]")
                    p?.getBindCard(this, true, bean)
                } else {
                    val list =  ArrayList<LocalMedia>()
                    // Front media is added before back media, so uploads are emitted front first.
                    if (!ListUtils.isEmpty(ic_up)) {
                        list.addAll(ic_up!!)
                    }
                    if (!ListUtils.isEmpty(ic_down)) {
                        list.addAll(ic_down!!)
                    }
                    imgFiles.clear()
                    list.forEach { media ->
                        val path = if (TextUtils.isEmpty(media.androidQToPath))  media.path else media.androidQToPath
                        val file = File(path)
                        imgFiles.add(file)
                    }
                    upload()
                }

            }
            R.id.tv_commit -> {
                if(verify())return
                // The verification code is checked only after verify() passes. The agreement
                // checkbox is checked last.
                verification = findViewById<EditText>(R.id.tv_verification).text.trim().toString()
                if(verification.isEmpty()) {
                    ToastUtils.show(findViewById<EditText>(R.id.tv_verification).hint.toString())
                    return
                }
                if(!findViewById<CheckBox>(R.id.cb).isChecked) {
                    ToastUtils.show("请勾选用户协议与隐私政策")
                    return
                }

                // This request carries only the mobile code. The account details were sent with
                // the earlier bind request.
                val bean = BindCardRequestBean()
                bean.mobile_code = verification
                p.getNewPhoneConfirm(this, true, bean)
            }
            R.id.tv_agreement -> {
                MyWebViewActivity.start(this)
            }
            R.id.iv_up -> {
                PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .isWeChatStyle(true)
                    .selectionMode(PictureConfig.SINGLE)
                    .imageEngine(GlideEngine.createGlideEngine())
                    .isMaxSelectEnabledMask(true)
                    .maxSelectNum(1)
                    .minSelectNum(1)
                    .isGif(false)
                    .forResult(CHOOSE_REQUEST_UP)
            }
            R.id.iv_down -> {
                PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .isWeChatStyle(true)
                    .selectionMode(PictureConfig.SINGLE)
                    .imageEngine(GlideEngine.createGlideEngine())
                    .isMaxSelectEnabledMask(true)
                    .maxSelectNum(1)
                    .minSelectNum(1)
                    .isGif(false)
                    .forResult(CHOOSE_REQUEST_DOWN)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks are ignored, so the previous photo, flag and URL stay unchanged.
        if (resultCode == Activity.RESULT_OK) {
            when(requestCode) {
                CHOOSE_REQUEST_UP -> {
                    isChoseIdUp =true
                    // Clearing the server URL forces the upload branch on the next tv_retry, and
                    // keeps the stale URL out of cert_pics.
                    idUpUrl = ""
                    ic_up = PictureSelector.obtainMultipleResult(data)
                    ic_up?.forEach { media ->
                        val path: String?
                        if (media.isCut && !media.isCompressed) {
                            // 裁剪过
                            path = media.cutPath
                        } else if (media.isCompressed || media.isCut && media.isCompressed) {
                            // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                            path = media.compressPath
                        } else {
                            // 原图
                            path = if (TextUtils.isEmpty(media.androidQToPath))  media.path else media.androidQToPath
                        }
                        Glide.with(this)
                            .load(
                                if (PictureMimeType.isContent(path) && !media.isCut && !media.isCompressed) Uri.parse(
                                    path
                                ) else path
                            )
                            .into(findViewById(R.id.iv_up))

                    }
                }
                CHOOSE_REQUEST_DOWN -> {
                    isChoseIdDown = true
                    // Same handling as the front side, for the back photo and iv_down.
                    idDownUrl = ""
                    ic_down = PictureSelector.obtainMultipleResult(data)
                    ic_down?.forEach { media ->
                        val path: String?
                        if (media.isCut && !media.isCompressed) {
                            // 裁剪过
                            path = media.cutPath
                        } else if (media.isCompressed || media.isCut && media.isCompressed) {
                            // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                            path = media.compressPath
                        } else {
                            // 原图
                            path = if (TextUtils.isEmpty(media.androidQToPath))  media.path else media.androidQToPath
                        }
                        Glide.with(this)
                            .load(
                                if (PictureMimeType.isContent(path) && !media.isCut && !media.isCompressed) Uri.parse(
                                    path
                                ) else path
                            )
                            .into(findViewById(R.id.iv_down))

                    }
                }
            }

        }
    }

    internal fun dialogDismiss() {
        if (loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
    }

    /**
     * imgUrls is emptied so only URLs from this upload, plus any kept server URL, reach cert_pics.
     */
    private fun upload() {
        imgUrls.clear()
        CoroutineScope(Dispatchers.Main).launch {
            // Emits one multipart "file" part per file in imgFiles. Each part is handed to the
            // presenter in collect, on the main dispatcher.
            flow {
                imgFiles.forEach { file ->
                    val requestBody =
                        RequestBody.create(MediaType.parse("multipart/form-data"), file)
                    val part =
                        MultipartBody.Part.createFormData("file", file.name, requestBody)
                    emit(part)
                }
            }.onCompletion {
                val bean = BindCardRequestBean()
                bean.account_name = accountName
                bean.cert_no = certNo
                bean.account_no = accountNo
                bean.gate_id = ""
                bean.bank_branch = ""
                bean.phone = phoneNo
                if(idUpUrl.isNotEmpty()) {
                    imgUrls.add(0, "\"$idUpUrl\"")
                }
                if(idDownUrl.isNotEmpty()) {
                    imgUrls.add("\"$idDownUrl\"")
                }
                bean.cert_pics = imgUrls.joinToString(",","[","]")
                p?.getBindCard(this@BindBankActivity, true, bean)
                dialogDismiss()
            }.catch {
                dialogDismiss()
            }.onStart {
                loadingDialog.show()
            }.collect { s ->
                p.uuHealthUploadImages(this@BindBankActivity, s)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so onTick and onFinish no longer touch this activity's views after
        // it is destroyed.
        mTimer.cancel()
    }
}
