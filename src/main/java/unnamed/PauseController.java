package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.browser.operb.R;
import com.opera.android.vpn.VpnController;

import java.util.concurrent.TimeUnit;

/**
 * Pauses the VPN until a deadline (PauseDialog) and allows it again when the deadline passes or
 * the user resumes it. The deadline is on the elapsedRealtime clock.
 */
public final class PauseController {
    public final VpnController vpn;
    /** The end of the pause; 0 while not paused. */
    public long pausedUntil;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable resumeTask = this::resume;

    public PauseController(VpnController vpn) {
        this.vpn = vpn;
    }

    /** Starts a pause ending at deadline; the caller disallows the VPN. */
    public final void pauseUntil(long deadline) {
        pausedUntil = deadline;
        handler.removeCallbacks(resumeTask);
        handler.postDelayed(resumeTask, Math.max(0L, deadline - SystemClock.elapsedRealtime()));
    }

    /** Ends a pause at once and allows the VPN again. */
    public final void resume() {
        handler.removeCallbacks(resumeTask);
        if (pausedUntil == 0) {
            return;
        }
        pausedUntil = 0;
        vpn.setVpnAllowed(true);
    }

    public final boolean isActive() {
        return pausedUntil != 0 && SystemClock.elapsedRealtime() < pausedUntil;
    }

    /** How long the pause still lasts, in whole minutes up to an hour and in hours beyond. */
    public final String getStatusText(Context context) {
        Resources resources = context.getResources();
        long left = Math.max(0L, pausedUntil - SystemClock.elapsedRealtime());
        int minutes = (int) ((left + TimeUnit.MINUTES.toMillis(1) - 1) / TimeUnit.MINUTES.toMillis(1));
        String duration = minutes <= 60
                ? resources.getQuantityString(R.plurals.duration_minutes, minutes, minutes)
                : resources.getQuantityString(R.plurals.duration_hours, (minutes + 59) / 60, (minutes + 59) / 60);
        return resources.getString(R.string.vpn_paused_for_duration, duration);
    }
}
