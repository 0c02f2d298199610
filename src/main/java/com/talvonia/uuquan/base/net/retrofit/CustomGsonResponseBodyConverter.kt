/*
 * Turns a Retrofit response body into T with Gson after first reading it as a JSON object. The
 * body is read once into a string, and code and msg are taken from it. The shape of "data" then
 * picks the result. An object or a non-empty array sends the whole string, not just data, to the
 * adapter through getT. An empty array raises ApiException carrying that code and msg. Bodies that
 * are not JSON objects, or whose data is neither an object nor an array, still go to getT.
 */
package com.talvonia.uuquan.base.net.retrofit

import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken

import java.io.IOException

import kotlin.text.Charsets

import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Converter

class CustomGsonResponseBodyConverter<T>(private val gson: Gson, private val adapter: TypeAdapter<T>) : Converter<ResponseBody, T> {
    @Throws(IOException::class)
    override fun convert(value: ResponseBody): T? {
        value.use {
            // string() drains the body, so getT parses this copy and not the stream.
            val response = value.string()
            var code = -1
            var msg: String? = null
            var json: JSONObject? = null
            try {
                // A body that is not a JSON object leaves json null, which skips every data check
                // and falls through to getT.
                json = JSONObject(response)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            if (json != null) {
                try {
                    code = json.optInt("code", -1)
                } catch (e: Exception) {
                    json.optString("code", "-1")?.let { code = it.toInt() }
                }
            }
            msg = json?.optString("msg")
            // For example, {"code":0,"data":{...}} is parsed as a whole document by the adapter,
            // wrapper fields included.
            json?.optJSONObject("data")?.let {
                return getT(value, response)
            }
            json?.optJSONArray("data")?.let { array ->
                // An empty or unreadable array is reported as an API error
                try {
                    // get(0) throws on an empty array, so [] never reaches the return below.
                    if (array.get(0) != null) {
                        return getT(value, response)
                    }
                } catch (e: Exception) {
                    throw ApiException(code, msg)
                }
                return null
            }
            return getT(value, response)
        }
    }

    private fun getT(value: ResponseBody, response: String): T? {
        val contentType = value.contentType()
        // The Content-Type charset is used to re-encode the string and to decode it again, and it
        // falls back to UTF-8 when none is given.
        val charset = contentType?.charset(Charsets.UTF_8) ?: Charsets.UTF_8
        val `is` = response.toByteArray(charset).inputStream()
        val reader: JsonReader?
        if (charset != null) {
            reader = gson.newJsonReader(`is`.reader(charset))
        } else {
            reader = null
        }
        val result = adapter.read(reader)
        // Anything left after the first JSON value, such as a second object, fails the conversion.
        if (reader != null &&
            reader.peek() != JsonToken.END_DOCUMENT
        ) {
            throw JsonIOException("JSON document was not fully consumed.")
        }
        return result
    }
}
