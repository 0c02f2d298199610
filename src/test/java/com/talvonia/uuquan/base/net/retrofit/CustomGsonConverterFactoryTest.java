/*
 * Exercises the response converter from CustomGsonConverterFactory directly, with no network call.
 * convert builds a converter for a given generic type and feeds it a JSON ResponseBody. Each
 * TypeToken subclass keeps the BaseResponse type argument, so the converter sees whether data is a
 * Map or a List. The cases cover object data, missing data, an empty list and a non-empty list.
 */
package com.talvonia.uuquan.base.net.retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.google.gson.reflect.TypeToken;
import com.talvonia.uuquan.base.net.BaseResponse;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * The envelope rules of the converter the app's Retrofit uses: an object or missing data parses the
 * whole body, an empty data list is an API error carrying the server's code and msg.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CustomGsonConverterFactoryTest {

    /**
     * Retrofit is needed only as an argument to responseBodyConverter; its base URL is never
     * contacted.
     */
    private final Retrofit retrofit = new Retrofit.Builder().baseUrl("http://localhost/").build();

    /**
     * The cast is unchecked because the converter's result type is a wildcard; T comes from the
     * caller's assignment, and a wrong type would only fail there with a ClassCastException.
     */
    @SuppressWarnings("unchecked")
    private <T> T convert(Type type, String body) throws Exception {
        Converter<ResponseBody, ?> converter = CustomGsonConverterFactory.create()
                .responseBodyConverter(type, new Annotation[0], retrofit);
        return (T) converter.convert(ResponseBody.create(MediaType.parse("application/json"), body));
    }

    @Test
    public void objectDataIsParsedIntoTheEnvelope() throws Exception {
        Type type = new TypeToken<BaseResponse<Map<String, String>>>() {}.getType();
        BaseResponse<Map<String, String>> r = convert(type, "{\"code\":0,\"msg\":\"ok\",\"data\":{\"token\":\"t1\"}}");
        assertEquals(0, r.getCode());
        assertEquals("ok", r.getMsg());
        assertEquals("t1", r.getData().get("token"));
    }

    @Test
    public void missingDataKeepsCodeAndMsg() throws Exception {
        Type type = new TypeToken<BaseResponse<Map<String, String>>>() {}.getType();
        BaseResponse<Map<String, String>> r = convert(type, "{\"code\":10011,\"msg\":\"请先登录\"}");
        assertEquals(10011, r.getCode());
        assertEquals("请先登录", r.getMsg());
        // With no data key the envelope still carries code and msg, and getData is null rather
        // than an empty map.
        assertNull(r.getData());
    }

    @Test
    public void emptyDataListIsAnApiError() throws Exception {
        Type type = new TypeToken<BaseResponse<List<String>>>() {}.getType();
        try {
            // Code 0 does not prevent the error: an empty list throws ApiException with code 0 and
            // the server msg as its message.
            convert(type, "{\"code\":0,\"msg\":\"暂无数据\",\"data\":[]}");
            fail("an empty list must be reported as an ApiException");
        } catch (ApiException e) {
            assertEquals(0, e.getCode());
            assertEquals("暂无数据", e.getMessage());
        }
    }

    @Test
    public void nonEmptyDataListIsParsed() throws Exception {
        Type type = new TypeToken<BaseResponse<List<String>>>() {}.getType();
        // An empty msg raises no error; only an empty data list does, as the previous test shows.
        BaseResponse<List<String>> r = convert(type, "{\"code\":0,\"msg\":\"\",\"data\":[\"a\",\"b\"]}");
        assertEquals(2, r.getData().size());
    }
}
