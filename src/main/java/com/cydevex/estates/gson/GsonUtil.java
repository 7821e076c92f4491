package com.cydevex.estates.gson;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/** Gson helpers: object to JSON, JSON to bean, JSON array to a typed list. */
public class GsonUtil {
    private static final Gson gson = new Gson();

    private GsonUtil() {
    }

    public static String gsonToString(Object object) {
        return gson.toJson(object);
    }

    public static <T> T gsonToBean(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    public static <T> List<T> getObjectList(String json, Class<T> cls) {
        List<T> list = new ArrayList<>();
        JsonElement array = json == null || json.isEmpty() ? null : JsonParser.parseString(json);
        if (array == null || !array.isJsonArray()) return list; // "null" or no list: nothing to convert
        for (JsonElement element : array.getAsJsonArray()) {
            list.add(gson.fromJson(element, cls));
        }
        return list;
    }
}
