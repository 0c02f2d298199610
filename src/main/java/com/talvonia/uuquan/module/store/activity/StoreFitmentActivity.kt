/*
 * Edits a store's decoration: a banner image, a signature, a phone number and a WeChat id. getData
 * asks the presenter for the saved settings, and getDecorInfoSuccess fills the fields and
 * banner_img. Tapping the banner opens a single-image picker. onActivityResult uploads the chosen
 * file as multipart, and uploadImageSuccess replaces banner_img and the preview. The save button
 * checks the four values and sends them in a DecorSaveRequestBean; on success the screen closes.
 * banner_img is the shared state that links loading, uploading and saving.
 */
package com.talvonia.uuquan.module.store.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.talvonia.uuquan.R
import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BaseBean
import com.talvonia.uuquan.module.mine.entity.UploadImageBean
import com.talvonia.uuquan.module.store.entity.DecorSaveRequestBean
import com.talvonia.uuquan.module.store.entity.StoreFitmentBean
import com.talvonia.uuquan.module.store.presenter.StoreFitmentPresenter
import com.talvonia.uuquan.module.store.view.IStoreFitmentView
import com.talvonia.uuquan.utils.ListUtils
import com.talvonia.uuquan.utils.ToastUtils
import com.talvonia.uuquan.widget.pictureselector.GlideEngine
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class StoreFitmentActivity :
    BaseActivity<StoreFitmentPresenter>(),
    IStoreFitmentView.IStoreFitmentConView {

    /**
     * URL of the banner to save. It stays empty until loaded settings or an upload set it, and
     * verify blocks saving while it is empty, so a store with no banner must pick one first.
     */
    private var banner_img = ""

    override fun initLayout(): Int {
        return R.layout.activity_store_fitment
    }

    override fun initUI() {
        findViewById<TextView>(R.id.tv_title)!!.text = "店铺装修"
        findViewById<Toolbar>(R.id.toolbar)!!.setBackgroundColor(Color.WHITE)
    }

    override fun initData() {
        //上传图图标
        Glide.with(this)
            .load("https://static.example/image/my/cStore/upload_img_icon.png")
            .apply(RequestOptions().placeholder(R.mipmap.ic_upload_img))
            .into(findViewById<ImageView>(R.id.iv_fitment_icon))
    }

    override fun getData() {
        p.getDecorInfo(this, true)
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.iv_banner_img)!!.setOnClickListener {
            // Allows one image only, with free-style cropping and compression at quality 70. The
            // result comes back to onActivityResult under CHOOSE_REQUEST.
            PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .isWeChatStyle(true)
                .selectionMode(PictureConfig.SINGLE) // 单选 or 多选
                .imageEngine(GlideEngine.createGlideEngine())
                .isEnableCrop(true) // 是否裁剪
                .isCompress(true) // 是否压缩
                .compressQuality(70)
                .freeStyleCropEnabled(true) // 裁剪框是否可拖拽
                .cutOutQuality(70)
                .minimumCompressSize(200)// 小于多少kb不压缩
                .hideBottomControls(false)
                .forResult(PictureConfig.CHOOSE_REQUEST)
        }
        // Each field is trimmed before it is checked, so input made only of spaces counts as
        // empty. The request takes banner_img as last set by loading or uploading, never from the
        // ImageView itself.
        findViewById<Button>(R.id.btn_save)!!.setOnClickListener(View.OnClickListener {
            val signature = findViewById<EditText>(R.id.et_signature)!!.text.toString().trim()
            val phone = findViewById<EditText>(R.id.et_phone)!!.text.toString().trim()
            val wechat = findViewById<EditText>(R.id.et_wechat)!!.text.toString().trim()
            // verify returns true when input is invalid, so true here stops the save after verify
            // has already shown its toast.
            if (verify(signature, phone, wechat)) {
                return@OnClickListener
            }
            val bean = DecorSaveRequestBean()
            bean.banner_img = banner_img
            bean.signature = signature
            bean.phone = phone
            bean.wechat = wechat
            p.getDecorSave(this, true, bean)
        })
    }

    /**
     * 判断输入是否合法
     */
    private fun verify(
        signature: String,
        phone: String,
        wechat: String
    ): Boolean {
        // The checks run in a fixed order and stop at the first gap: banner, then signature, phone
        // and WeChat. For example, with a banner and a signature but an empty phone and WeChat,
        // only the phone field's hint is toasted. Each text field shows its own layout hint as the
        // message, so changing a hint in the layout changes what the user is told.
        return if (TextUtils.isEmpty(banner_img)) {
            ToastUtils.show("请选择图片")
            true
        } else if (TextUtils.isEmpty(signature)) {
            ToastUtils.show(findViewById<EditText>(R.id.et_signature)!!.hint.toString())
            true
        } else if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(findViewById<EditText>(R.id.et_phone)!!.hint.toString())
            true
        } else if (TextUtils.isEmpty(wechat)) {
            ToastUtils.show(findViewById<EditText>(R.id.et_wechat)!!.hint.toString())
            true
        } else {
            false
        }
    }

    override fun createP(): StoreFitmentPresenter {
        return StoreFitmentPresenter()
    }

    override fun getDecorInfoSuccess(bean: StoreFitmentBean?) {
        if (bean != null) {
            // Taking the loaded URL lets the user save again without uploading the banner a second
            // time.
            banner_img = bean.banner_img
            Glide.with(this).load(bean.banner_img).into(findViewById<ImageView>(R.id.iv_banner_img))
            findViewById<EditText>(R.id.et_signature)!!.setText(bean.signature)
            findViewById<EditText>(R.id.et_phone)!!.setText(bean.phone)
            findViewById<EditText>(R.id.et_wechat)!!.setText(bean.wechat)
        }
    }

    override fun getDecorInfoFail() {}

    override fun getDecorSaveSuccess(bean: BaseBean?) {
        ToastUtils.show("操作成功")
        finish()
    }

    override fun getDecorSaveFail() {}

    override fun uploadImageSuccess(data: UploadImageBean) {
        // The URL returned by the upload becomes banner_img, not the local file path, so saving
        // sends the uploaded address.
        banner_img = data.url
        Glide.with(this).load(banner_img).into(findViewById<ImageView>(R.id.iv_banner_img))
    }

    override fun uploadImageFailed() {}


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK, such as a cancelled picker, is ignored without a
        // message.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                val picList: List<LocalMedia> = PictureSelector.obtainMultipleResult(data)
                if (!ListUtils.isEmpty(picList)) {
                    // Only the first item is read, since selection is single. The compressed file is
                    // preferred, then the cropped one, then androidQToPath, then path.
                    val absolutePath =
                        if (picList[0].isCompressed && !TextUtils.isEmpty(picList[0].compressPath)) picList[0].compressPath
                        else if (picList[0].isCut && !TextUtils.isEmpty(picList[0].cutPath)) picList[0].cutPath
                        else if (TextUtils.isEmpty(picList[0].androidQToPath)) picList[0].path else picList[0].androidQToPath
                    val file = File(absolutePath)
                    val requestBody: RequestBody =
                        RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    val body: MultipartBody.Part =
                        MultipartBody.Part.createFormData("file", file.name, requestBody);
                    p.uploadImage(this, body)
                }
                // This return means an empty pick list shows nothing, and the toast below is
                // reached only for other request codes.
                return
            }
            // Reached only when the result is RESULT_OK and the request code is not
            // CHOOSE_REQUEST.
            ToastUtils.show("没有数据")
        }
    }

    companion object {

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, StoreFitmentActivity::class.java))
        }
    }

}
