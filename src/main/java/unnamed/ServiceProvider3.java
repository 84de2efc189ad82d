package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Tracks whether the device's storage is not low, for the storage constraint of background work:
 * the system's storage okay and low broadcasts tell of changes, the last (sticky) one gives the
 * state at the start; with none sent yet the storage counts as not low. (ServiceProvider and
 * ServiceProvider2 are the unrelated activity component lookup and engine service provider.)
 */
public final class ServiceProvider3 extends ConstraintTracker<Boolean> {
    public final BroadcastReceiver broadcastReceiver;

    public ServiceProvider3(Context context, ServiceConfig config) {
        super(context, config);
        this.broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent == null || intent.getAction() == null) {
                    return;
                }
                switch (intent.getAction()) {
                    case Intent.ACTION_DEVICE_STORAGE_OK:
                        setState(true);
                        break;
                    case Intent.ACTION_DEVICE_STORAGE_LOW:
                        setState(false);
                        break;
                    default:
                        break;
                }
            }
        };
    }

    public static IntentFilter intentFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_DEVICE_STORAGE_OK);
        filter.addAction(Intent.ACTION_DEVICE_STORAGE_LOW);
        return filter;
    }

    @Override
    public Boolean getCurrentValue() {
        Intent intent = this.appContext.registerReceiver(null, intentFilter());
        if (intent == null || intent.getAction() == null) {
            return true;
        }
        switch (intent.getAction()) {
            case Intent.ACTION_DEVICE_STORAGE_OK:
                return true;
            case Intent.ACTION_DEVICE_STORAGE_LOW:
                return false;
            default:
                return null;
        }
    }

    @Override
    public void startTracking() {
        this.appContext.registerReceiver(this.broadcastReceiver, intentFilter());
    }

    @Override
    public void stopTracking() {
        try {
            this.appContext.unregisterReceiver(this.broadcastReceiver);
        } catch (IllegalArgumentException e) {
            // Not registered.
        }
    }
}
