/*
 * Edits the signed-in user's profile: avatar, real name and gender. On load it asks UserPresenter
 * for the user, and getUserSuccess fills the views and keeps the avatar URL in imageUrl. Tapping
 * the avatar opens a single-image picker with a square crop; onActivityResult uploads the cropped
 * file as multipart, and uploadImageSuccess replaces imageUrl and the shown image. Gender is
 * chosen from an options picker built in initData, and save sends imageUrl, the name and a gender
 * code, then on success posts a CommonEvent and closes the screen. Save is refused until the user
 * load or an upload has put a value in imageUrl.
 */
package com.talvonia.uuquan.module.mine.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.facebook.drawee.view.SimpleDraweeView
import com.talvonia.uuquan.R
import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BaseBean
import com.talvonia.uuquan.event.CommonEvent
import com.talvonia.uuquan.module.mine.entity.MineInfo
import com.talvonia.uuquan.module.mine.entity.UploadImageBean
import com.talvonia.uuquan.module.mine.presenter.UserPresenter
import com.talvonia.uuquan.module.mine.view.ChangeUserInfoRequsetBean
import com.talvonia.uuquan.module.mine.view.IUserView
import com.talvonia.uuquan.utils.AppManager
import com.talvonia.uuquan.utils.FrescoUtils
import com.talvonia.uuquan.utils.ListUtils
import com.talvonia.uuquan.utils.ToastUtils
import com.talvonia.uuquan.widget.pictureselector.GlideEngine
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.entity.LocalMedia

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.greenrobot.eventbus.EventBus

class UserActivity : BaseActivity<UserPresenter>(), IUserView.IUserConView {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, UserActivity::class.java))
        }
    }

    /**
     * Avatar URL that save sends; while it is null or empty, save only shows a toast. Set from the
     * loaded user and replaced after each successful upload.
     */
    private var imageUrl: String? = null

    /**
     * Gender picker, built once by initPicker from initData and shown from the gender field's
     * click handler; it stays null until then.
     */
    private var pv: OptionsPickerView<String>? = null

    /**
     * The result comes back in getUserSuccess or getUserFailed.
     */
    override fun getData() {
        p?.getUser(this)
    }

    override fun initUI() {
        findViewById<TextView>(R.id.tv_title).text = "个人资料"
        findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(Color.WHITE)
    }

    override fun initListener() {
        findViewById<SimpleDraweeView>(R.id.iv_head_portrait).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Single-image pick with a 1:1 crop. The request code must match the branch in
                // onActivityResult.
                PictureSelector.create(this@UserActivity)
                    .openGallery(PictureMimeType.ofImage())
                    .isWeChatStyle(true)// 是否开启微信图片选择风格
                    .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                    .isMaxSelectEnabledMask(true)// 选择数到了最大阀值列表是否启用蒙层效果
                    .imageEngine(GlideEngine.createGlideEngine() as ImageEngine)// 外部传入图片加载引擎
                    .isEnableCrop(true)// 是否裁剪
                    .freeStyleCropEnabled(true)
                    .withAspectRatio(1, 1)//比例
                    .cutOutQuality(50)
                    .forResult(PictureConfig.CHOOSE_REQUEST)//结果回调onActivityResult code
            }
        })
        findViewById<TextView>(R.id.tv_edit_gender).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // The keyboard is hidden before the picker opens; pv is null-safe, so a tap before
                // initPicker has run does nothing.
                AppManager.getInstance().hideSoftKeyBoard(this@UserActivity)
                pv?.show()
            }
        })
        findViewById<Button>(R.id.btn_save).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // TextUtils.isEmpty covers both null and "", so save waits until getUserSuccess or
                // uploadImageSuccess has set imageUrl.
                if (TextUtils.isEmpty(imageUrl))
                    ToastUtils.show("数据加载中，请稍候")
                else {
                    val changeUserInfoRequsetBean = ChangeUserInfoRequsetBean()
                    changeUserInfoRequsetBean.avatar = imageUrl
                    changeUserInfoRequsetBean.username = findViewById<EditText>(R.id.et_edit_real_name).text.toString()
                    val gender = findViewById<TextView>(R.id.tv_edit_gender).text
                    // Only the exact first picker label maps to "1"; any other text maps to "2".
                    // Example: picking row 1 writes "女" into the field, and save sends "2".
                    changeUserInfoRequsetBean.gender = if (gender == "男") "1" else "2"
                    // The response arrives in changeUserInfoSuccess or changeUserInfoFailed.
                    p?.changeUserInfo(this@UserActivity, changeUserInfoRequsetBean)
                }

            }
        })
    }

    override fun initLayout(): Int {
        return R.layout.activity_user
    }

    override fun createP(): UserPresenter {
        return UserPresenter()
    }

    override fun initData() {
        initPicker()
    }

    private fun initPicker() {//条件选择器初始化
        val timeData = ArrayList<String>()
        timeData.add("男")
        timeData.add("女")

        // Index i picks the label, and i1 and i2 go unused because setPicker gets one list. With
        // timeData [男, 女], choosing row 0 writes 男 into the gender field, which save later maps to
        // "1".
        pv = OptionsPickerBuilder(this, OnOptionsSelectListener { i: Int, i1: Int, i2: Int, view: View? ->
            val tx = if (timeData.size > 0) timeData[i] else ""
            findViewById<TextView>(R.id.tv_edit_gender).text = tx

        })
            .setDividerColor(Color.TRANSPARENT)
            .setSubmitColor(ContextCompat.getColor(this, R.color.c_f857a6)) //确定按钮文字颜色
            .setSubCalSize(16) //确定和取消文字大小
            .setTitleBgColor(Color.WHITE) //标题背景颜色
            .setCancelColor(ContextCompat.getColor(this, R.color.c_666))
            .setLineSpacingMultiplier(1.8f)
            .isAlphaGradient(true)
            .build()
        pv?.setPicker(timeData)//添加数据源
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick is ignored; an OK result with any request code other than
        // CHOOSE_REQUEST shows the "no data" toast.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                PictureConfig.CHOOSE_REQUEST -> {
                    //获取图片数据
                    var localLists: List<LocalMedia> = PictureSelector.obtainMultipleResult(data)
                    if (!ListUtils.isEmpty(localLists)) {
                        // cutPath is the cropped file, which exists because crop is enabled; only
                        // the first item is used since selection mode is single.
                        val imageFile: File = File(localLists[0].cutPath)
                        val requestFile: RequestBody =
                            RequestBody.create(
                                MediaType.parse("multipart/form-data"),
                                imageFile
                            )
                        val body: MultipartBody.Part =
                            MultipartBody.Part
                                .createFormData("file", imageFile.name, requestFile)
                        // The new URL arrives in uploadImageSuccess; until then imageUrl keeps its
                        // old value, so a save in the meantime sends the previous avatar.
                        p.uploadImage(this, body)

                    }
                }

                else -> ToastUtils.show("没有数据")
            }
        }
    }

    override fun getUserSuccess(data: MineInfo.BeautyBean) {
        var user = data.user
        // A null user leaves every field and imageUrl untouched, so save keeps refusing.
        if (user != null) {
            imageUrl = user.avatar
            FrescoUtils.showThumb(
                imageUrl,
                findViewById<SimpleDraweeView>(R.id.iv_head_portrait)
            )
            findViewById<TextView>(R.id.tv_edit_name).text = user.nickname
            findViewById<TextView>(R.id.tv_edit_mobile).text = user.mobile
            findViewById<EditText>(R.id.et_edit_real_name).setText(user.username)
            // Reverse of the save mapping: "1" shows the first label, and any other value, null
            // included, shows the second.
            findViewById<TextView>(R.id.tv_edit_gender).text =
                if (user.gender == "1") "男" else "女"
        }


    }

    override fun getUserFailed() {
    }

    override fun changeUserInfoSuccess(data: BaseBean) {
        // Subscribers on the default EventBus receive the "change_user_info_success" tag before
        // this screen closes.
        EventBus.getDefault().post(CommonEvent("change_user_info_success"))
        finish()
    }

    override fun changeUserInfoFailed() {
    }

    override fun uploadImageSuccess(data: UploadImageBean) {
        // Replaces the URL that save will send. Glide draws it circle-cropped into the avatar
        // view, with a grey placeholder while it loads.
        imageUrl = data.url
        Glide.with(this)
            .load(imageUrl)
            .apply(RequestOptions().placeholder(R.color.c_e6e6e6).circleCrop())
            .into(findViewById<SimpleDraweeView>(R.id.iv_head_portrait))
    }

    override fun uploadImageFailed() {
    }
}
