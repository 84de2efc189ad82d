/*
 * Holds a single partial wake lock that is created on the first enable and is not
 * reference-counted, so one release undoes any number of acquires. setEnabled acquires it only
 * when enabled and playing are both true, and releases it otherwise.
 */
package unnamed;

import android.content.Context;
import android.os.PowerManager;

public final class WakeLockManager {

	public final PowerManager powerManager;

	public PowerManager.WakeLock wakeLock;

	public boolean enabled;
	public boolean playing;

	public WakeLockManager(Context context) {
		powerManager = (PowerManager) context
			.getApplicationContext()
			.getSystemService(Context.POWER_SERVICE);
	}

	public final void setEnabled(boolean enabled) {
		if (enabled && wakeLock == null) {
			if (powerManager == null) {
				// Without a power service, the method returns before recording enabled, so the
				// flag keeps its old value.
				return;
			}
			wakeLock =
				powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "ExoPlayer:WakeLockManager");
			wakeLock.setReferenceCounted(false);
		}
		this.enabled = enabled;
		if (wakeLock != null) {
			if (enabled && playing) {
				wakeLock.acquire();
			}
			else {
				wakeLock.release();
			}
		}
	}

}
