/*
 * Base class for home-screen app widgets, plus helpers that ask the launcher to pin one.
 * Subclasses supply a layout id and two refresh methods. An update broadcast refreshes the given
 * ids first and then all widgets, and a deletion triggers only the full refresh. Pinning goes
 * through PinWidgetHelper: it checks canPinWidget, then calls the platform pin API through the
 * PinRequestSupport singleton, choosing the preview layout by SDK level.
 */
package com.opera.android;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.widget.RemoteViews;

import com.opera.android.annotations.DoNotInline;

import unnamed.ByteStringUtils;
import unnamed.Pair2;
import unnamed.TextUtils2;

public abstract class BaseWidgetProvider extends AppWidgetProvider {
    public static final int NONE;

    static {
        NONE = 0;
    }

    public abstract int getLayoutId();

    public abstract void updateWidgets(Context context, AppWidgetManager appWidgetManager);

    public abstract void updateWidgetsById(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds);

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        // This RemoteViews has no view actions set, so the partial update sends the layout but
        // changes no views.
        RemoteViews layout = new RemoteViews(context.getPackageName(), getLayoutId());
        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, layout);
    }

    @Override
    public final void onDeleted(Context context, int[] appWidgetIds) {
        // The deleted ids are not passed on; the full refresh redraws whichever widgets remain.
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        updateWidgets(context, manager);
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager manager, int[] appWidgetIds) {
        // The cast throws ClassCastException if the application context is of another type; the
        // null check covers only a missing context.
        OperaApplication app = (OperaApplication) context.getApplicationContext();
        if (app == null) return;
        // Given ids are refreshed before the full pass, so both run on every update broadcast.
        updateWidgetsById(context, manager, appWidgetIds);
        updateWidgets(context, manager);
    }

    @DoNotInline
    public static final class PinRequestSupport {
        public static final PinRequestSupport INSTANCE = new PinRequestSupport();

        private PinRequestSupport() {
        }

        public final boolean isPinSupported(AppWidgetManager appWidgetManager) {
            return appWidgetManager.isRequestPinAppWidgetSupported();
        }

        public final boolean requestPin(AppWidgetManager appWidgetManager, ComponentName provider,
                                        Bundle extras, PendingIntent pendingIntent) throws IllegalStateException {
            return appWidgetManager.requestPinAppWidget(provider, extras, pendingIntent);
        }
    }

    public static final class PinWidgetHelper {
        public static void requestPinWidget(Context context, Class<?> widgetClass,
                                            int pinPreviewLayoutId, int fallbackLayoutId) {
            // Returns without any signal when pinning is unavailable, so the caller cannot tell
            // that nothing was requested.
            if (!canPinWidget(context)) {
                return;
            }

            // Below API 31 the fallback layout is used as the preview; from API 31 on, the
            // pin-preview layout is used.
            RemoteViews pinPreviewLayout = new RemoteViews(
                    context.getPackageName(),
                    Build.VERSION.SDK_INT < Build.VERSION_CODES.S ? fallbackLayoutId : pinPreviewLayoutId);

            try {
                // The preview travels under EXTRA_APPWIDGET_PREVIEW and no success callback is
                // given; an IllegalStateException thrown by the platform call is swallowed, so the
                // request simply does not happen.
                PinRequestSupport.INSTANCE.requestPin(
                        AppWidgetManager.getInstance(context),
                        new ComponentName(context, widgetClass),
                        ByteStringUtils.bundleOf(
                                new Pair2<>(
                                        AppWidgetManager.EXTRA_APPWIDGET_PREVIEW,
                                        pinPreviewLayout)),
                        null);
            } catch (IllegalStateException ignored) {
            }
        }

        public static boolean canPinWidget(Context context) {
            // Pinning needs API 26; one device manufacturer, matched case-insensitively, is
            // excluded before the launcher itself is asked.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                return false;
            }
            if (TextUtils2.equalsIgnoreCase("Xiaomi", Build.MANUFACTURER)) {
                return false;
            }
            return PinRequestSupport.INSTANCE.isPinSupported(AppWidgetManager.getInstance(context));
        }
    }
}
