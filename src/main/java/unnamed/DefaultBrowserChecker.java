package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import com.opera.api.Callback;

/**
 * The notification-permission steps shared by the prompts that offer notifications (welcome
 * screen, news card, site permissions): whether the permission may still be asked for, and asking.
 */
public final class DefaultBrowserChecker {
    private static final String NOTIFICATIONS = "android.permission.POST_NOTIFICATIONS";

    private DefaultBrowserChecker() {
    }

    /** True while the activity behind the context may still show the system's notification request. */
    public static boolean isPermissionRequestable(BrowserContext browserContext) {
        return browserContext != null && browserContext.shouldRequestNotificationPermission();
    }

    /** Whether granting notifications must first go through the system's request (it may still be shown). */
    public static boolean isNeeded(BrowserContext browserContext) {
        return isPermissionRequestable(browserContext);
    }

    /**
     * Asks for the notification permission and hands the callback TRUE once it is granted.
     * Where the system request can't be shown any more, the app's notification settings are opened
     * from the activity (none given: nothing is opened) and the callback gets the current state.
     */
    public static void request(Context context, BrowserContext browserContext, Activity activity, Callback callback) {
        if (isPermissionRequestable(browserContext)) {
            browserContext.requestPermissions(new String[]{NOTIFICATIONS}, new PermissionHelper.PermissionCallback() {
                @Override
                public void onGranted() {
                    callback.onResult2(Boolean.TRUE);
                }

                @Override
                public void onDenied() {
                    callback.onResult2(Boolean.FALSE);
                }
            });
            return;
        }
        boolean enabled = NotificationManagerCompat.from(context).areNotificationsEnabled();
        if (!enabled && activity != null) {
            activity.startActivity(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName()));
        }
        callback.onResult2(enabled);
    }

    /** Whether the consent for the country applies here: the device is set to that country. */
    public static boolean isSupported(String country) {
        return country != null && country.equalsIgnoreCase(java.util.Locale.getDefault().getCountry());
    }

    /** As request(Context, ..), for a caller holding the browser activity as its ActivityHost (DefaultBrowserPrompt.activity). */
    public static void request(ActivityHost host, BrowserContext browserContext, Activity activity, Callback callback) {
        request((Context) host, browserContext, activity, callback);
    }

    /**
     * What a default browser dialog that was cancelled answers: this browser did not become the
     * default, and whether another one is (browserInfo known) or that is unknown.
     */
    public static DefaultBrowserStatus createResult(com.opera.android.defaultbrowser.DefaultBrowserHelper.BrowserInfo browserInfo) {
        return browserInfo == null ? DefaultBrowserStatus.UNKNOWN : DefaultBrowserStatus.NOT_DEFAULT;
    }
}
