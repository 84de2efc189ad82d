package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Writes one event to the store's persistent-data file, in the form ActionAdapter2 kind 1 reads
 * back: the payload under "data", the receive time in whole seconds under
 * "receive_timestamp_seconds", and the key's own fields under "" (the name the reader looks up).
 */
public final class StoreEventTask implements Runnable {
    public final PersistentEventStore store;
    public final JsonObjectWrapper json;
    public final long time;
    public final CacheKey4 key;

    public StoreEventTask(PersistentEventStore store, JsonObjectWrapper json, long time, CacheKey4 key) {
        this.store = store;
        this.json = json;
        this.time = time;
        this.key = key;
    }

    /** The key's fields as JSON under the names Parser reads, the fingerprint nested under "api_info". */
    public static JSONObject keyToJson(CacheKey4 key) throws JSONException {
        JSONObject out = new JSONObject();
        if (key.header != null) {
            JSONObject header = new JSONObject();
            header.put("api_key", JsonObjectWrapper.unwrap(key.header.first));
            header.put("host", JsonObjectWrapper.unwrap(key.header.second));
            header.put("path", JsonObjectWrapper.unwrap(key.header.third));
            out.put("api_info", header);
        }
        out.put("bundle", JsonObjectWrapper.unwrap(key.host));
        out.put("product", JsonObjectWrapper.unwrap(key.path));
        out.put("language", JsonObjectWrapper.unwrap(key.query));
        out.put("country", JsonObjectWrapper.unwrap(key.scheme));
        out.put("features", key.port);
        return out;
    }

    @Override
    public final void run() {
        try {
            JSONObject out = new JSONObject();
            out.put("data", this.json.json);
            // The time comes in milliseconds; the reader turns the stored seconds back into them.
            out.put("receive_timestamp_seconds", this.time / 1000L);
            out.put("", keyToJson(this.key));
            File file = this.store.persistentDataDir;
            File parent = file.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            Files.write(file.toPath(), out.toString().getBytes(StandardCharsets.UTF_8));
        } catch (JSONException | IOException e) {
            // A failed write leaves the older file; the reader then reports its own outcome.
        }
    }
}
