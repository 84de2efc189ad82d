/*
 * Decides whether a content URI's authority may be used. Only the fixed phenotype authority is
 * accepted, and only when its provider belongs to the fixed package and that package is a system
 * app. The package check runs once per process, and its Boolean, false included, is cached in
 * cachedCheck.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.LoggingProperties;

public final class PhenotypeAuthority {
    /**
     * Volatile so that the unlocked read in isAuthorized sees a result cached by another thread;
     * holds AbsentFlag.INSTANCE until the first check completes.
     */
    public static volatile BaseValue cachedCheck = AbsentFlag.INSTANCE;
    public static final Object lock = new Object();

    public static boolean isAuthorized(Uri uri, Context context) {
        ProviderInfo provider;
        boolean valid;
        boolean isAppAllowed;
        String authority = uri.getAuthority();
        if (!"com.google.android.gms.phenotype".equals(authority)) {
            String.valueOf(authority).concat(" is an unsupported authority. Only com.google.android.gms.phenotype authority is supported.");
            LoggingProperties.DisableLogging();
            return false;
        } else if (cachedCheck.isEnabled()) {
            return ((Boolean) cachedCheck.getValue()).booleanValue();
        } else {
            synchronized (lock) {
                // Checked again under the lock, so threads that waited while another thread
                // computed the result reuse it instead of querying the package manager.
                if (cachedCheck.isEnabled()) {
                    valid = ((Boolean) cachedCheck.getValue()).booleanValue();
                } else {
                    // When the code runs inside the fixed package itself, the provider lookup is
                    // skipped.
                    if ("com.google.android.gms".equals(context.getPackageName())) {
                        isAppAllowed = true;
                    } else {
                        PackageManager pm = context.getPackageManager();
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                            provider = pm.resolveContentProvider("com.google.android.gms.phenotype", 0);
                        } else {
                            // From Android Q on, MATCH_DIRECT_BOOT_AUTO lets the lookup match
                            // providers according to their direct-boot awareness and the user's
                            // unlock state.
                            provider = pm.resolveContentProvider("com.google.android.gms.phenotype", PackageManager.MATCH_DIRECT_BOOT_AUTO);
                        }
                        // A missing provider, or one served by another package, fails the check.
                        isAppAllowed = provider == null || !"com.google.android.gms".equals(provider.packageName) ? false : true;
                    }
                    boolean isAppAllowed2 = false;
                    if (isAppAllowed) {
                        PackageManager pm2 = context.getPackageManager();
                        try {
                            ApplicationInfo ai = pm2.getApplicationInfo("com.google.android.gms", 0);
                            // Only a system (or updated system) package counts.
                            if ((ai.flags & 129) != 0) {
                                isAppAllowed2 = true;
                            }
                        } catch (PackageManager.NameNotFoundException e) {
                            // Not installed: the authority is not trusted.
                        }
                    }
                    cachedCheck = new OverridesValue(Boolean.valueOf(isAppAllowed2));
                    valid = ((Boolean) cachedCheck.getValue()).booleanValue();
                }
            }
            return valid;
        }
    }
}
