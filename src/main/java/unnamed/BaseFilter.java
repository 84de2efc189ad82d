package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;

/**
 * Tracks whether the device is charging, for the charging constraint of background work
 * (EnabledFilter): from API 23 the system's charging and discharging broadcasts tell of changes,
 * before that the power connected and disconnected ones; the sticky battery broadcast gives the
 * state at the start.
 */
public final class BaseFilter extends ConstraintTracker<Boolean> {
    public final BroadcastReceiver broadcastReceiver;

    public BaseFilter(Context context, ServiceConfig config) {
        super(context, config);
        this.broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent == null || intent.getAction() == null) {
                    return;
                }
                switch (intent.getAction()) {
                    case BatteryManager.ACTION_CHARGING:
                    case Intent.ACTION_POWER_CONNECTED:
                        setState(true);
                        break;
                    case BatteryManager.ACTION_DISCHARGING:
                    case Intent.ACTION_POWER_DISCONNECTED:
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
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            filter.addAction(BatteryManager.ACTION_CHARGING);
            filter.addAction(BatteryManager.ACTION_DISCHARGING);
        } else {
            filter.addAction(Intent.ACTION_POWER_CONNECTED);
            filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        }
        return filter;
    }

    @Override
    public Boolean getCurrentValue() {
        Intent intent = this.appContext.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (intent == null) {
            return null;
        }
        // From API 23 a full battery counts as charging; before that, being plugged in does.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
        }
        return intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0;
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
