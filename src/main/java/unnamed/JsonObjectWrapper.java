/*
 * Wraps an org.json JSONObject so that nested objects and arrays come out as JsonObjectWrapper and
 * JsonArrayWrapper and go back in unwrapped. Values pass through wrap on the way out and through
 * unwrap on the way in, so JSON null maps to Java null in both directions. The get methods throw
 * JSONException for missing keys, the opt methods return defaults, and the put methods rethrow
 * JSONException as IllegalArgumentException.
 */
package unnamed;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonObjectWrapper {
    /**
     * The wrapper holds this object by reference, so puts change it directly and any caller that
     * kept the JSONObject sees the changes.
     */
    public final JSONObject json;

    public JsonObjectWrapper() {
        this.json = new JSONObject();
    }

    public JsonObjectWrapper(String jsonString) throws JSONException {
        this.json = new JSONObject(jsonString);
    }

    public JsonObjectWrapper(JSONObject jsonObject) {
        this.json = jsonObject;
    }

    /**
     * Java null becomes JSONObject.NULL so that put stores an explicit JSON null instead of
     * removing the key; wrappers give up their inner JSON, and other values pass through
     * unchanged.
     */
    public static Object unwrap(Object value) {
        if(value == null) {
            return JSONObject.NULL;
        } else if(value instanceof JsonObjectWrapper) {
            return ((JsonObjectWrapper)value).json;
        } else {
            return value instanceof JsonArrayWrapper?((JsonArrayWrapper)value).json:value;
        }
    }

    /**
     * Inverse of unwrap: Java null and JSONObject.NULL both become null, a JSONObject or JSONArray
     * gets a new wrapper, and anything else, such as a String or Integer, is returned as is.
     */
    public static Object wrap(Object value) {
        if(value != null && value != JSONObject.NULL) {
            if(value instanceof JSONObject) {
                return new JsonObjectWrapper((JSONObject)value);
            } else {
                return value instanceof JSONArray?new JsonArrayWrapper((JSONArray)value):value;
            }
        } else {
            return null;
        }
    }

    /**
     * Throws JSONException when the key is absent; a JSON null value comes back as null.
     */
    public final Object getValue(String key) throws JSONException {
        return wrap(this.json.get(key));
    }

    public final boolean getBoolean(String key) throws JSONException {
        return this.json.getBoolean(key);
    }

    public final int getInt(String key) throws JSONException {
        return this.json.getInt(key);
    }

    public final JsonArrayWrapper getJsonArray(String key) throws JSONException {
        var JSONArray = this.json.getJSONArray(key);
        return new JsonArrayWrapper(JSONArray);
    }

    public final JsonObjectWrapper getJsonObject(String key) throws JSONException {
        JSONObject JSONObject = this.json.getJSONObject(key);
        return new JsonObjectWrapper(JSONObject);
    }

    public final long getLong(String key) throws JSONException {
        return this.json.getLong(key);
    }

    /**
     * Goes through getValue, so a JSON null throws here; non-string values are converted, so a
     * stored 5 gives "5".
     */
    public final String getString(String key) throws JSONException {
        Object value = this.getValue(key);
        if(value == null) {
            throw new JSONException(ConcatUtil.concat(key, " is null"));
        } else {
            return String.valueOf(value);
        }
    }

    public final boolean has(String key) {
        return this.json.has(key);
    }

    /**
     * True both for an absent key and for a key mapped to JSON null.
     */
    public final boolean isNull(String key) {
        return this.json.isNull(key);
    }

    public final Iterator<String> keys() {
        return this.json.keys();
    }

    public final boolean optBoolean(String key) {
        return this.json.optBoolean(key, false);
    }

    /**
     * The default comes first and the key second; a missing key or a non-numeric value yields the
     * default.
     */
    public final int optInt(int DEFAULT_INT, String key) {
        return this.json.optInt(key, DEFAULT_INT);
    }

    public final JsonArrayWrapper optJsonArray(String key) {
        JSONArray JSONArray = this.json.optJSONArray(key);
        return JSONArray == null?null:new JsonArrayWrapper(JSONArray);
    }

    public final JsonObjectWrapper optJsonObject(String key) {
        JSONObject JSONObject = this.json.optJSONObject(key);
        return JSONObject == null?null:new JsonObjectWrapper(JSONObject);
    }

    public final String optString(String key) {
        return this.optStringOrDefault(key, "");
    }

    /**
     * Absent keys and JSON null both give the default, and other values are converted with
     * String.valueOf; optString passes an empty default.
     */
    public final String optStringOrDefault(String key, String DEFAULT_STRING) {
        Object value = this.json.opt(key);
        return value != null && value != JSONObject.NULL?String.valueOf(value):DEFAULT_STRING;
    }

    /**
     * JSONException is rethrown unchecked, so callers need no try block; the other put methods
     * follow the same rule.
     */
    public final void putInt(int value, String key) {
        try {
            this.json.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public final void putLong(long value, String key) {
        try {
            this.json.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** The same as putObject (value first, key second). */
    public final JsonObjectWrapper put(Object value, String key) {
        return putObject(value, key);
    }

    /**
     * Value first, then key; returns this so calls can chain, and a wrapper passed in is stored as
     * its inner JSON, so nested data stays plain org.json.
     */
    public final JsonObjectWrapper putObject(Object value, String key) {
        try {
            this.json.put(key, unwrap(value));
            return this;
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** The same as putObject, for a nested array. */
    public final JsonObjectWrapper put(JsonArrayWrapper value, String key) {
        return putObject(value, key);
    }

    /** The same as putObject, for a nested object. */
    public final JsonObjectWrapper put(JsonObjectWrapper value, String key) {
        return putObject(value, key);
    }

    public final void putBoolean(String key, boolean value) {
        try {
            this.json.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public final String toString() {
        return this.json.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        // Only the exact JsonObjectWrapper class can match, and the comparison itself is left to
        // the wrapped JSONObject's equals; hashCode uses the same object, so the two stay
        // consistent.
        if(obj != null && obj.getClass() == JsonObjectWrapper.class) {
            Object jsonObj = ((JsonObjectWrapper)obj).json;
            return this.json.equals(jsonObj);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return this.json.hashCode();
    }
}
