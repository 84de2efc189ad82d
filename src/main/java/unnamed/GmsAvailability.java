/*
 * Static checks for Google Play services on the device. ensureAvailable asks
 * GoogleApiAvailabilityLight for a status against minimum version 8400000 and throws when that
 * status is not 0. isGmsAvailable decides once per process whether the gms package is installed
 * with a signature GoogleSignatureVerifier accepts, caching the answer in static fields.
 * isInstallPending looks for an installer session for that package and falls back to the enabled
 * flag of its application info.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.LoggingProperties;

import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GoogleSignatureVerifier;
import com.google.android.gms.common.wrappers.Wrappers;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class GmsAvailability {
    public static final AtomicBoolean checkedGms = new AtomicBoolean();
    public static boolean gmsChecked;
    public static boolean gmsInstalled;
    public static final AtomicBoolean pendingInstall = new AtomicBoolean();

    @Deprecated
    public static void ensureAvailable(Context context) throws PlayServicesUnavailableException, GooglePlayServicesNotAvailableException {
        // 0 means available; any other value is an error code that drives the exception below.
        int errorCode = GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context, 8400000);
        if (errorCode != 0) {
            // The resolution intent picks the exception: with one,
            // PlayServicesUnavailableException carries it together with the code; without one,
            // GooglePlayServicesNotAvailableException carries only the code.
            Intent intent = GoogleApiAvailabilityLight.getInstance().getErrorResolutionIntent(context, errorCode, "e");
            StringBuilder sb = new StringBuilder(41);
            sb.append("GooglePlayServices not available due to error ");
            sb.append(errorCode);
            LoggingProperties.DisableLogging();
            if (intent == null) {
                throw new GooglePlayServicesNotAvailableException(errorCode);
            }
            throw new PlayServicesUnavailableException(errorCode, intent);
        }
    }

    public static boolean isGmsAvailable(Context context) {
        // The check runs at most once, because gmsChecked is set in finally even when the package
        // is not found; in that case gmsInstalled keeps its initial false.
        if (!gmsChecked) {
            try {
                // Flag 64 asks the package manager to include the package's signatures, which the
                // verifier calls below inspect.
                PackageInfo packageInfo = Wrappers.packageManager(context).getPackageInfo("com.google.android.gms", 64);
                GoogleSignatureVerifier.getInstance(context);
                // The package counts as installed only when its info exists, the zzb call with
                // false returns false and the zzb call with true returns true.
                if (packageInfo == null || GoogleSignatureVerifier.zzb(packageInfo, false) || !GoogleSignatureVerifier.zzb(packageInfo, true)) {
                    gmsInstalled = false;
                } else {
                    gmsInstalled = true;
                }
            } catch (PackageManager.NameNotFoundException e) {
            } finally {
                gmsChecked = true;
            }
        }
        // Any build whose Build.TYPE is not "user", such as userdebug or eng, reports true even
        // without Play services.
        if (gmsInstalled || !"user".equals(Build.TYPE)) {
            return true;
        }
        return false;
    }

    @Deprecated
    public static int getAvailabilityCode(Context context, int minApkVersion) {
        // Returns 0 for every context and version; neither argument is read.
        return 0;
    }

    @TargetApi(21)
    public static boolean isInstallPending(Context context) {
        List<PackageInstaller.SessionInfo> allSessions;
        try {
            // Any exception while listing installer sessions gives false before any other check
            // runs.
            allSessions = context.getPackageManager().getPackageInstaller().getAllSessions();
        } catch (Exception e) {
            return false;
        }
        // Any installer session whose app package is gms counts as pending.
        for (PackageInstaller.SessionInfo sessionInfo : allSessions) {
            if ("com.google.android.gms".equals(sessionInfo.getAppPackageName())) {
                return true;
            }
        }
        PackageManager packageManager = context.getPackageManager();
        try {
            // Flag 8192 includes packages that are not currently installed; with no session, the
            // answer is that package's enabled flag, and a package that is not found gives false.
            return packageManager.getApplicationInfo("com.google.android.gms", 8192).enabled;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return false;
    }
}
