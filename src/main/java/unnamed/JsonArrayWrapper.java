package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

/**
 * Wrapper over an org.json JSONArray that hands nested objects and arrays back as wrappers and
 * JSON null back as Java null, the array side of {@link JsonObjectWrapper}.
 */
public final class JsonArrayWrapper {
    public final JSONArray json;

    public JsonArrayWrapper() {
        this.json = new JSONArray();
    }

    public JsonArrayWrapper(JSONArray array) {
        this.json = array;
    }

    public JsonArrayWrapper(String text) throws JSONException {
        this.json = new JSONArray(text);
    }

    public JsonArrayWrapper(JSONTokener tokener) throws JSONException {
        this.json = new JSONArray(tokener);
    }

    public final int length() {
        return json.length();
    }

    public final int size() {
        return json.length();
    }

    public final Object get(int index) throws JSONException {
        return JsonObjectWrapper.wrap(json.get(index));
    }

    public final String getString(int index) throws JSONException {
        return json.getString(index);
    }

    public final String getStringAt(int index) throws JSONException {
        return json.getString(index);
    }

    public final int getInt(int index) throws JSONException {
        return json.getInt(index);
    }

    public final JsonObjectWrapper getObject(int index) throws JSONException {
        return new JsonObjectWrapper(json.getJSONObject(index));
    }

    public final JsonObjectWrapper getJsonObject(int index) throws JSONException {
        return getObject(index);
    }

    public final JsonArrayWrapper getArray(int index) throws JSONException {
        return new JsonArrayWrapper(json.getJSONArray(index));
    }

    /** Appends value; wrappers are stored as the JSON they wrap and null as JSON null. */
    public final JsonArrayWrapper add(Object value) {
        json.put(JsonObjectWrapper.unwrap(value));
        return this;
    }

    public final JsonArrayWrapper put(Object value) {
        return add(value);
    }

    @Override
    public final String toString() {
        return json.toString();
    }
}
