/*
 * Keeps the VPN home-screen widget in step with VPN state. refreshWidget decides whether the
 * widget is offered and publishes that as a Boolean in stateLiveData. It then enables or disables
 * the widget component, and listens for changes only if the widget is offered and at least one is
 * placed. While listening, a WidgetListener registered with both the host's state observers and
 * the VPN controller broadcasts a widget update on every change. setListening keeps at most one
 * such listener.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.opera.android.OperaApplication;
import com.opera.android.vpn.VpnController;
import com.opera.android.vpn.app_widget.VpnProAppWidget;

public final class VpnWidgetController implements VpnProAppWidget.StateProvider {
    public final Context context;
    public final VpnRepository host;
    /**
     * Starts as false and is updated on each refreshWidget call; getState exposes it.
     */
    public final LruCache2<Boolean> stateLiveData;
    public final WidgetRefreshCallback refreshCallback;
    public final VpnController vpnManager;
    /**
     * Non-null exactly while listening; setListening is the only place it changes.
     */
    public WidgetListener widgetListener;

    static {
        new Placeholder();
    }

    public VpnWidgetController(OperaApplication operaApplication, VpnRepository hostActivity, VpnController vpnController) {
        this.context = operaApplication;
        this.host = hostActivity;
        this.vpnManager = vpnController;
        this.stateLiveData = new LruCache2<>(false);
        this.refreshCallback = new WidgetRefreshCallback(this);
    }

    @Override
    public final LruCache2 getState() {
        return this.stateLiveData;
    }

    public final void setListening(boolean listening) {
        // Calls are idempotent: starting while already listening and stopping while idle both do
        // nothing.
        if (listening && (this.widgetListener != null)) {
            return;
        }
        if (listening) {
            WidgetListener widgetListener = new WidgetListener();
            this.widgetListener = widgetListener;
            // Registered with both sources so that host state changes and VPN controller events
            // both refresh widgets; removal undoes both.
            this.host.stateObservers.add(widgetListener);
            this.vpnManager.addObserver(this.widgetListener);
        } else if (this.widgetListener != null) {
            this.host.stateObservers.remove(this.widgetListener);
            this.vpnManager.removeObserver(this.widgetListener);
            this.widgetListener = null;
        }
    }

    public final void refreshWidget() {
        boolean enabled;
        // Offered only when SystemUtils.isArcDevice() is false, the VPN is allowed, and it is
        // either active or Pro is available; for example, allowed but inactive with no Pro gives
        // false.
        if (!SystemUtils.isArcDevice() && this.vpnManager.isVpnAllowed() && (this.vpnManager.isVpnActive() || this.vpnManager.isVpnProAvailable())) {
            enabled = true;
        } else {
            enabled = false;
        }
        this.stateLiveData.update(Boolean.valueOf(enabled));
        // State 1 enables and state 2 disables the widget's component in the package manager.
        this.context.getPackageManager().setComponentEnabledSetting(new ComponentName(this.context, VpnProAppWidget.class), enabled ? 1 : 2, 1);
        if (enabled) {
            Context context = this.context;
            // Only listen while at least one widget is placed
            if (AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, VpnProAppWidget.class)).length == 0) {
                enabled = false;
            }
        } else {
            enabled = false;
        }
        setListening(enabled);
    }

    public final class WidgetListener implements VpnController.Observer, ValueObserver {
        public WidgetListener() {
            // The constructor pushes an update at once, so placed widgets refresh as soon as
            // listening starts.
            updateWidget();
        }

        @Override
        public final void onIpChanged() {
            updateWidget();
        }

        @Override
        public final void onVpnStateChanged() {
            updateWidget();
        }

        @Override
        public final void onChanged(Object state) {
            updateWidget();
        }

        @Override
        public final void onSubscriptionChanged() {
            updateWidget();
        }

        @Override
        public final void onLocationsChanged() {
            updateWidget();
        }

        @Override
        public final void onVpnSettingsChanged() {
            updateWidget();
        }

        public final void updateWidget() {
            Context applicationContext = VpnWidgetController.this.context.getApplicationContext();
            AppWidgetManager instance = AppWidgetManager.getInstance(applicationContext);
            int[] appWidgetIds = instance.getAppWidgetIds(new ComponentName(applicationContext, VpnProAppWidget.class));
            // With no placed widgets, no broadcast is sent.
            if (appWidgetIds == null || appWidgetIds.length == 0) {
                return;
            }
            Intent intent = new Intent(applicationContext, VpnProAppWidget.class);
            intent.setAction("android.appwidget.action.APPWIDGET_UPDATE");
            // The ids go in the standard appWidgetIds extra of an APPWIDGET_UPDATE broadcast aimed
            // at the widget class.
            intent.putExtra("appWidgetIds", appWidgetIds);
            applicationContext.sendBroadcast(intent);
        }
    }

    public static final class Placeholder {
    }
}
