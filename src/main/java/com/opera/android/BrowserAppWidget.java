/*
 * Home-screen search widget provider. updateWidgets reports to the notifications service how many
 * widgets of this provider are placed. updateWidgetsById rebuilds each given widget's RemoteViews
 * so that a tap on the search area opens BrowserActivity with the widget search action and an
 * empty query extra. The mic and QR-scan buttons get their own actions, or are hidden when voice
 * search or a camera is unavailable.
 */
package com.opera.android;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.widget.RemoteViews;

import com.browser.operb.R;

import unnamed.AppServices;
import unnamed.HashUtils;

public class BrowserAppWidget extends BaseWidgetProvider {
	public static final int defaultValue = 0;
	
    @Override
    public final int getLayoutId() {
        return R.layout.widget_browser;
    }

    @Override
    public final void updateWidgets(Context context, AppWidgetManager appWidgetManager) {
        ComponentName provider = new ComponentName(context, BrowserAppWidget.class);
        // The count is the number of ids bound to this provider's component, so it is 0 when none
        // are placed.
        AppServices.getNotifications().setWidgetCount(appWidgetManager.getAppWidgetIds(provider).length);
    }

    @Override
    public final void updateWidgetsById(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        int length = appWidgetIds.length;
        int i = defaultValue;
        while (i < length) {
            int appWidgetId = appWidgetIds[i];
            RemoteViews widget = new RemoteViews(context.getPackageName(), R.layout.widget_browser);
            Intent searchIntent = new Intent("com.opera.android.action.SEARCH_FROM_WIDGET");
            searchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            searchIntent.setClass(context, BrowserActivity.class);
            searchIntent.putExtra("query", "");
            // All three PendingIntents use request code 0 but differ in action, so they stay
            // distinct; FLAG_UPDATE_CURRENT refreshes the extras of an existing one.
            widget.setOnClickPendingIntent(R.id.widget_search_layout, PendingIntent
                    .getActivity(context, 0, searchIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));

            boolean voiceAvailable = HashUtils.isVoiceAvailable(context);
            if (voiceAvailable) {
                Intent voiceIntent = new Intent("com.opera.android.action.VOICE_SEARCH_FROM_WIDGET");
                voiceIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                voiceIntent.setClass(context, BrowserActivity.class);
                widget.setOnClickPendingIntent(R.id.widget_search_mic,
                        PendingIntent.getActivity(context, 0, voiceIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
            } else {
                // 8 is View.GONE, so the hidden button also takes no space in the layout.
                widget.setViewVisibility(R.id.widget_search_mic, 8);
            }
            // With no camera on the device the count is 0 and the QR button is hidden.
            boolean hasCameraAccess = Camera.getNumberOfCameras() > 0;
            if (hasCameraAccess) {
                Intent scanIntent = new Intent("com.opera.android.action.SCAN_QR_CODE_FROM_WIDGET");
                scanIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                scanIntent.setClass(context, BrowserActivity.class);
                widget.setOnClickPendingIntent(R.id.widget_scan_qr,
                        PendingIntent.getActivity(context, defaultValue, scanIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
            } else {
                widget.setViewVisibility(R.id.widget_scan_qr, 8);
            }
            // The whole view set is replaced, so every click binding and visibility must be set in
            // this pass.
            appWidgetManager.updateAppWidget(appWidgetId, widget);
            i += 1;
        }
    }
}
