/*
 * OkHttp interceptor that rewrites each outgoing request before sending it. It first redirects the
 * host when a domain header names a target, then applies the uuquan.server override. For GET and
 * POST it then adds common client headers, the account token and a sign computed from the common
 * parameters merged with the query or form fields. Other methods go out without these headers. The
 * response body is fully buffered before the response is returned.
 */
package com.talvonia.uuquan.base.net.retrofit;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.talvonia.uuquan.account.AccountManager;
import com.talvonia.uuquan.utils.ApplicationHelper;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSource;

public class HttpAddTokenInterceptor implements Interceptor {

    /**
     * These names are used both as keys in the signed parameter map and as header names, so each
     * header carries exactly the value that was signed.
     */
    private final String CLIENT_TYPE = "client-type";
    private final String APPV = "appv";
    private final String APIV = "apiv";
    private final String LANGUAGE_TYPE = "language-type";
    private final String CLIENT_TIME = "client-time";

    public HttpAddTokenInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl url = request.url();
        Request.Builder proceedBuilder = request.newBuilder();
        List<String> mulDomains = request.headers("domain");
        // Only the first domain value is used, and the header is removed so it is not sent. Only
        // scheme, host and port change; path and query are kept.
        if(null!=mulDomains&&mulDomains.size()>0){
            proceedBuilder.removeHeader("domain");
            String domain = mulDomains.get(0);
            HttpUrl httpUrl;
            // 根据请求头 domain 切换请求的主机
            switch (domain){
                case "all_city":
                    httpUrl = HttpUrl.parse("https://static-a.example/");
                    break;
                case "c_all_city":
                    httpUrl = HttpUrl.parse("https://oss-b.example/");
                    break;
                case "aliyuncs":
                    httpUrl = HttpUrl.parse("https://storage-c.example/");
                    break;
                case "jidiansiwei_HOST":
                    httpUrl = HttpUrl.parse("https://shop-d.example/");
                    break;
                // Any unrecognised domain value goes to the default API host.
                default:
                    httpUrl = HttpUrl.parse("https://api-e.example/");
                    break;
            }
            request = proceedBuilder
                    .url(url.newBuilder()
                            .scheme(httpUrl.scheme())
                            .host(httpUrl.host())
                            .port(httpUrl.port())
                            .build()).build();
        }
        // The system property uuquan.server sends every request to that server, path and query kept.
        HttpUrl server = HttpUrl.parse(System.getProperty("uuquan.server", ""));
        if (server != null) {
            request = request.newBuilder().url(request.url().newBuilder()
                    .scheme(server.scheme()).host(server.host()).port(server.port()).build()).build();
        }
        if(request.method().equals("POST")){
            request = addPostParams(request);
        }else if(request.method().equals("GET")){
            request = addGetParams(request);
        }

        Response proceed = chain.proceed(request);
        if(proceed.body()!=null) {
            BufferedSource source = proceed.body().source();
            // Reads the whole response body into the source's buffer before the response is handed
            // back.
            source.request(Long.MAX_VALUE);
        }
        return proceed;
    }

    private Request addGetParams(Request request){
        Map<String, String> parameter = getPublicParameterMap();
        // Query values override common parameters with the same key. The query is read in encoded
        // form, so keys stay encoded while urlToMap decodes the values.
        parameter.putAll(urlToMap(request.url().encodedQuery()));
        String sign = getSignString(parameter).toLowerCase();

        Request.Builder builder = request.newBuilder();
        addHeader(builder,parameter,sign);
        builder.get();
        return builder.build();
    }

    /**
     * Turns a query such as a=1&b=&c into a→1, b→"" and c→"". String.split drops trailing empty
     * strings, so b= yields a single element. A part with two equals signs, such as x=1=2, is
     * skipped. A value that fails to decode is stored as empty.
     */
    private Map<String, String> urlToMap(String url) {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(url)) {
            String[] arr = url.split("&");
            if (arr.length > 0) {
                for (String str : arr) {
                    String[] kv = str.split("=");
                    if (kv.length == 2) {
                        String value = "";
                        try {
                            value = URLDecoder.decode(kv[1], "utf-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        map.put(kv[0], value);
                    } else if (kv.length == 1) {
                        if(!TextUtils.isEmpty(kv[0])) {
                            map.put(kv[0], "");
                        }
                    }
                }
            }
        }
        return map;
    }

    private Request addPostParams(Request request){
        Map<String, String> parameter = getPublicParameterMap();
        RequestBody postBody = request.body();
        // Only form bodies add fields to the sign; other body types are signed with the common
        // parameters alone. A form field with a common parameter's name replaces that value, and
        // so also the matching header.
        if(request.body() instanceof FormBody){
            int fieldSize = ((FormBody)request.body()).size();
            for (int i = 0; i <fieldSize ; i++) {
                String key=((FormBody)request.body()).name(i);
                String value=((FormBody)request.body()).value(i);
                parameter.put(key,value);
            }
        }
        String sign = getSignString(parameter).toLowerCase();

        Request.Builder builder = request.newBuilder();
        addHeader(builder,parameter,sign);
        // Without a body the original request is returned, so it carries no added headers or sign.
        if(postBody!=null) {
            return builder.post(postBody).build();
        }
        return request;
    }

    private void addHeader(Request.Builder builder,Map<String,String> map,String sign){
        // addHeader appends, so a header of the same name already on the request is kept alongside
        // the new value.
        builder.addHeader(CLIENT_TYPE, map.get(CLIENT_TYPE))
                .addHeader(APPV,map.get(APPV))
                .addHeader(APIV,map.get(APIV))
                .addHeader(LANGUAGE_TYPE,map.get(LANGUAGE_TYPE))
                .addHeader(CLIENT_TIME,map.get(CLIENT_TIME))
                .addHeader("ISAPP","2")
                .addHeader("wxappversion","10947")
                .addHeader("TOKEN", AccountManager.getInstance().getAccount().token)
                .addHeader("sign",sign);
    }

    private Map<String, String> getPublicParameterMap() {
        TreeMap<String, String> paramsMap = new TreeMap<>();
        paramsMap.put(CLIENT_TYPE, "android");
        paramsMap.put(APPV, String.valueOf(packageCode(ApplicationHelper.getInstance().getContext())));
        paramsMap.put(APIV, "1.0");
        paramsMap.put(LANGUAGE_TYPE, "cn");
        // The client time in milliseconds changes on every request, so the sign differs each time
        // even when the parameters are the same.
        paramsMap.put(CLIENT_TIME, String.valueOf(System.currentTimeMillis()));
        return paramsMap;
    }

    private int packageCode(Context context) {
        PackageManager manager = context.getPackageManager();
        int code = 0;
        try {
            // A failed lookup leaves the code at 0.
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            code = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return code;
    }

    private String getSignString(Map<String, String> map) {
        // Copying into a TreeMap concatenates entries in ascending key order, so apiv1.0 comes
        // before appv. Each key is followed directly by its value with no separator, and the same
        // fixed text is put before and after the whole string.
        TreeMap<String, String> paramsMap = new TreeMap<>();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            paramsMap.put(entry.getKey(), entry.getValue());
        }
        StringBuilder buffer = new StringBuilder();
        buffer.append("YOUR_SIGN_KEY");
        for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
            buffer.append(entry.getKey());
            buffer.append(entry.getValue());
        }
        buffer.append("YOUR_SIGN_KEY");
        // The whole string is upper-cased before hashing, and both callers lower-case the
        // resulting hex.
        byte[] bytes = buffer.toString().toUpperCase().getBytes(StandardCharsets.UTF_8);
        bytes = encryptMD5(bytes);
        if (bytes == null)
            return "";
        return byte2hex(bytes);
    }

    private byte[] encryptMD5(byte[] data) {
        MessageDigest messageDigest;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return data;
        }
        messageDigest.update(data);
        return messageDigest.digest();
    }

    private String byte2hex(byte[] b) {
        StringBuilder builder = new StringBuilder();
        for (Byte tmp : b) {
            // Masking with 0xFF drops sign extension, so byte -1 becomes ff rather than ffffffff.
            // A single digit such as a is padded, giving 0A after upper-casing.
            String value = Integer.toHexString(tmp & 0xFF);
            if (value.length() == 1) {
                builder.append("0");
            }
            builder.append(value.toUpperCase());
        }
        return builder.toString();

    }

}
