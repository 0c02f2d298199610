/*
 * Sends content to the WeChat client through its OpenSDK: mini-program cards, mini-program
 * launches, video and image messages, and payment requests. Each public entry point creates its
 * own IWXAPI from the app id, fills an SDK request object and calls sendReq, usually showing a
 * toast when that returns false. Mini-program sharing runs as a chain: Glide loads the cover
 * image, the image is saved to the external cache, and it is then compressed inside a flow whose
 * completion step builds and sends the card. Calls share no state apart from the constant ids.
 */
package com.talvonia.uuquan.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.talvonia.uuquan.MyApplication
import com.talvonia.uuquan.R
import com.talvonia.uuquan.base.LoadingDialog
import com.talvonia.uuquan.module.card.entity.ShareDataBean
import com.talvonia.uuquan.module_mituan.submit_order.entity.ExpressPayBean
import com.orhanobut.logger.Logger
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXVideoObject
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.format
import id.zelory.compressor.constraint.quality
import id.zelory.compressor.constraint.resolution
import id.zelory.compressor.constraint.size

import java.io.File
import java.io.IOException

import kotlin.io.readBytes

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

import okhttp3.Request

/**
 * @description 微信分享
 */
object WXUtils {
    //微信开放平台 appId
    private const val WECHAT_APPID = "YOUR_WECHAT_APP_ID"

    //小程序原始id
    const val MINI_PROGRAM_ID_MJ = "YOUR_MINI_PROGRAM_ID_MJ"
    const val MINI_PROGRAM_ID_YG = "YOUR_MINI_PROGRAM_ID_YG"
    const val MINI_PROGRAM_ID_MZB = "YOUR_MINI_PROGRAM_ID_MZB"
    const val MINI_PROGRAM_ID_MLH = "YOUR_MINI_PROGRAM_ID_MLH"

    /**
     * Edge length in pixels of the square thumbnail sharePic builds; the image is scaled to 150 by
     * 150 whatever its aspect ratio.
     */
    private const val THUMB_SIZE = 150

    //通过网络url 获取图片
    private fun getPic(url: String): Bitmap? {

        val bitmap: Bitmap?


        //连接
        try {
            val request = Request.Builder().url(url).build()
            // execute() runs the HTTP call synchronously on the calling thread, so this must run
            // off the main thread.
            val response = MyApplication.okHttpClient.newCall(request).execute()

            //获得图片
            val body = response.body()
            val `is` = body?.byteStream()
            bitmap = BitmapFactory.decodeStream(`is`)
            return bitmap
        } catch (e: IOException) {
            // On an IOException the stack trace is printed and the method falls through to return
            // null.
            e.printStackTrace()
        }

        return null
    }

    @JvmStatic
    fun shareMiniProgram(context: Context, data: ShareDataBean) {

            // The millisecond timestamp keeps successive share images from overwriting each other
            // in the cache directory.
            val fileName = "${context.externalCacheDir?.absolutePath}/${System.currentTimeMillis()}_wx_share_image"


        //获取图片
        Glide.with(context)
            .asBitmap()
            .load(data.imageUrl)
            .into(object : SimpleTarget<Bitmap?>() {

                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap?>?
                ) {
                    //保存图片
                    val imageFile = Util.saveBitmapFile(fileName, resource)
                    // A null from saveBitmapFile is treated as a failed write, so the share stops
                    // here with a toast.
                    if (imageFile == null) {
                        ToastUtils.show("分享失败")
                        return
                    }
                    compressImage(
                        context = context,
                        data = data,
                        imageFile = imageFile
                    )
                }
            })
    }


    /**
     * The flow emits the one saved file, collect replaces it with a compressed copy, and
     * onCompletion then sends the card. Because onCompletion sits before catch, it runs on both
     * success and error. After an error compressedImage is still null, so only the dialog is
     * dismissed and catch adds the toast; the isShowing checks prevent a second dismiss.
     */
    private fun compressImage(context: Context, data: ShareDataBean, imageFile: File) {
        var compressedImage: File? = null
        val dialog = LoadingDialog(context, false)
        // Runs on the main dispatcher so that the dialog and the toasts are handled on the UI
        // thread.
        CoroutineScope(Dispatchers.Main).launch {
            flow {
                emit(imageFile)
            }.onCompletion {
                compressedImage?.run {
                    val wxApi: IWXAPI = WXAPIFactory.createWXAPI(context, WECHAT_APPID, false)
                    //初始化一个WXMiniProgramObject,填写原始id
                    val miniProgramObj = WXMiniProgramObject()
                    miniProgramObj.webpageUrl = "https://www.baidu.com/"
                    // 0: 正式版
                    miniProgramObj.miniprogramType = 0
                    //小程序原始id
                    miniProgramObj.userName = MINI_PROGRAM_ID_MJ
                    //小程序路径
                    if (!TextUtils.isEmpty(data.path)) {
                        miniProgramObj.path = data.path
                    }


                    //初始化WXMediaMessage
                    val msg = WXMediaMessage(miniProgramObj)
                    msg.title = data.title
                    msg.description = ""
                    // The compressed file's bytes become the card thumbnail, so the 128 KB
                    // compression target bounds the size of this array.
                    msg.thumbData = readBytes()


                    //发送
                    val req = SendMessageToWX.Req()
                    // buildTransaction returns a non-null label unchanged, so every mini-program
                    // share uses the transaction "miniProgram".
                    req.transaction = buildTransaction("miniProgram")
                    req.message = msg
                    // WXSceneSession sends the card to a chat, whereas sharePic posts to the
                    // timeline scene.
                    req.scene = SendMessageToWX.Req.WXSceneSession
                    if (!wxApi.sendReq(req)) {
                        ToastUtils.show("分享失败")
                    }

                }
                if (dialog.isShowing)
                    dialog.dismiss()
            }.catch { e ->
                ToastUtils.show("分享失败")
                if (dialog.isShowing)
                    dialog.dismiss()
            }.onStart {
                // onStart runs before the emit, so the dialog stays up for the whole compression.
                dialog.show()
            }.collect { file ->
                compressedImage = Compressor.compress(context, file) {
                    resolution(1280, 720)
                    quality(80)
                    format(Bitmap.CompressFormat.JPEG)
                    // The resolution constraint scales the image down toward 1280x720, the image
                    // is re-encoded as JPEG at quality 80, and the size constraint re-encodes at
                    // lower quality until the file fits in 1024 * 128 = 131072 bytes or its
                    // iteration limit is reached.
                    size(1024 * 128) // 128 KB
                }
            }
        }
    }

    private fun buildTransaction(type: String?): String {
        // Example: null yields the current time in milliseconds as text, while "video" yields
        // "video".
        return if (type == null) System.currentTimeMillis().toString() else type
    }

    @JvmStatic
    @JvmOverloads
    fun openMiniProgram(
        context: Context,
        miniProgramId: String,
        path: String?,
        openMiniProgramListener: ((Boolean) -> Unit)? = null
    ) {
        Logger.t("openMiniProgram").d("path：$path")
        val wxApi: IWXAPI = WXAPIFactory.createWXAPI(context, WECHAT_APPID, false)
        val req = WXLaunchMiniProgram.Req()
        // 0: 正式版
        req.miniprogramType = 0
        req.userName = miniProgramId
        // A null or empty path leaves req.path unset, so the mini program opens at its default
        // page.
        if (!TextUtils.isEmpty(path)) {
            req.path = path
        }

        val sendReq = wxApi.sendReq(req )
        if (!sendReq) {
            ToastUtils.show("打开小程序失败")
        }
        // The listener receives the raw sendReq result after any toast. That result tells whether
        // the request was handed to the client, not whether the mini program opened.
        openMiniProgramListener?.invoke(sendReq)
    }

    //分享视频
    @Suppress("unused")
    fun shareVideo(context: Context, videoUrl: String?) {

        val wxApi = WXAPIFactory.createWXAPI(context, WECHAT_APPID, false)

        val videoObject = WXVideoObject()
        videoObject.videoUrl = "https://uu-quan.oss-cn-shenzhen.aliyuncs.com/test/demo1.mp4"

        val msg = WXMediaMessage(videoObject)
        msg.title = "视频标题"
        msg.description = "视频描述"

        val thumb = BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher)

        msg.thumbData = Util.bmpToByteArray(thumb, 32)

        val req = SendMessageToWX.Req()
        req.transaction = buildTransaction("video")
        req.message = msg
        req.scene = SendMessageToWX.Req.WXSceneSession
        wxApi.sendReq(req)
    }

    //分享图片
    @Suppress("unused")
    fun sharePic(context: Context, text: String?, bmp: Bitmap) {

        val wxApi = WXAPIFactory.createWXAPI(context, WECHAT_APPID, false)

        val picObject = WXImageObject(bmp)

        val msg = WXMediaMessage(picObject)
        msg.description = text

        val thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true)
        // The thumbnail is scaled before recycle, because recycle frees the source pixels and
        // createScaledBitmap could not read them afterwards.
        bmp.recycle()
        msg.thumbData = Util.bmpToByteArray(thumbBmp, 32)

        val req = SendMessageToWX.Req()
        req.transaction = buildTransaction("img")
        req.message = msg
        // WXSceneTimeline posts the image to the timeline rather than to a single chat.
        req.scene = SendMessageToWX.Req.WXSceneTimeline
        wxApi.sendReq(req)
    }

    @JvmStatic
    fun pay(context: Context?, bean: ExpressPayBean) {

        // The API object is created without an app id; registerApp supplies the id before the
        // request is sent.
        val api = WXAPIFactory.createWXAPI(context, null)
        api.registerApp(WECHAT_APPID)
        val req = PayReq()
        req.appId = WECHAT_APPID
        // Apart from appId, every PayReq field is copied unchanged from the ExpressPayBean,
        // because the sign value has to match exactly the values it was computed over.
        req.partnerId = bean.partnerid
        req.prepayId = bean.prepayid
        req.packageValue = bean.packageX
        req.nonceStr = bean.noncestr
        req.timeStamp = bean.timestamp
        req.sign = bean.sign
        // A false result means the request was not handed to the client, and it is reported as a
        // payment failure.
        if (!api.sendReq(req))
            ToastUtils.show("支付失败")
    }
}
