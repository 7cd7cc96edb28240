package com.zj.public_lib.utils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Description：json与实体类互转（按字段名，忽略静态字段和多余的key）
 */
public class JsonUtil {

    @SuppressWarnings("unchecked")
    public static <T> T json2pojo(String json, Class<T> cls) throws Exception {
        return (T) convert(new JSONObject(json), cls);
    }

    @SuppressWarnings("unchecked")
    public static <T> ArrayList<T> json2beans(String jsonArray, Class<T> cls) throws Exception {
        return (ArrayList<T>) toList(new JSONArray(jsonArray), cls);
    }

    //null转成"null"
    public static String obj2json(Object o) {
        try {
            return String.valueOf(toJson(o));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static Object toJson(Object o) throws Exception {
        if (o == null || o instanceof String || o instanceof Number || o instanceof Boolean) return o;
        if (o instanceof Collection) {
            JSONArray array = new JSONArray();
            for (Object item : (Collection<?>) o) array.put(toJson(item));
            return array;
        }
        JSONObject jo = new JSONObject();
        for (Field f : o.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(f.getModifiers()) || f.isSynthetic()) continue;
            f.setAccessible(true);
            jo.put(f.getName(), toJson(f.get(o)));
        }
        return jo;
    }

    private static ArrayList<Object> toList(JSONArray array, Type item) throws Exception {
        ArrayList<Object> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) list.add(convert(array.get(i), item));
        return list;
    }

    private static Object convert(Object v, Type type) throws Exception {
        if (v == JSONObject.NULL) return null;
        if (type instanceof ParameterizedType) {
            return toList((JSONArray) v, ((ParameterizedType) type).getActualTypeArguments()[0]);
        }
        Class<?> c = (Class<?>) type;
        if (c == String.class) return v.toString();
        if (c == boolean.class || c == Boolean.class) return Boolean.valueOf(v.toString());
        if (c == int.class || c == Integer.class) return new BigDecimal(v.toString()).intValue();
        if (c == long.class || c == Long.class) return new BigDecimal(v.toString()).longValue();
        if (c == double.class || c == Double.class) return Double.valueOf(v.toString());
        if (c == float.class || c == Float.class) return Float.valueOf(v.toString());
        JSONObject jo = (JSONObject) v;
        Constructor<?> constructor = c.getDeclaredConstructor();
        constructor.setAccessible(true);
        Object o = constructor.newInstance();
        for (Field f : c.getDeclaredFields()) {
            if (Modifier.isStatic(f.getModifiers()) || f.isSynthetic() || !jo.has(f.getName())) continue;
            Object value = convert(jo.get(f.getName()), f.getGenericType());
            if (value != null) {
                f.setAccessible(true);
                f.set(o, value);
            }
        }
        return o;
    }
}
