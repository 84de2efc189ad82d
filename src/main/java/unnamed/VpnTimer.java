package unnamed;

import android.content.Context;
import android.os.SystemClock;

import com.opera.android.utilities.MainThread;
import com.opera.android.vpn.VpnController;

/**
 * Keeps the VPN counted as on for a while (VpnController.applyState reads isRunning) and re-applies
 * the controller's state when that time is up.
 */
public final class VpnTimer implements Runnable {
    public final Context context;
    public final VpnController controller;
    /** elapsedRealtime at which the timer ends; 0 while it is not running. */
    public long endTime;

    public VpnTimer(Context context, VpnController controller) {
        this.context = context;
        this.controller = controller;
    }

    public final boolean isRunning() {
        return endTime != 0 && SystemClock.elapsedRealtime() < endTime;
    }

    /** Runs the timer for durationMillis from now; 0 stops it. */
    public final void reset(long durationMillis) {
        MainThread.removeCallbacks(this);
        if (durationMillis <= 0) {
            endTime = 0;
            return;
        }
        endTime = SystemClock.elapsedRealtime() + durationMillis;
        MainThread.postDelayed(this, durationMillis);
    }

    @Override
    public final void run() {
        endTime = 0;
        controller.applyState(controller.state);
    }
}
