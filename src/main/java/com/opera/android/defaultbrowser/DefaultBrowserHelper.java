/*
 * Decides whether the app may ask to become the default browser and starts that request.
 * requestDefaultBrowser tries three routes in order: the system role dialog on API 29 and up,
 * unless a stored role_auto_denied flag in the default_browser preferences blocks it; the system
 * default-apps settings screen; and a download web page. shouldShowPrompt and canBeDefaultBrowser
 * combine a device-model blocklist, the presence of a launch intent, the usable routes and a
 * repository shared through the application object. The repository is created lazily under a lock,
 * and cacheData loads it and the preferences ahead of use.
 */
package com.opera.android.defaultbrowser;

import android.annotation.SuppressLint;
import android.app.role.RoleManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;

import com.opera.android.OperaApplication;
import com.opera.android.annotations.DoNotInline;
import com.opera.android.utilities.MainThread;

import unnamed.RoleSupport;
import unnamed.AndroidApiCompat;
import unnamed.SharedPreferencesSupplier;
import unnamed.PrefsUtil;
import unnamed.DefaultBrowserRepository;
import unnamed.UnsupportedDevices;
import unnamed.RoleRequestCallback;
import unnamed.ActivityStarter;

public final class DefaultBrowserHelper {
    public final Context context;
    public final SharedPreferencesSupplier prefsProvider;

    @DoNotInline
    public static final class RoleHelper {
        private RoleHelper() {
        }

        private static RoleManager getRoleManager(Context context) {
            // May be null, which isRoleHeld treats as false.
            return (RoleManager) context.getSystemService("role");
        }

        public static boolean isRoleHeld(Context context) {
            RoleManager roleManager = getRoleManager(context);
            if (roleManager == null) {
                return false;
            }
            return RoleSupport.isBrowserRoleAvailable(roleManager);
        }

        public static void requestRole(Context context, ActivityStarter interstitialActivityDelegate, ActivityStarter.ResultCallback resultDelegate) {
            // No null check: in this class it is reached only after isRoleAvailable has found a
            // RoleManager.
            RoleManager roleManager = getRoleManager(context);
            interstitialActivityDelegate.launchForResult(AndroidApiCompat.createBrowserRoleIntent(roleManager), resultDelegate);
        }
    }

    public static final class BrowserInfo {
        public final Drawable icon;
        public final String label;

        public BrowserInfo(ResolveInfo resolveInfo, PackageManager packageManager) {
            this.icon = resolveInfo.loadIcon(packageManager);
            this.label = resolveInfo.loadLabel(packageManager).toString();
        }
    }

    public DefaultBrowserHelper(Context context) {
        this.context = context;
        this.prefsProvider = PrefsUtil.create(context, MainThread.removeCallbacks, "default_browser");
    }

    public static boolean isSupportedDevice() {
        // Exact match of Build.MODEL against the blocklist.
        return !UnsupportedDevices.MODELS.contains(Build.MODEL);
    }

    public final boolean isDefaultBrowser() {
        // True when either request route, the role dialog or the settings screen, can be used.
        if (isRoleAvailable()) {
            return true;
        }
        return canOpenDefaultAppsSettings();
    }

    public final boolean hasLaunchIntent() {
        Context context = this.context;
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()) != null;
    }

    @SuppressLint({"NewApi"})
    public final boolean canOpenDefaultAppsSettings() {
        // Devices of this brand never use the settings route, however the intent resolves.
        if ("HUAWEI".equalsIgnoreCase(Build.BRAND)) {
            return false;
        }
        Intent intent = new Intent("android.settings.MANAGE_DEFAULT_APPS_SETTINGS");
        try {
            // A null package-manager failure is treated as "no settings screen".
            return this.context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null;
        } catch (NullPointerException unused) {
            return false;
        }
    }

    public final boolean isRoleAvailable() {
        // Needs API 29 for RoleManager, a positive RoleHelper check, and no stored
        // role_auto_denied flag, which defaults to false.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || !RoleHelper.isRoleHeld(this.context)) {
            return false;
        }
        return !this.prefsProvider.get().getBoolean("role_auto_denied", false);
    }

    // Lazily creates the repository shared through the application.
    public final DefaultBrowserRepository getDefaultBrowserRepo() {
        OperaApplication application = OperaApplication.fromContext(this.context);
        // Locked on the application's own lock, so concurrent callers, such as cacheData on a
        // background thread, share one instance.
        synchronized (application.defaultBrowserRepositoryLock) {
            if (application.defaultBrowserRepository == null) {
                application.defaultBrowserRepository = new DefaultBrowserRepository(application, false);
            }
            return application.defaultBrowserRepository;
        }
    }

    public final void requestDefaultBrowser(ActivityStarter interstitialActivityDelegate) {
        if (isRoleAvailable()) {
            // Uptime rather than wall-clock time is handed to the callback along with this helper
            // and the delegate.
            long requestTime = SystemClock.uptimeMillis();
            RoleHelper.requestRole(this.context, interstitialActivityDelegate, new RoleRequestCallback(this, requestTime, interstitialActivityDelegate));
        } else if (canOpenDefaultAppsSettings()) {
            // Second route: the default-apps settings screen, with the default_browser entry key
            // set both as an extra and inside the fragment-arguments bundle.
            Intent intent = new Intent("android.settings.MANAGE_DEFAULT_APPS_SETTINGS");
            // A new task is needed when context is not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.putExtra(":settings:fragment_args_key", "default_browser");
            Bundle arguments = new Bundle();
            arguments.putString(":settings:fragment_args_key", "default_browser");
            intent.putExtra(":settings:show_fragment_args", arguments);
            try {
                // If no activity handles the intent, the request does nothing.
                this.context.startActivity(intent);
            } catch (ActivityNotFoundException unused) {
            }
        } else {
            // Last route: a VIEW intent for the download page, carrying the DO_NOT_OPEN_TAB and
            // DO_NOT_INTERCEPT extras; NEW_TASK is needed because the context need not be an
            // activity.
            String url = "http://www.browser-vendor.example/mobile/download";
            Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse(url));
            intent2.putExtra("com.opera.android.extra.DO_NOT_OPEN_TAB", true);
            intent2.putExtra("com.opera.android.extra.DO_NOT_INTERCEPT", true);
            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                this.context.startActivity(intent2);
            } catch (ActivityNotFoundException unused) {
            }
        }
    }

    /**
     * Loads what the next prompt decision reads, the "default_browser" preferences and the shared
     * repository, so that the main thread finds them ready. Run on a background executor.
     */
    public final void cacheData() {
        prefsProvider.get();
        getDefaultBrowserRepo();
    }

    public final boolean canBeDefaultBrowser() {
        // Every check must pass: the model is not blocklisted, a launch intent exists, and a
        // request route is usable.
        if (!isSupportedDevice()) {
            return false;
        }
        if (!hasLaunchIntent()) {
            return false;
        }
        return isDefaultBrowser();
    }

    public final boolean shouldShowPrompt() {
        DefaultBrowserRepository defaultBrowserRepo = getDefaultBrowserRepo();
        // A disabled repository or a missing launch intent suppresses the prompt in every case.
        if (defaultBrowserRepo.isDisabled()) {
            return false;
        }
        if (!hasLaunchIntent()) {
            return false;
        }
        // Until the prompt has been shown once it is always allowed here; after that, only while a
        // request route is usable.
        if (!defaultBrowserRepo.wasPromptShown()) {
            return true;
        }
        return isDefaultBrowser();
    }
}
