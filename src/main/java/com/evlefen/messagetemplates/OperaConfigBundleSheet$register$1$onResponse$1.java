/*
 * Waits for variables to change with no downloads pending, then defers showing the config bundle
 * sheet until an activity is active. It carries the action context, task executor and event sink
 * captured when the action fired. initializeSheet takes the current activity and continues only
 * for a BrowserActivity. It then pulls that activity's wallpaper manager and main browser listener
 * and passes everything to OperaConfigBundleSheet.initializeSheetRequest.
 */
package com.evlefen.messagetemplates;

import android.app.Activity;

import com.evlefen.ActionContext;
import com.evlefen.LeanplumActivityHelper;
import com.evlefen.callbacks.PostponableAction;
import com.evlefen.callbacks.VariablesChangedCallback;
import com.opera.android.BrowserActivity;
import com.opera.android.wallpaper.WallpaperManager;

import unnamed.BrowserEventSink;
import unnamed.MainBrowserListener;
import unnamed.TaskExecutor;

public final class OperaConfigBundleSheet$register$1$onResponse$1 extends VariablesChangedCallback {
    final ActionContext context;
    final TaskExecutor taskExecutor;
    final BrowserEventSink usageReporter;

    public OperaConfigBundleSheet$register$1$onResponse$1(ActionContext context, TaskExecutor taskExecutor, BrowserEventSink usageReporter) {
        super();
        this.context = context;
        this.taskExecutor = taskExecutor;
        this.usageReporter = usageReporter;
    }

    @Override
    public void variablesChanged() {
        // The fields are read into final locals for the deferred action to capture.
        final ActionContext context = this.context;
        final TaskExecutor taskExecutor = this.taskExecutor;
        final BrowserEventSink browserEventSink = this.usageReporter;

        LeanplumActivityHelper.queueActionUponActive(new PostponableAction() {
            @Override
            public void run() {
                initializeSheet(context, taskExecutor, browserEventSink);
            }
        });
    }

    /**
     * Static so the deferred action can call it with the values captured at construction.
     */
    public static void initializeSheet(ActionContext context, TaskExecutor taskExecutor, BrowserEventSink browserEventSink) {
        Activity activity = LeanplumActivityHelper.getCurrentActivity();
        // Any other activity type ends the request without a report; instanceof is also false for
        // null, so having no activity ends it too.
        if (!(activity instanceof BrowserActivity)) {
            return;
        }
        BrowserActivity browserActivity = (BrowserActivity) activity;
        // The wallpaper manager comes from the activity's provider at show time, not when the
        // action was registered.
        WallpaperManager wallpaperManager = browserActivity.wallpaperManagerProvider.get();
        MainBrowserListener listener = browserActivity.getMainBrowserListener();

        OperaConfigBundleSheet.INSTANCE.initializeSheetRequest(context, taskExecutor, browserEventSink, wallpaperManager, listener);
    }
}
