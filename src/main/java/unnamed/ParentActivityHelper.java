/*
 * Finds the parent activity of an activity for Up navigation. getParentIntent asks the platform
 * first and otherwise falls back to the manifest, where resolveParentActivityName reads the
 * parentActivityName attribute or the android.support.PARENT_ACTIVITY meta-data. The parent gets a
 * main-activity intent when it has no parent of its own, and a plain component intent otherwise.
 * resolveParentIntent does the same lookup for any component, given a Context.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Build;
import android.support.annotation.LoggingProperties;

public final class ParentActivityHelper {

    /**
     * Direct calls to the Activity's own Up-navigation methods, kept in one nested class.
     */
    public static final class NavigationApi {
        public static Intent getParentActivityIntent(Activity activity) {
            return activity.getParentActivityIntent();
        }

        public static boolean navigateUpTo(Activity activity, Intent intent) {
            return activity.navigateUpTo(intent);
        }

        public static boolean shouldUpRecreateTask(Activity activity, Intent intent) {
            return activity.shouldUpRecreateTask(intent);
        }
    }

    public static Intent getParentIntent(Activity activity) {
        Intent parentActivityIntent = NavigationApi.getParentActivityIntent(activity);
        // A non-null platform answer wins; the manifest lookup below runs only when it is null.
        if (parentActivityIntent != null) {
            return parentActivityIntent;
        }
        try {
            // Not finding the activity's own component ends in the outer catch, which rethrows it
            // as IllegalArgumentException.
            String resolveParentActivityName = resolveParentActivityName(activity, activity.getComponentName());
            if (resolveParentActivityName == null) {
                return null;
            }
            // The Context constructor places the parent class in this activity's package.
            ComponentName componentName = new ComponentName(activity, resolveParentActivityName);
            try {
                // A parent that names no parent of its own is treated as the task root and gets
                // Intent.makeMainActivity, which carries ACTION_MAIN and CATEGORY_LAUNCHER.
                if (resolveParentActivityName(activity, componentName) == null) {
                    return Intent.makeMainActivity(componentName);
                }
                return new Intent().setComponent(componentName);
            } catch (PackageManager.NameNotFoundException unused) {
                // A parent named in the manifest but not found yields null rather than an
                // exception.
                String message = "getParentActivityIntent: bad parentActivityName '" + resolveParentActivityName + "' in manifest";
                LoggingProperties.DisableLogging();
                return null;
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static Intent resolveParentIntent(Context context, ComponentName componentName) throws PackageManager.NameNotFoundException {
        String resolveParentActivityName = resolveParentActivityName(context, componentName);
        if (resolveParentActivityName == null) {
            return null;
        }
        // The parent is placed in the given component's package rather than the context's.
        ComponentName componentName2 = new ComponentName(componentName.getPackageName(), resolveParentActivityName);
        if (resolveParentActivityName(context, componentName2) == null) {
            return Intent.makeMainActivity(componentName2);
        }
        return new Intent().setComponent(componentName2);
    }

    public static String resolveParentActivityName(Context context, ComponentName componentName) throws PackageManager.NameNotFoundException {
        // A component that cannot be found throws NameNotFoundException to the caller.
        ActivityInfo activityInfo = context.getPackageManager().getActivityInfo(componentName, Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? 269222528 : 787072);
        String parentActivityName = activityInfo.parentActivityName;
        // The manifest attribute takes precedence over the meta-data.
        if (parentActivityName != null) {
            return parentActivityName;
        }
        BaseBundle metaData = activityInfo.metaData;
        if (metaData == null) {
            return null;
        }
        String string = metaData.getString("android.support.PARENT_ACTIVITY");
        if (string == null) {
            return null;
        }
        // A name starting with a dot is relative: ".Settings" with context package com.example
        // becomes com.example.Settings; the context's package is used, not the component's.
        if (string.charAt(0) == '.') {
            return context.getPackageName() + string;
        }
        return string;
    }
}
