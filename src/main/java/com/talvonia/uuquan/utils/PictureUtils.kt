/*
 * Loads downscaled bitmaps, creates camera image files, renders views to bitmaps, and saves images
 * and videos into the shared gallery. The save methods first write a PNG to a caller-given
 * directory. On API 29 and above they then insert a JPEG copy through MediaStore. Below 29 they
 * copy the PNG into a "uuquan" folder under the public Pictures directory and ask the media
 * scanner to index it. Video export inserts a MediaStore row and streams the file through the copy
 * helpers, and rootPath is the only state the methods share.
 */
package com.talvonia.uuquan.utils

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.View
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Random
import kotlin.math.roundToInt

object PictureUtils {
    /**
     * Album folder used by saveFileToAlbum and createDirIfNotExist on the pre-29 path, computed
     * once when the object is first initialised.
     */
    private val rootPath =
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + "/uuquan"
    fun getSmallBitmap(filePath: String): Bitmap { //加载指定大小的图片
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true //获取图片的大小信息
        // The return value is discarded; this pass only fills options.outWidth and outHeight,
        // which calculateInSampleSize reads.
        BitmapFactory.decodeFile(filePath, options)
        options.inSampleSize = calculateInSampleSize(options, 480, 800) // 设置缩放比例
        options.inJustDecodeBounds = false
        return BitmapFactory.decodeFile(filePath, options) //根据缩放比例读取文件，生成Bitmap
    }
    /**
     * Returns the smaller of the rounded height and width ratios, so neither side drops much below
     * its target. For example, 2400x3200 against 480x800 gives ratios 5 and 4, so the result is 4
     * and the decode is about 600x800. If neither side exceeds its target the result is 1. If one
     * side is far below its target, that ratio rounds to 0: 490x100 gives 0, which BitmapFactory
     * treats as 1.
     */
    private fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        var inSampleSize = 1
        val height = options.outHeight
        val width = options.outWidth
        if (height > reqHeight || width > reqWidth) {
            val heightRatio = (height.toFloat() / reqHeight.toFloat()).roundToInt()
            val widthRatio = (width.toFloat() / reqWidth.toFloat()).roundToInt()
            inSampleSize = if (heightRatio < widthRatio) heightRatio else widthRatio
        }
        return inSampleSize
    }

    /**
     * Creates an empty .jpg in cameraCacheDir and returns its file Uri. If that throws
     * IOException, it falls back to a randomly numbered file in the app's filesDir.
     */
    fun createImageFile(): Uri {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        val path = ApplicationHelper.getInstance().cameraCacheDir
        val dir = File(path)
        var image: File? = null
        try {
            // createTempFile inserts its own random digits between the "JPEG_<timestamp>_" prefix
            // and the suffix, so repeated calls within one second still get distinct names.
            image = File.createTempFile(imageFileName, ".jpg", dir)
        } catch (e: IOException) {
            e.printStackTrace()
            try {
                // Random().nextInt() can be negative, so the name may contain a minus sign.
                val storageDir = imageFileName + Random().nextInt() + ".jpg"
                image = File(ApplicationHelper.getInstance().context!!.filesDir, storageDir)
                if (!image!!.exists()) image!!.createNewFile()
            } catch (e1: Exception) {
                e1.printStackTrace()
            }
        }
        return Uri.fromFile(image)
    }

    /**
     * Builds a name of the form timestamp, underscore, a random Int, ".jpg"; the fileName argument
     * does not affect the result.
     */
    fun getFilName(fileName: String): String {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = timeStamp + "_"
        return imageFileName + Random().nextInt() + ".jpg"
    }

    /**
     * createNewFile leaves an existing file untouched. Because image is assigned before that call,
     * the Uri is returned even when creation throws.
     */
    fun createImageFile(fileName: String): Uri {
        val path = ApplicationHelper.getInstance().cameraCacheDir
        val dir = File(path)
        var image: File? = null
        try {
            image = File(dir, fileName)
            image.createNewFile()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return Uri.fromFile(image)
    }

    fun getXMLBitmap(view: View): Bitmap {
        //启用DrawingCache并创建位图
        view.isDrawingCacheEnabled = true
        // UNSPECIFIED specs let the view size itself to its content, so it works even when it has
        // never been attached or laid out.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        //如果不设置xml布局的宽高，一定要执行如下layout方法，否则无效
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        return view.drawingCache
    }

    /**
     * Does nothing when sdcardPath is null or empty. Any failure, including an album insert that
     * returns false, ends in the failure toast rather than propagating.
     */
    fun savePhotoToSDCard(activity: Activity, view: View, sdcardPath: String?, photoName: String) {
        if (TextUtils.isEmpty(sdcardPath)) {
            return
        }
        try {
            val bmp = getXMLBitmap(view)
            val fileName = "$photoName.png"
            val dir = "$sdcardPath/$fileName"
            val fos = FileOutputStream(dir) //文件输出流
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos) //压缩图片并写入输出流
            fos.close() //关闭文件流
            val file = File(dir)
            // On API 29 and above the album entry is a JPEG re-encode of the bitmap whose display
            // name still ends in ".png"; below 29 the PNG file itself is copied.
            if (Build.VERSION.SDK_INT >= 29) {
                if (!addPictureToAlbum(activity, bmp, file.name)) throw IOException("保存到相册失败")
            } else {
                saveFileToAlbum(activity, file.absolutePath)
            }
            ToastUtils.showCenter("保存成功")
        } catch (e: Exception) {
            ToastUtils.showCenter("保存失败")
            Log.e("savePhotoToSDCard", "保存出错：$e")
        }
    }

    /**
     * Same flow as savePhotoToSDCard for an existing bitmap, but shows no toast, and the result of
     * addPictureToAlbum is ignored, so the caller gets no signal of success or failure.
     */
    fun saveBitmapToSDCard(activity: Activity, bitmap: Bitmap, sdcardPath: String?, photoName: String) {
        if (TextUtils.isEmpty(sdcardPath)) {
            return
        }
        try {
            val fileName = "$photoName.png"
            val dir = "$sdcardPath/$fileName"
            val fos = FileOutputStream(dir) //文件输出流
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos) //压缩图片并写入输出流
            fos.close() // 关闭文件流
            val file = File(dir)
            if (Build.VERSION.SDK_INT >= 29) {
                addPictureToAlbum(activity, bitmap, file.name)
            } else {
                saveFileToAlbum(activity, file.absolutePath)
            }
        } catch (e: Exception) {
            Log.e("savePhotoToSDCard", "保存出错：$e")
        }
    }

    /**
     * Returns quietly if the path is empty or the file is missing. Otherwise it copies the file
     * into rootPath under the same name, overwriting any file already there. IOException from
     * copyFile propagates to the caller.
     */
    fun saveFileToAlbum(context: Context, filePath: String) {
        if (TextUtils.isEmpty(filePath)) {
            return
        }
        val file = File(filePath)
        if (!file.exists()) {
            return
        }
        createDirIfNotExist()
        val newFile = File(rootPath + "/" + file.name)
        copyFile(file, newFile)
        MediaScannerConnection.scanFile(context, arrayOf(newFile.path), null, null)
    }

    /**
     * 创建文件夹(文件夹不存在才创建)
     */
    private fun createDirIfNotExist() {
        val file = File(rootPath)
        if (!file.exists()) {
            try {
                // mkdirs reports failure by returning false, so an uncreated folder surfaces later
                // as the FileOutputStream error in copyFile.
                file.mkdirs()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 拷贝文件
     * @param srcFile 源文件
     * @param targetFile 拷贝目标
     */
    private fun copyFile(srcFile: File, targetFile: File) {
        // The same-path guard matters because opening the FileOutputStream truncates the target
        // before anything is read, which would leave an empty file.
        if (srcFile.absolutePath == targetFile.absolutePath) {
            return
        }
        var `is`: InputStream? = null
        var os: OutputStream? = null
        try {
            `is` = FileInputStream(srcFile)
            os = FileOutputStream(targetFile)
            val buffer = ByteArray(1024)
            var length = `is`.read(buffer)
            while (length >= 0) {
                os.write(buffer, 0, length)
                length = `is`.read(buffer)
            }
        } catch (e: IOException) {
            e.printStackTrace()
            // Rethrown after logging so saveFileToAlbum's caller sees the failure; the finally
            // block still closes both streams.
            throw e
        } finally {
            `is`?.close()
            os?.close()
        }
    }

    /**
     * Inserts a row whose display name and description are both fileName, then writes the bitmap
     * as JPEG at quality 100. A null insert Uri makes os!! throw, which is caught and reported as
     * false.
     */
    private fun addPictureToAlbum(context: Context, bitmap: Bitmap, fileName: String): Boolean {
        var uri: Uri? = null
        val values = ContentValues()
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
        values.put(MediaStore.Images.ImageColumns.DESCRIPTION, fileName)
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
        uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        try {
            val os: OutputStream? = if (uri != null) {
                context.contentResolver.openOutputStream(uri)
            } else {
                null
            }
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os!!)
            if (os != null) {
                os.close()
            }
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * Returns false when the insert or openOutputStream yields null, or when copying throws.
     * DATE_TAKEN is set to the moment of export, not to when the video was recorded.
     */
    fun addVideoToAlbum(context: Context, filePath: String): Boolean {
        val values = ContentValues()
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, File(filePath).name)
        values.put(MediaStore.Video.Media.DATE_TAKEN, System.currentTimeMillis())
        values.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
        val uri: Uri? = context.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
        try {
            val os: OutputStream? = if (uri != null) {
                context.contentResolver.openOutputStream(uri)
            } else {
                null
            }
            if (os != null) {
                copy(File(filePath), os)
            }
            return os != null
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * Closes both streams when done, including the caller's ostream, so it must not be reused
     * afterwards.
     */
    @Throws(IOException::class)
    fun copy(src: File, ostream: OutputStream) {
        FileInputStream(src).use { istream ->
            ostream.use { ostream ->
                copy(istream, ostream)
            }
        }
    }

    /**
     * Copies in 4 KB chunks until read returns -1 and leaves both streams open for the caller to
     * close.
     */
    @Throws(IOException::class)
    fun copy(ist: InputStream, ost: OutputStream) {
        val buffer = ByteArray(1024 * 4)
        var bytea: Int
        while (true) {
            bytea = ist.read(buffer)
            if (bytea == -1) break
            ost.write(buffer, 0, bytea)
        }
    }
}
