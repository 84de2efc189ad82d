/*
 * Broadcast receiver that, on user initialization or boot completion, switches the launcher entry
 * of a trusted install according to the referrer flavor. Flavor "a", "b" or "c" enables the
 * matching launcher component and disables the "com.opera.Opera" component. A missing referrer, an
 * empty flavor or any other flavor leaves the components untouched. Whichever branch runs, the
 * receiver then disables itself so later broadcasts don't reach it.
 */
package com.opera.android.preinstall;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.opera.android.referrer.ReferrerHolder;
import com.opera.android.referrer.ReferrerResolver;
import com.opera.android.utilities.PackageUtils;

public class PreinstallInitializer extends BroadcastReceiver {
    public static void setComponentEnabled(
            Context context, String receiverName, boolean enabled) {
        ComponentName component = new ComponentName(context, receiverName);
        PackageManager pm = context.getPackageManager();
        // Enabled maps to COMPONENT_ENABLED_STATE_ENABLED and disabled to
        // COMPONENT_ENABLED_STATE_DISABLED; DONT_KILL_APP keeps the app process running while the
        // change applies.
        int newState = enabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                : PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
        pm.setComponentEnabledSetting(component, newState, PackageManager.DONT_KILL_APP);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Any other action is ignored and the receiver stays enabled.
        if ("android.intent.action.USER_INITIALIZE".equals(intent.getAction())
                || "android.intent.action.BOOT_COMPLETED".equals(intent.getAction())) {
            try {
                if (PackageUtils.isTrustedInstall(context)) {
                    ReferrerHolder.Referrer referrer = ReferrerResolver.referrerSupplier.get();
                    // A null referrer is treated the same as an empty flavor.
                    String flavor = referrer != null ? referrer.flavor : null;
                    if (!TextUtils.isEmpty(flavor)) {
                        if ("a".equals(flavor)) {
                            setComponentEnabled(context,
                                    "com.opera.InternetLauncherA", true);
                            setComponentEnabled(context,
                                    "com.opera.Opera", false);
                        } else if ("b".equals(flavor)) {
                            setComponentEnabled(context,
                                    "com.opera.InternetLauncherB", true);
                            setComponentEnabled(context,
                                    "com.opera.Opera", false);
                        } else if ("c".equals(flavor)) {
                            setComponentEnabled(context,
                                    "com.opera.InternetLauncherC", true);
                            setComponentEnabled(context,
                                    "com.opera.Opera", false);
                        }
                    }
                }
            } finally {
                // The finally block disables the receiver even when the trust check or referrer
                // lookup throws.
                setComponentEnabled(context, PreinstallInitializer.class.getName(), false);
            }
        }
    }
}
