package unnamed;

import android.content.pm.PackageManager;
import android.os.Process;
import android.util.SparseArray;

import com.opera.android.utilities.MainThread;

/**
 * Asks for the app's runtime permissions through a window: whether one is held, whether it may
 * still be asked for, and the request itself. The time of each request is kept (under the key
 * "AndroidPermissionRequestTimestamp::" and the permission's key), so that a permission refused
 * for good is not asked again. Subclasses reach the platform through the hooks.
 */
public abstract class PermissionDelegate {
    private static final String REQUEST_TIMESTAMP_PREFIX = "AndroidPermissionRequestTimestamp::";
    /** Request codes handed to the platform; the results come back with them. */
    private static final int FIRST_REQUEST_CODE = 1000;
    private static final int REQUEST_CODE_COUNT = 100;

    private final SparseArray<ArrayConsumer> pendingCallbacks = new SparseArray<>();
    private int nextRequestCode;

    /** Whether the platform would show its rationale for the permission. */
    public abstract boolean shouldShowRationale(String permission);

    /** Hands the request to the platform; false when it could not be made. */
    public abstract boolean requestPermissions(int requestCode, String[] permissions);

    /** Whether device policy has taken the permission away. */
    public abstract boolean isPermissionRevoked(String permission);

    public boolean hasPermission(String permission) {
        return AppContextHolder.context.checkPermission(permission, Process.myPid(), Process.myUid())
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Whether asking for the permission may still show the system prompt: not when it is held or
     * taken away by policy, nor when it was asked for before and the platform shows no rationale
     * (the user refused it for good).
     */
    public boolean canRequestPermission(String permission) {
        if (hasPermission(permission) || isPermissionRevoked(permission)) {
            return false;
        }
        if (shouldShowRationale(permission)) {
            return true;
        }
        return AppContextHolder.Prefs.shared.getLong(timestampKey(permission), 0L) == 0L;
    }

    public boolean shouldShowRequestPermissionRationale(String permission) {
        return !isPermissionRevoked(permission) && shouldShowRationale(permission);
    }

    /**
     * Asks for the permissions; the callback gets the results. When the request cannot be made,
     * it hears at once (posted) that none was granted.
     */
    public void requestPermissions(String[] permissions, ArrayConsumer callback) {
        int requestCode = FIRST_REQUEST_CODE + nextRequestCode;
        nextRequestCode = (nextRequestCode + 1) % REQUEST_CODE_COUNT;
        pendingCallbacks.put(requestCode, callback);
        if (!requestPermissions(requestCode, permissions)) {
            pendingCallbacks.remove(requestCode);
            int[] results = new int[permissions.length];
            java.util.Arrays.fill(results, PackageManager.PERMISSION_DENIED);
            MainThread.post(() -> callback.fill(results, permissions));
        }
    }

    /**
     * Takes the platform's answer to a request made here: records the time each permission was
     * asked for and tells the request's callback. False for a request code not made here.
     */
    public boolean handlePermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        android.content.SharedPreferences.Editor editor = AppContextHolder.Prefs.shared.edit();
        long now = System.currentTimeMillis();
        for (String permission : permissions) {
            editor.putLong(timestampKey(permission), now);
        }
        editor.apply();
        ArrayConsumer callback = pendingCallbacks.get(requestCode);
        if (callback == null) {
            return false;
        }
        pendingCallbacks.remove(requestCode);
        callback.fill(grantResults, permissions);
        return true;
    }

    private static String timestampKey(String permission) {
        return REQUEST_TIMESTAMP_PREFIX + PermissionKeys.keyFor(permission);
    }
}
