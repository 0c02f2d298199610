/*
 * Plugs a Gson-backed body converter into Retrofit. For each response type Retrofit asks about, it
 * looks up the matching Gson adapter and hands the adapter and the Gson to
 * CustomGsonResponseBodyConverter.
 */
package com.talvonia.uuquan.base.net.retrofit

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Gives every response body to CustomGsonResponseBodyConverter.
 */
class CustomGsonConverterFactory private constructor(private val gson: Gson) : Converter.Factory() {

    /**
     * Never returns null, so Retrofit takes this converter for every response type and asks no
     * later factory.
     */
    override fun responseBodyConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<ResponseBody, *> {
        return CustomGsonResponseBodyConverter(gson, gson.getAdapter(TypeToken.get(type)))
    }

    companion object {
        @JvmStatic
        fun create(): CustomGsonConverterFactory = CustomGsonConverterFactory(Gson())
    }
}
