/*
 * Gson serializer for SubListBean that writes only the level_5 list. The output is an object
 * holding one array, with nine named properties per LevelBean. Other SubListBean data does not
 * appear in the output.
 */
package com.talvonia.uuquan.module.mine.adapter;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.talvonia.uuquan.module.mine.entity.PerformanceCenterBean;

import java.lang.reflect.Type;

public class SubListBeanSerializerAdapter implements JsonSerializer<PerformanceCenterBean.SubListBean> {

    @Override
    public JsonElement serialize(PerformanceCenterBean.SubListBean src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject mJsonObject = new JsonObject();
        JsonArray mJsonArray = new JsonArray();
        // getLevel_5() must be non-null, because the enhanced for loop throws NullPointerException
        // on null. An empty list yields {"level_5":[]}.
        for (PerformanceCenterBean.SubListBean.LevelBean levelBean : src.getLevel_5()) {
            JsonObject jo = new JsonObject();
            // Property names are written literally, so they must match what the reader of this
            // JSON expects. One element becomes an object with keys id, username, nickname,
            // mt_ref_user_id, mt_level, mobile, performance, return_money and url.
            jo.addProperty("id", levelBean.getId());
            jo.addProperty("username", levelBean.getUsername());
            jo.addProperty("nickname", levelBean.getNickname());
            jo.addProperty("mt_ref_user_id", levelBean.getMt_ref_user_id());
            jo.addProperty("mt_level", levelBean.getMt_level());
            jo.addProperty("mobile", levelBean.getMobile());
            jo.addProperty("performance", levelBean.getPerformance());
            jo.addProperty("return_money", levelBean.getReturn_money());
            jo.addProperty("url", levelBean.getUrl());
            mJsonArray.add(jo);
        }
        mJsonObject.add("level_5", mJsonArray);
        return mJsonObject;
    }

}
