package com.opera.android.sync;

import android.content.Context;

import java.util.List;
import java.util.concurrent.Callable;

import unnamed.BarcodeWriterBase;

/**
 * Delivers a push result under SyncInvalidations.lock. If the registered listener is still mode,
 * it is told directly. Otherwise the result goes to the push file: success writes null, and
 * failure writes each entry of devices. devices must hold Strings on the failure path.
 */
public final class SyncCallable implements Callable {
    public final boolean success;

    public final SyncInvalidations.Listener mode;
    public final Context context;
    public final List devices;

    public SyncCallable(Context context, SyncInvalidations.Listener mode, List devices, boolean success) {
        this.success = success;
        this.mode = mode;
        this.context = context;
        this.devices = devices;
    }

    @Override
    public final Object call() throws Exception {
        // The listener comparison and the delivery happen under one lock, so the listener cannot
        // change between the check and its use.
        synchronized (SyncInvalidations.lock) {
            if (success) {
                if (SyncInvalidations.listener != mode) {
                    BarcodeWriterBase.writeSyncPushFile(context, null);
                } else {
                    SyncInvalidations.listener.onSyncPushReset();
                }
            } else {
                if (SyncInvalidations.listener != mode) {
                    for (String restoredDevice : (List<String>) devices) {
                        BarcodeWriterBase.writeSyncPushFile(context, restoredDevice);
                    }
                } else {
                    mode.onSyncPushDevices(devices);
                }
            }
        }

        return null;
    }
}
