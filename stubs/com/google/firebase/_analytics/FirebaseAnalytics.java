// Stand-in for the analytics SDK's entry point: one instance per process. No analytics server is
// reached.
package com.google.firebase._analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    /** The executor analytics work runs on; made by the first caller that needs it. */
    public ExecutorService b;

    private final SharedPreferences preferences;
    private volatile boolean collectionEnabled = true;

    private FirebaseAnalytics(Context context) {
        this.preferences = context.getApplicationContext().getSharedPreferences("analytics_stand_in", Context.MODE_PRIVATE);
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics(context);
        return instance;
    }

    /** Turns the collection of analytics data on or off for this install; kept across launches. */
    public void setAnalyticsCollectionEnabled(boolean enabled) {
        this.collectionEnabled = enabled;
        this.preferences.edit().putBoolean("collection_enabled", enabled).apply();
    }

    /**
     * The id of this install, made once and kept, fetched on the analytics executor. A failure to
     * schedule the fetch is logged and gives a failed task.
     */
    public Task<String> getAppInstanceId() {
        ExecutorService executor;
        synchronized (FirebaseAnalytics.class) {
            if (this.b == null) {
                this.b = new ThreadPoolExecutor(0, 1, 30, TimeUnit.SECONDS, new ArrayBlockingQueue<>(100));
            }
            executor = this.b;
        }
        try {
            return Tasks.call(executor, this::readAppInstanceId);
        } catch (RuntimeException e) {
            Log.w("FirebaseAnalytics", "Failed to schedule task for getAppInstanceId", e);
            return Tasks.forException(e);
        }
    }

    private synchronized String readAppInstanceId() {
        String id = this.preferences.getString("app_instance_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            this.preferences.edit().putString("app_instance_id", id).apply();
        }
        return id;
    }
}
