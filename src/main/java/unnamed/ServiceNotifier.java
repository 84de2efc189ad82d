package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/**
 * Tracks whether the battery is not low, for the battery constraint of background work
 * (BooleanSettingSpec): the system's battery okay and low broadcasts tell of changes, the sticky
 * battery broadcast gives the state at the start (more than 15 % charge, or an unknown status,
 * count as not low).
 */
public final class ServiceNotifier extends ConstraintTracker<Boolean> {
    public final BroadcastReceiver broadcastReceiver;

    public ServiceNotifier(Context context, ServiceConfig config) {
        super(context, config);
        this.broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent == null || intent.getAction() == null) {
                    return;
                }
                switch (intent.getAction()) {
                    case Intent.ACTION_BATTERY_OKAY:
                        setState(true);
                        break;
                    case Intent.ACTION_BATTERY_LOW:
                        setState(false);
                        break;
                    default:
                        break;
                }
            }
        };
    }

    @Override
    public Boolean getCurrentValue() {
        Intent intent = this.appContext.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (intent == null) {
            return null;
        }
        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        float percent = level / (float) scale;
        return status == BatteryManager.BATTERY_STATUS_UNKNOWN || percent > 0.15f;
    }

    @Override
    public void startTracking() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_BATTERY_OKAY);
        filter.addAction(Intent.ACTION_BATTERY_LOW);
        this.appContext.registerReceiver(this.broadcastReceiver, filter);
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
