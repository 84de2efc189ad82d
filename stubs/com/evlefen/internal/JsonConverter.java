// Stand-in for the in-app messaging SDK's JSON converter: JSON text to maps and lists.
package com.evlefen.internal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class JsonConverter {
    /** The object the JSON text holds, as a map of maps, lists and values; null for null or bad text. */
    public static Map<String, Object> fromJson(String json) {
        if (json == null) return null;
        try {
            return mapOf(new JSONObject(json));
        } catch (JSONException e) {
            return null;
        }
    }

    private static Map<String, Object> mapOf(JSONObject object) {
        Map<String, Object> map = new LinkedHashMap<>();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, valueOf(object.opt(key)));
        }
        return map;
    }

    private static Object valueOf(Object value) {
        if (value instanceof JSONObject) return mapOf((JSONObject) value);
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>(array.length());
            for (int i = 0; i < array.length(); i++) list.add(valueOf(array.opt(i)));
            return list;
        }
        return value == JSONObject.NULL ? null : value;
    }
}
