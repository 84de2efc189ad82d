/*
 * Renders the VPN state into a home screen widget. updateWidgetsById asks the application's
 * VpnWidgetController for its VpnController and folds that controller's state into one
 * VpnWidgetStatus. It then paints every requested widget id from that single status: background,
 * status text, location flag, location name and subtitle, and either a toggle button or a spinner.
 * PendingIntents turns the status and an action code into a broadcast to VpnReceiver that enables
 * or disables the VPN, or into an activity launch of BrowserActivity. onEnabled and onDisabled
 * switch the controller's listening on when the first widget is placed and off when the last is
 * removed.
 */
package com.opera.android.vpn.app_widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.widget.RemoteViews;

import com.browser.operb.R;
import com.opera.android.BaseWidgetProvider;
import com.opera.android.BrowserActivity;
import com.opera.android.OperaApplication;
import com.opera.android.vpn.VpnReceiver;
import com.opera.android.vpn.VpnController;

import unnamed.AppServices;
import unnamed.ArrayUtils;
import unnamed.BitmapFactoryHelper;
import unnamed.BitmapIconDrawable;
import unnamed.ConnectingVpnStatus;
import unnamed.ConsensusUtils;
import unnamed.DisabledVpnStatus;
import unnamed.LruCache2;
import unnamed.MathUtils;
import unnamed.PausedVpnStatus;
import unnamed.StrokeDrawable;
import unnamed.VpnProtectedStatus;
import unnamed.VpnWidgetController;
import unnamed.VpnWidgetStatus;

public final class VpnProAppWidget extends BaseWidgetProvider {
    public static final int DEFAULT_VALUE;
    /**
     * Set once in the constructor. getLayoutId returns it, and it inflates every RemoteViews built
     * in updateWidgetsById.
     */
    public final int layoutId;

    static {
        DEFAULT_VALUE = 0;
    }

    public VpnProAppWidget() {
        layoutId = R.layout.vpn_pro_widget;
    }

    @Override
    public final int getLayoutId()
    {
        return layoutId;
    }

    @Override
    public final void updateWidgets(Context context, AppWidgetManager appWidgetManager)
    {
        ComponentName componentName = new ComponentName(context, VpnProAppWidget.class);
        // Reports only how many widgets of this provider are placed; nothing is redrawn here.
        AppServices.getNotifications().reportVpnProWidgetCount(appWidgetManager.getAppWidgetIds(componentName).length);
    }

    @Override
    public final void updateWidgetsById(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        VpnWidgetStatus status;
        int flagsNone = OperaApplication.FLAGS_NONE;
        // The cast assumes the application context is an OperaApplication.
        VpnWidgetController vpnWidgetController = ((OperaApplication) context.getApplicationContext()).getVpnAppWidgetHelper();
        VpnController vpnController = vpnWidgetController.vpnManager;
        // An inactive VPN gives a disabled status with no icon and no selected location code.
        if (!vpnController.isVpnActive()) {
            status = new DisabledVpnStatus(0, 0, null);
        } else {
            // Uses the flag of the connected server's country when a server is known, and
            // otherwise the selected location's flag icon.
            int iconColor = vpnController.isVpnActive() && vpnController.state.server != null
                    ? ArrayUtils.getCountryFlagResId(0, vpnController.state.server.countryCode)
                    : vpnController.getSelectedLocation().flagIcon;
            // A result of 0 means no flag was found for that country code, so the selected
            // location's flag is used instead.
            if (iconColor == 0) {
                iconColor = vpnController.getSelectedLocation().flagIcon;
            }

            // Code 3 builds ConnectingVpnStatus and passes the connection watcher's slowConnection
            // flag. Code 2 builds VpnProtectedStatus with the location subtitle. Code 1 builds
            // PausedVpnStatus, but only while the pause controller is active. Every other case
            // falls through to a disabled status.
            int status_code = vpnController.getVpnStatus();
            if (status_code == 3) {
                status = new ConnectingVpnStatus(vpnController.getSelectedCode(), iconColor, vpnController.connectionWatcher.slowConnection);
            } else if (status_code == 2) {
                status = new VpnProtectedStatus(iconColor, vpnController.getSelectedCode(), vpnController.getLocationSubtitle());
            } else if (status_code == 1 && vpnController.pauseController.isActive()) {
                status = new PausedVpnStatus(iconColor, vpnController.getSelectedCode());
            } else if (Build.VERSION.SDK_INT >= 33 && MathUtils.checkPermission(vpnWidgetController.context, "android.permission.POST_NOTIFICATIONS") != 0) {
                status = new DisabledVpnStatus(0, 0, null);
            } else {
                status = new DisabledVpnStatus(0, 0, vpnController.getSelectedCode());
            }
        }

        // Each id gets its own RemoteViews, but all of them are built from the one status computed
        // above.
        for (int id : appWidgetIds) {
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), layoutId);
            // States 1 and 2 pick the "on" background. PendingIntents uses the same test to choose
            // the disable broadcast.
            remoteViews.setInt(R.id.widget_vpn_pro_container, "setBackgroundResource", status.state == 1 || status.state == 2
                    ? R.drawable.vpn_pro_widget_bg_on
                    : R.drawable.vpn_pro_widget_bg_off);
            // The whole container opens whatever getContainerAction selects; see
            // PendingIntents.create.
            remoteViews.setOnClickPendingIntent(R.id.widget_vpn_pro_container, PendingIntents.create(context, status, status.getContainerAction()));
            remoteViews.setInt(R.id.widget_vpn_pro_status_text, "setBackgroundResource", status.backgroundResId);
            remoteViews.setTextViewText(R.id.widget_vpn_pro_status_text, context.getString(status.textResId));
            remoteViews.setTextColor(R.id.widget_vpn_pro_status_text, context.getColor(status.textColorResId));
            // A custom bitmap is built only when the status has a location and a nonzero icon id.
            // Otherwise the else branch sets a plain resource.
            boolean widget_vpn_pro_location_icon_visible = status.hasLocation() && status.locationIconResId != 0;
            if (widget_vpn_pro_location_icon_visible) {
                int iconResId = !status.hasLocation() ? R.drawable.ic_location_unavailable
                        : status.locationIconResId != 0 ? status.locationIconResId : R.drawable.ic_vpn_pro_location_optimal;
                // The target size is 24dp on each side, converted to pixels for the current
                // display density.
                int dpToPixels = ArrayUtils.dpToPixels(24.0f, context.getResources());
                Drawable drawable = ConsensusUtils.getDrawable(context, iconResId);
                // Only a BitmapDrawable yields a bitmap. Any other drawable type falls back to
                // ic_material_public, rendered at 24dp in ARGB_8888.
                Bitmap bitmap = drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
                Bitmap locationBitmap;
                if (bitmap == null) {
                    Drawable globalIcon = ConsensusUtils.getDrawable(context, R.drawable.ic_material_public);
                    locationBitmap = BitmapFactoryHelper.toBitmap(globalIcon, dpToPixels, dpToPixels, Bitmap.Config.ARGB_8888);
                } else {
                    // Draws the flag bitmap with a 1dp stroke in the widget's stroke colour
                    // layered on top, then flattens both into one 24dp bitmap.
                    BitmapIconDrawable baseLayerDrawable = new BitmapIconDrawable(bitmap);
                    StrokeDrawable strokeDrawable = new StrokeDrawable(context.getColor(R.color.vpn_pro_widget_location_icon_stroke_color),
                            ArrayUtils.dpToPixels(1.0f, context.getResources()));

                    Drawable layeredDrawable = new LayerDrawable(new Drawable[]{baseLayerDrawable, strokeDrawable});
                    locationBitmap = BitmapFactoryHelper.drawToBitmap(layeredDrawable, dpToPixels, dpToPixels);
                }

                remoteViews.setImageViewBitmap(R.id.widget_vpn_pro_location_icon, locationBitmap);
            } else {
                // Without a location this shows ic_location_unavailable. With a location but an
                // icon id of 0, it shows ic_vpn_pro_location_optimal.
                int iconResId2 = !status.hasLocation() ? R.drawable.ic_location_unavailable
                        : status.locationIconResId != 0 ? status.locationIconResId : R.drawable.ic_vpn_pro_location_optimal;
                remoteViews.setImageViewResource(R.id.widget_vpn_pro_location_icon, iconResId2);
            }
            // A null location name falls back to the vpn_location_unavailable string.
            CharSequence locationDisplayName = status.locationName != null ? status.locationName : context.getString(R.string.vpn_location_unavailable);
            remoteViews.setTextViewText(R.id.widget_vpn_pro_location_title, locationDisplayName);
            remoteViews.setTextViewText(R.id.widget_vpn_pro_location_subtitle, status.getSubtitle(context));
            // 8 and 0 are View.GONE and View.VISIBLE. In state 1 the spinner replaces the toggle
            // button, and the next line shows it.
            remoteViews.setViewVisibility(R.id.widget_vpn_pro_toggle_button, status.state == 1 ? 8 : 0);
            remoteViews.setViewVisibility(R.id.widget_vpn_pro_toggle_button_spinner, status.state == 1 ? 0 : 8);
            // The same intent is attached to whichever of the toggle button and the spinner is
            // visible.
            PendingIntent creator = PendingIntents.create(context, status, status.getToggleAction());
            if (status.state == 1) {
                remoteViews.setOnClickPendingIntent(R.id.widget_vpn_pro_toggle_button_spinner, creator);
            } else {
                remoteViews.setOnClickPendingIntent(R.id.widget_vpn_pro_toggle_button, creator);
                // State 0 shows the "off" toggle and state 2 shows the "on" toggle. Any state
                // other than 0, 1 or 2 sets resource id 0.
                remoteViews.setImageViewResource(R.id.widget_vpn_pro_toggle_button,
                        status.state != 0
                                ? ((status.state != 1 && status.state != 2) ? 0 : R.drawable.vpn_pro_widget_toggle_button_on)
                                : R.drawable.vpn_pro_widget_toggle_button_off);
            }

            appWidgetManager.updateAppWidget(id, remoteViews);
        }
    }

    @Override
    public final void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int i,
                                                Bundle bundle)
    {
        // Redraws only the widget whose options changed, for example after a resize.
        super.onAppWidgetOptionsChanged(context, appWidgetManager, i, bundle);
        updateWidgetsById(context, appWidgetManager, new int[]{i});
    }

    @Override
    public final void onDisabled(Context context)
    {
        // Stops the widget controller's listening once no widget of this provider remains.
        int flagsNone = OperaApplication.FLAGS_NONE;
        ((OperaApplication) context.getApplicationContext()).getVpnAppWidgetHelper().setListening(false);
    }

    @Override
    public final void onEnabled(Context context)
    {
        // Starts the widget controller's listening when the first widget of this provider is
        // placed.
        int flagsNone = OperaApplication.FLAGS_NONE;
        ((OperaApplication) context.getApplicationContext()).getVpnAppWidgetHelper().setListening(true);
    }

    public interface StateProvider
    {
        LruCache2 getState();
    }

    public static final class PendingIntents
    {
        /**
         * A nonzero action opens BrowserActivity. Action 0 sends a broadcast that flips the VPN:
         * states 1 and 2 send VPN_PRO_DISABLE, and any other state sends VPN_PRO_ENABLE. For
         * example, state 2 gives vpnEvent 1, which sends VPN_PRO_DISABLE.
         */
        public static PendingIntent create(Context context, VpnWidgetStatus status, int action) {
            if (action != 0) {
                return createOfa(context);
            }
            int vpnEvent = (status.state != 1 && status.state != 2) ? 0 : 1;

            Intent intent = new Intent(vpnEvent == 0 ? "com.opera.android.VPN_PRO_ENABLE" : "com.opera.android.VPN_PRO_DISABLE");
            // The explicit class and package mean the broadcast reaches only this app's
            // VpnReceiver.
            intent.setClass(context, VpnReceiver.class).setPackage(context.getPackageName());
            // The origin extra of 1 lets the receiver tell that the event came from the widget.
            intent.putExtra("com.opera.android.EXTRA_VPN_EVENT_ORIGIN", 1);

            // Request code 0 with FLAG_UPDATE_CURRENT means all widgets share one PendingIntent
            // per action string, and the newest extras replace older ones. FLAG_IMMUTABLE keeps
            // the receiver from altering the intent.
            return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }

        private static PendingIntent createOfa(Context context) {
            Intent intent = new Intent("com.opera.android.action.VPN_PRO_WIDGET_OPEN_OFA");
            // FLAG_ACTIVITY_NEW_TASK is required because a widget click starts the activity from
            // outside any activity context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setClass(context, BrowserActivity.class);
            intent.putExtra("com.opera.android.action.EXTRA_FORCE_SHOW_FRAGMENT_IMMEDIATELY", "");

            return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }
    }
}
