/*
 * Maps any Throwable from a request to an ExceptionMsg holding the original error, a category code
 * and a message for the user. The branches are tested in order, so an exception that matches an
 * earlier branch never reaches the RuntimeException catch-all. API errors keep the exception's own
 * message and code, while the other branches substitute fixed texts.
 */
package com.talvonia.uuquan.base.net;

import com.google.gson.stream.MalformedJsonException;

import com.google.gson.JsonParseException;
import com.talvonia.uuquan.base.net.retrofit.ApiException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.HttpException;

public class ExceptionHandler {

    public static final int UN_KNOW_ERROR = 1;// 未知错误
    private static final String un_know_error_msg = "网络未知错误，请稍后重试";

    public static final int JSON_DATA_ERROR = 3;// json 解析错误
    private static final String json_data_error_msg = "数据解析错误，请稍后重试。";

    public static final int CONNECT_ERROR = 4;// 连接错误
    private static final String connect_error_msg = "连接错误，请稍后重试";

    public static final int CONNECT_TIME_OUT = 5;// 连接超时
    private static final String connect_time_out_msg = "网络超时，请稍后重试";

    public static final int API_EXCEPTION = 6;// 接口异常
    private static final String net_error_msg = "网络问题，请稍后重试。";

    static ExceptionMsg handlerException(Throwable e) {
        ExceptionMsg exceptionMsg;
        if (e instanceof ApiException){
            // Only this branch passes an API code, taken from the exception, alongside its own
            // message.
            exceptionMsg=new ExceptionMsg(e,API_EXCEPTION,e.getMessage(),((ApiException) e).getCode());
        }else if (e instanceof HttpException) {             //HTTP错误
            HttpException httpException = (HttpException) e;
            // The code is the HTTP status itself, for example 404, not one of the constants above,
            // and the message is always the generic network text.
            exceptionMsg=new ExceptionMsg(e,httpException.code(),net_error_msg);
        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException||e instanceof  MalformedJsonException) {
            exceptionMsg=new ExceptionMsg(e,JSON_DATA_ERROR,json_data_error_msg);
        }else if (e instanceof RuntimeException) {
            RuntimeException runtimeException = (RuntimeException) e;
            exceptionMsg=new ExceptionMsg(runtimeException,UN_KNOW_ERROR,un_know_error_msg);
        } else if(e instanceof ConnectException){
            exceptionMsg=new ExceptionMsg(e,CONNECT_ERROR,connect_error_msg);
        }else if(e instanceof SocketTimeoutException){
            exceptionMsg=new ExceptionMsg(e,CONNECT_TIME_OUT,connect_time_out_msg);
        }else {         //未知错误
            exceptionMsg=new ExceptionMsg(e,UN_KNOW_ERROR,un_know_error_msg);
        }
        return exceptionMsg;
    }


}
