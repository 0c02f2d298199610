/*
 * Base for data models: each instance takes the Retrofit object from RetrofitFactory.INSTANCE, and
 * offers page-size constants and, on each getMap call, a new empty mutable map for request
 * parameters.
 */
package com.talvonia.uuquan.base;

import com.talvonia.uuquan.base.net.retrofit.RetrofitFactory;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;

public class BaseModel {

    protected Retrofit retrofit;

    public static final int pageSize = 10;
    public static final int pageSize_20 = 20;
    public BaseModel() {
        retrofit = RetrofitFactory.INSTANCE.getRetrofit();
    }

    protected Map<String, String> getMap(){
        Map<String, String> map = new HashMap<>();
        return map;
    }

}
