package com.talvonia.uuquan.utils

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.text.TextUtils
import android.widget.ImageView
import com.talvonia.uuquan.module.appointment.entity.AppointmentDetailInfo
import com.talvonia.uuquan.module_medicine.reservation.entity.ReservationServiceRequestBean
import java.net.URL

object CommonUtils {

    interface DynamicListener {
        fun onDynamicListener()
    }

    /**
     * Opens the dialer with the number filled in; an empty number does nothing.
     */
    @JvmStatic
    fun callPhone(context: Context, phone: String?) {
        if (TextUtils.isEmpty(phone)) {
            return
        }
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * The booking request for the hospital and service of an appointment, so it can be booked
     * again.
     */
    @JvmStatic
    fun getBean(info: AppointmentDetailInfo): ReservationServiceRequestBean {
        val bean = ReservationServiceRequestBean()
        bean.fieldId = info.field_id
        bean.hospitalId = info.hospital_id
        bean.hospitalName = info.hospital_name
        bean.address = info.address
        bean.serviceId = info.service_id
        bean.serviceName = info.service_name
        bean.serviceTypeId = info.service_type_id
        bean.serviceTypeName = info.service_type_name
        return bean
    }

    /**
     * a / b as a decimal text.
     */
    @JvmStatic
    fun toFloat(a: Int, b: Int): String = (a.toFloat() / b).toString()

    /**
     * Reads the image size off the main thread, sizes the view to the image's aspect ratio at the
     * view's (or the screen's) width, then lets the listener load the image.
     */
    @JvmStatic
    fun setViewLayout(context: Context, url: String?, iv: ImageView, handler: WeakHandler, listener: DynamicListener) {
        Thread {
            var w = 0
            var h = 0
            try {
                val options = BitmapFactory.Options()
                options.inJustDecodeBounds = true
                URL(url).openStream().use { BitmapFactory.decodeStream(it, null, options) }
                w = options.outWidth
                h = options.outHeight
            } catch (e: Exception) {
                e.printStackTrace()
            }
            handler.post {
                if (w > 0 && h > 0) {
                    val width = if (iv.width > 0) iv.width else ScreenUtil.getScreenWidth(context)
                    val params = iv.layoutParams
                    if (params != null) {
                        params.height = width * h / w
                        iv.layoutParams = params
                    }
                }
                listener.onDynamicListener()
            }
        }.start()
    }
}
