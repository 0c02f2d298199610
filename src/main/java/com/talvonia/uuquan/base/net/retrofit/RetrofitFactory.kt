/*
 * Holds two lazily built Retrofit setups that share the application's OkHttp client, the custom
 * Gson converter and a base URL. That URL comes from the uuquan.server system property, with a
 * fixed fallback. One setup yields an IDataService proxy whose calls are adapted for coroutines.
 * The other is a bare Retrofit with an RxJava2 call adapter.
 */
package com.talvonia.uuquan.base.net.retrofit

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.talvonia.uuquan.MyApplication
import com.talvonia.uuquan.module.IDataService

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

object RetrofitFactory {

    /**
     * kotlin协程网络访问子线程构造器
     */
    val retrofitCoroutine: IDataService by lazy {
        Retrofit.Builder()
            .baseUrl(System.getProperty("uuquan.server") ?: "https://shop-api.example/")
            .client(MyApplication.okHttpClient)
            .addConverterFactory(CustomGsonConverterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())//用于协程回调
            .build()
            .create(IDataService::class.java)
    }

    /**
     * The property's getter already takes the JVM name getRetrofitCoroutine, so this method needs
     * another name to avoid a clash.
     */
    @JvmName("retrofitCoroutineService")
    fun getRetrofitCoroutine(): IDataService = retrofitCoroutine

    val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(System.getProperty("uuquan.server") ?: "https://shop-api.example/")
            .client(MyApplication.okHttpClient)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(CustomGsonConverterFactory.create())
            .build()
    }
}
