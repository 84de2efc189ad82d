package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.opera.android.utilities.MainThread;

import java.net.CookieManager;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A cookie store kept in memory and in the preferences file of its name: read from the file on first use, and
 * written back (every unexpired cookie, by URI) flushDelayMs after a change, the write itself on the executor.
 */
public final class PersistentCookieStore implements CookieStore {
    /** Guards the first read of every store. */
    public static final Object LOCK = new Object();

    public final String name;
    public final Context context;
    public final TaskExecutor executor;
    public final long flushDelayMs;
    private final CookieStore cookies = new CookieManager().getCookieStore();
    private final Map<HttpCookie, Long> created = Collections.synchronizedMap(new HashMap<HttpCookie, Long>());
    private boolean loaded;
    private boolean flushPending;

    public PersistentCookieStore(String name, Context context, TaskExecutor executor, long flushDelayMs) {
        this.name = name;
        this.context = context.getApplicationContext();
        this.executor = executor;
        this.flushDelayMs = flushDelayMs;
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private CookieStore store() {
        synchronized (LOCK) {
            if (!loaded) {
                loaded = true;
                long now = System.currentTimeMillis();
                for (Map.Entry<String, ?> entry : prefs().getAll().entrySet()) {
                    if (!(entry.getValue() instanceof String)) {
                        continue;
                    }
                    try {
                        URI uri = new URI(entry.getKey());
                        JSONArray array = new JSONArray((String) entry.getValue());
                        for (int i = 0; i < array.length(); i++) {
                            HttpCookie cookie = fromJson(array.getJSONObject(i), now);
                            if (cookie != null) {
                                created.put(cookie, now);
                                cookies.add(uri, cookie);
                            }
                        }
                    } catch (Exception e) {
                        // An unreadable entry is dropped; the next write leaves it out.
                    }
                }
            }
        }
        return cookies;
    }

    @Override
    public void add(URI uri, HttpCookie cookie) {
        CookieStore store = store();
        created.put(cookie, System.currentTimeMillis());
        store.add(uri, cookie);
        changed();
    }

    @Override
    public List<HttpCookie> get(URI uri) {
        return store().get(uri);
    }

    @Override
    public List<HttpCookie> getCookies() {
        return store().getCookies();
    }

    @Override
    public List<URI> getURIs() {
        return store().getURIs();
    }

    @Override
    public boolean remove(URI uri, HttpCookie cookie) {
        boolean removed = store().remove(uri, cookie);
        if (removed) {
            changed();
        }
        return removed;
    }

    @Override
    public boolean removeAll() {
        boolean removed = store().removeAll();
        changed();
        return removed;
    }

    /** One write is pending at a time; it runs flushDelayMs after the first change since the last write. */
    private void changed() {
        synchronized (this) {
            if (flushPending) {
                return;
            }
            flushPending = true;
        }
        MainThread.postDelayed(new TaskRunnable(this, 26), flushDelayMs);
    }

    /** Writes every unexpired cookie, by URI, over the file's content. */
    public void flush() {
        synchronized (this) {
            flushPending = false;
        }
        CookieStore store = store();
        long now = System.currentTimeMillis();
        final HashMap<String, String> data = new HashMap<>();
        for (URI uri : store.getURIs()) {
            JSONArray array = new JSONArray();
            for (HttpCookie cookie : store.get(uri)) {
                if (!cookie.hasExpired()) {
                    try {
                        Long since = created.get(cookie);
                        array.put(toJson(cookie, since != null ? since : now));
                    } catch (JSONException e) {
                        // A cookie that cannot be written is left out.
                    }
                }
            }
            if (array.length() > 0) {
                data.put(uri.toString(), array.toString());
            }
        }
        executor.postOnMain(() -> {
            SharedPreferences.Editor editor = prefs().edit().clear();
            for (Map.Entry<String, String> entry : data.entrySet()) {
                editor.putString(entry.getKey(), entry.getValue());
            }
            editor.apply();
        }).buildAndRun(null);
    }

    /** A cookie with a lifetime is stored with the time it expires at; a session cookie without. */
    private static JSONObject toJson(HttpCookie cookie, long now) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("name", cookie.getName());
        json.put("value", cookie.getValue());
        json.put("domain", cookie.getDomain());
        json.put("path", cookie.getPath());
        json.put("secure", cookie.getSecure());
        json.put("httpOnly", cookie.isHttpOnly());
        json.put("version", cookie.getVersion());
        if (cookie.getMaxAge() >= 0) {
            json.put("expires", now + cookie.getMaxAge() * 1000L);
        }
        return json;
    }

    private static HttpCookie fromJson(JSONObject json, long now) throws JSONException {
        HttpCookie cookie = new HttpCookie(json.getString("name"), json.optString("value", ""));
        if (json.has("domain")) {
            cookie.setDomain(json.getString("domain"));
        }
        if (json.has("path")) {
            cookie.setPath(json.getString("path"));
        }
        cookie.setSecure(json.optBoolean("secure"));
        cookie.setHttpOnly(json.optBoolean("httpOnly"));
        cookie.setVersion(json.optInt("version"));
        if (json.has("expires")) {
            long left = (json.getLong("expires") - now) / 1000L;
            if (left <= 0) {
                return null;
            }
            cookie.setMaxAge(left);
        }
        return cookie;
    }
}
