/*
 * Android service that hands out the binder of one StubSyncAdapter held in a static field shared
 * by every instance of this service.
 */
package com.opera.android.ping;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import unnamed.StubSyncAdapter;

public class SyncService extends Service {
    public static final Object lock = new Object();
    public static StubSyncAdapter syncAdapter;

    @Override
    public final void onCreate() {
        // The lock ensures the shared adapter is created once even if instances are created
        // concurrently; the application context avoids tying the static adapter to this service.
        synchronized (lock) {
            if (syncAdapter == null) {
                syncAdapter = new StubSyncAdapter(getApplicationContext());
            }
        }
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return syncAdapter.getSyncAdapterBinder();
    }
}
