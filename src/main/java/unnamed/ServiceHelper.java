package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/**
 * Listens to the system's battery broadcasts (while registered: bound) and hands each one to the
 * listener as a ServiceResult.
 */
public final class ServiceHelper {
    public final Listener listener;
    public final IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onBatteryChanged(intent);
        }
    };
    public boolean bound;

    public ServiceHelper(Listener listener) {
        this.listener = listener;
    }

    /** Stops listening (when no monitor is left). */
    public final void unbind() {
        if (bound) {
            AppContextHolder.context.unregisterReceiver(receiver);
            bound = false;
        }
    }

    /**
     * A battery broadcast: a device with no battery reports the default (full, charging); else
     * the level is level/scale and the battery charges when plugged in.
     */
    public final void onBatteryChanged(Intent intent) {
        if (!Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
            return;
        }
        ServiceResult result = new ServiceResult();
        if (intent.getBooleanExtra(BatteryManager.EXTRA_PRESENT, false)) {
            int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
            int current = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            double level = (current >= 0 && scale > 0) ? (double) current / scale : 1.0;
            boolean charging = plugged != 0;
            boolean full = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1) == BatteryManager.BATTERY_STATUS_FULL;
            result.charging = charging;
            result.level = level;
            result.chargingTime = (charging && full) ? 0 : Double.POSITIVE_INFINITY;
            result.dischargingTime = Double.POSITIVE_INFINITY;
        }
        listener.onServiceReady(result);
    }

    /** Takes each battery status as it arrives. */
    public interface Listener {
        void onServiceReady(ServiceResult result);
    }
}
