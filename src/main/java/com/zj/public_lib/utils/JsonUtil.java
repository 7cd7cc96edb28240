/*
 * Thin wrappers over one shared Gson instance: JSON to object, JSON array to ArrayList, and object
 * to JSON.
 */
package com.zj.public_lib.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Description：json与实体类互转（按字段名，忽略静态字段和多余的key）
 */
public class JsonUtil {

    private static final Gson gson = new Gson();

    public static <T> T json2pojo(String json, Class<T> cls) throws Exception {
        return gson.fromJson(json, cls);
    }

    public static <T> ArrayList<T> json2beans(String jsonArray, Class<T> cls) throws Exception {
        // Builds the ArrayList<cls> type at runtime so the elements become cls instances rather
        // than Gson's generic maps.
        return gson.fromJson(jsonArray, TypeToken.getParameterized(ArrayList.class, cls).getType());
    }

    //null转成"null"
    public static String obj2json(Object o) {
        return gson.toJson(o);
    }
}
