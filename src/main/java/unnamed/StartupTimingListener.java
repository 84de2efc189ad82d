package unnamed;

import android.util.Log;

/**
 * Takes the startup checkpoints of the Tracker. The first start after an install or an update
 * (the stored version differs) does extra one-off work, so its times are not representative and
 * are left out.
 */
public final class StartupTimingListener {
    public final boolean versionChanged;

    public StartupTimingListener(boolean versionChanged) {
        this.versionChanged = versionChanged;
    }

    public final void onMark(String name, long elapsedMillis) {
        if (versionChanged) {
            return;
        }
        Log.i("StartupTiming", name + ": " + elapsedMillis + " ms");
    }
}
