/*
 * Abstract base that collects request parameters in a shared map, along with an optional byte
 * payload, a listener, an error string and an Application taken from the given Context. Setters
 * return this so calls can be chained. Writes through values(String, Object) and valueOf(int) lock
 * the parameter map, while the map-merge overload locks the incoming map during the copy.
 * Subclasses supply the abstract factory method, and three boolean hooks return true unless
 * overridden.
 */
package com.vellatec.internal;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.vellatec.attribution.AppsFlyerRequestListener;

import java.util.HashMap;
import java.util.Map;

public abstract class AFa1qSDK {
    public final Map<String, Object> values = new HashMap<>();
    String afInfoLog;
    @Nullable
    public AppsFlyerRequestListener valueOf;
    @Nullable
    Map<String, Object> AFInAppEventParameterName;
    @Nullable
    String AFKeystoreWrapper;
    public int afRDLog;
    public String AFLogger_2;
    private byte[] afWarnLog;
    private final boolean init;
    @Nullable
    public Application AFInAppEventType;
    String afDebugLog;
    public String afErrorLog;

    public AFa1qSDK() {
        this(null, null, null, null);
    }

    public AFa1qSDK(@Nullable String infoLog, @Nullable String errorLog, @Nullable Boolean enabled, @Nullable Context context) {
        this.afInfoLog = infoLog;
        this.afErrorLog = errorLog;
        // A null flag means enabled, and AFKeystoreWrapper() reports this value.
        this.init = enabled == null ? true : enabled.booleanValue();
        if (context != null) {
            // Keeps the application context rather than the passed Context, and the cast throws if
            // that context is not an Application.
            this.AFInAppEventType = (Application)context.getApplicationContext();
        }

    }

    public final AFa1qSDK AFInAppEventParameterName(byte[] payload) {
        this.afWarnLog = payload;
        return this;
    }

    public abstract AFc1jSDK AFInAppEventParameterName();

    public AFa1qSDK AFInAppEventType(String errorLog) {
        this.afErrorLog = errorLog;
        return this;
    }

    public final AFa1qSDK AFInAppEventType(Map<String, ?> map) {
        // Locks the source map, so writers that lock the same map cannot change it during the
        // copy.
        synchronized(map) {
            this.values.putAll(map);
            return this;
        }
    }

    public final boolean AFInAppEventType() {
        // True only when both afInfoLog and AFLogger_2 are null.
        return this.afInfoLog == null && this.AFLogger_2 == null;
    }

    // Appends the "channel" query parameter to the URL when a channel is available.
    @NonNull
    public final String AFKeystoreWrapper(String url) {
        // The lookup receives the stored Application, which is null when no Context was given.
        String channel = AFa1aSDK.values().values(this.AFInAppEventType);
        if (channel != null) {
            Uri uri = Uri.parse(url).buildUpon().appendQueryParameter("channel", channel).build();
            url = uri.toString();
        }

        return url;
    }

    public final boolean AFKeystoreWrapper() {
        return this.init;
    }

    public boolean AFLogger() {
        return true;
    }

    public boolean afDebugLog() {
        return true;
    }

    public boolean afInfoLog() {
        return true;
    }

    public final AFa1qSDK valueOf(int counter) {
        this.afRDLog = counter;
        synchronized(this.values) {
            // Only keys that are already present are overwritten, as strings (5 becomes "5"),
            // while afRDLog keeps the int either way.
            if (this.values.containsKey("counter")) {
                this.values.put("counter", Integer.toString(counter));
            }

            if (this.values.containsKey("launch_counter")) {
                this.values.put("launch_counter", Integer.toString(counter));
            }

            return this;
        }
    }

    /**
     * Returns the live map that the setters lock, not a copy.
     */
    public final Map<String, Object> valueOf() {
        return this.values;
    }

    public final AFa1qSDK values(String key, Object value) {
        synchronized(this.values) {
            this.values.put(key, value);
            return this;
        }
    }

    /**
     * Returns the stored array itself, or null if no payload was set.
     */
    public final byte[] values() {
        return this.afWarnLog;
    }
}
