/*
 * Gson deserializer for SubListBean that reads only JSON objects. Any other element, such as an
 * array or a primitive, is not read; a fresh Gson is given an empty input in its place.
 */
package com.talvonia.uuquan.module.mine.adapter;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.talvonia.uuquan.module.mine.entity.PerformanceCenterBean;

import java.lang.reflect.Type;

public class SubListBeanDeserializerAdapter implements JsonDeserializer<PerformanceCenterBean.SubListBean> {
    @Override
    public PerformanceCenterBean.SubListBean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (json.isJsonObject()) {
            // A plain Gson instance is used instead of the context, so the nested parse does not
            // route back into this registered adapter.
            return new Gson().fromJson(json, typeOfT);
        }
        else {
            return new Gson().fromJson("",typeOfT);
        }
    }
}
