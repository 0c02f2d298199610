/*
 * Reads UUGoodGoods.PlaysBean normally only from a JSON object. Any other element, such as an
 * array, is discarded, and an empty string is parsed in its place.
 */
package com.talvonia.uuquan.module.main.entity;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class PlaysBeanDeserializerAdapter implements JsonDeserializer<UUGoodGoods.PlaysBean> {


    @Override
    public UUGoodGoods.PlaysBean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (json.isJsonObject()) {
            // A fresh Gson has no custom adapters, so this deserializer is not entered again for
            // the same type.
            return new Gson().fromJson(json, typeOfT);
        } else {
            return new Gson().fromJson("", typeOfT);
        }
    }
}
