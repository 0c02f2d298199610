/*
 * Sets up process-wide state once at app start: onCreate stores the application context, a custom
 * typeface, the action bar height and one shared OkHttpClient in companion fields that other code
 * reads statically. The init steps run in a fixed order, and initFresco needs okHttpClient, which
 * initOkHttp builds before it. Unless BuildConfig.DEBUG_CATCH is set, a replacement
 * uncaught-exception handler relaunches MainActivity for crashes after startup. Crashes that
 * happen before startupFinished is set go to the handler that was there before.
 */
package com.talvonia.uuquan

import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Process
import android.util.Log
import androidx.multidex.MultiDex
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory
import com.talvonia.uuquan.base.net.retrofit.HttpAddTokenInterceptor

import com.talvonia.uuquan.utils.FrescoMemoryManager
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.tencent.bugly.Bugly
import com.tencent.smtt.sdk.QbSdk
import io.realm.Realm
import java.net.Proxy
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

class MyApplication : Application() {

    companion object {
        @JvmStatic
        lateinit var context: Context
        @JvmStatic
        var isFirstInitialize = true
        @JvmStatic
        lateinit var fhTypeface: Typeface
        @JvmStatic
        lateinit var okHttpClient: OkHttpClient
        @JvmStatic
        var actionBarSize = 0

        /**
         * Runs once when the companion is first loaded, so every SmartRefreshLayout created later
         * gets a footer with blank finish text and no finish delay.
         */
        init {
            SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
                ClassicsFooter.REFRESH_FOOTER_FINISH = ""
                ClassicsFooter(context).setFinishDuration(0)
            }
        }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Installed in attachBaseContext so the secondary dex files are loaded before onCreate and
        // before any code that needs classes from them.
        MultiDex.install(this)
    }

    /**
     * Read when the application object is constructed, before onCreate swaps in restartHandler, so
     * it holds the earlier handler, which may be null.
     */
    private val defaultHandler: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()

    /**
     * Volatile because the crash handler may read it on whatever thread threw.
     */
    @Volatile
    private var startupFinished = false

    private val restartHandler = Thread.UncaughtExceptionHandler { thread, throwable ->
        Log.e("MyApplication", "Uncaught exception", throwable)
        // A crash during startup is not restarted, since a relaunch would run the same startup
        // again; it goes to the earlier handler, or the process is killed if there was none.
        if (startupFinished) {
            restartApp()
        } else {
            defaultHandler?.uncaughtException(thread, throwable) ?: Process.killProcess(Process.myPid())
        }
    }

    /**
     * 发生未捕获异常时重启应用
     */
    private fun restartApp() {
        val intent = Intent(this, MainActivity::class.java)
        // NEW_TASK is required to start an activity from a non-activity context, and the launch
        // request reaches the system before the current process is killed.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        Process.killProcess(Process.myPid())
    }

    override fun onCreate() {
        super.onCreate()
        context = applicationContext
        if (!BuildConfig.DEBUG_CATCH) {
            Thread.setDefaultUncaughtExceptionHandler(restartHandler)
        }
        fhTypeface = Typeface.createFromAsset(assets, "fh.ttf")

        // getDimension converts the theme's actionBarSize to pixels, or 0 if it is missing, and
        // toInt truncates, so 168.75 becomes 168.
        val typedArray = obtainStyledAttributes(intArrayOf(android.R.attr.actionBarSize))
        val actionBarHeight = typedArray.getDimension(0, 0f).toInt()
        typedArray.recycle()
        actionBarSize = actionBarHeight

        Realm.init(this)
        // Must run before initFresco, which builds its image pipeline on okHttpClient.
        initOkHttp()
        initX5()
        initLogger()
        initFresco()
        Bugly.init(applicationContext, "YOUR_BUGLY_APP_ID", true)
        startupFinished = true
    }

    /**
     * 配置OkHttp
     */
    private fun initOkHttp() {
        val builder = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .addInterceptor(HttpAddTokenInterceptor())
            .retryOnConnectionFailure(true)
        // Outside DEBUG_CATCH builds the client ignores any system proxy and always connects
        // directly.
        if (!BuildConfig.DEBUG_CATCH) {
            builder.proxy(Proxy.NO_PROXY)
        }
        okHttpClient = builder.build()
    }

    /**
     * 初始化腾讯X5内核
     */
    private fun initX5() {
        val cb = object : QbSdk.PreInitCallback {
            override fun onViewInitFinished(p0: Boolean) {
                // Only logs whether the X5 view init succeeded; core init completion is ignored.
                Logger.t("x5").d("onViewInitFinished is $p0")
            }

            override fun onCoreInitFinished() {
            }
        }
        QbSdk.initX5Environment(applicationContext, cb)
    }

    /**
     * 打印Log
     */
    private fun initLogger() {
        val formatStrategy = PrettyFormatStrategy.newBuilder()
            .showThreadInfo(false)
            .methodCount(1)
            .tag("lmd")
            .build()
        Logger.addLogAdapter(AndroidLogAdapter(formatStrategy))
    }

    private fun initFresco() {
        // Image downloads share the app's OkHttpClient, so they also pass through
        // HttpAddTokenInterceptor, and FrescoMemoryManager decides when cached memory is trimmed.
        val config = OkHttpImagePipelineConfigFactory.newBuilder(context, okHttpClient)
            .setDownsampleEnabled(true)
            .setMemoryTrimmableRegistry(FrescoMemoryManager.getInstance())
            .build()
        Fresco.initialize(context, config)
    }
}
