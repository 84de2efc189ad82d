/*
 * Deep-link handler that offers to pin the VPN home-screen widget. It is supported only where
 * pinning works and the VPN widget state reports available. handle checks pinning, then
 * availability, then that no widget exists yet, throwing a DeeplinkException for the first check
 * that fails. It requests the pin only for the EXECUTE action.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;

import com.browser.operb.R;
import com.opera.android.BaseWidgetProvider;
import com.opera.android.OperaApplication;
import com.opera.android.vpn.app_widget.VpnProAppWidget;

import java.util.Map;

public final class VpnWidgetProvider implements DeepLinkHandler {
    /**
     * Reads the current value of the VPN widget helper's LiveData from the application. A null
     * application context yields false.
     */
    public static boolean isVpnAvailable(Context context) {
        OperaApplication application = (OperaApplication) context.getApplicationContext();
        return application != null && application.getVpnAppWidgetHelper().stateLiveData.getValue().booleanValue();
    }

    @Override
    public final boolean isSupported(Context context) {
        return BaseWidgetProvider.PinWidgetHelper.canPinWidget(context) && VpnWidgetProvider.isVpnAvailable(context);
    }

    @Override
    public final void handle(DeepLinkRouter router, Context context, int flags, Map<String, String> parameters, DeepLinkHandler.DeeplinkAction deeplinkAction) throws DeeplinkException, DeeplinkExecutionException {
        if(!BaseWidgetProvider.PinWidgetHelper.canPinWidget(context)) {
            throw new DeeplinkException("Adding widget is not supported");
        }

        if(!VpnWidgetProvider.isVpnAvailable(context)) {
            throw new DeeplinkException("Widget is not available");
        }

        ComponentName widgetName = new ComponentName(context, VpnProAppWidget.class);
        // Any existing widget instance counts as already installed, however many there are.
        if(AppWidgetManager.getInstance(context).getAppWidgetIds(widgetName).length != 0) {
            throw new DeeplinkException("User already has widget installed");
        }

        if(deeplinkAction == DeepLinkHandler.DeeplinkAction.EXECUTE) {
            // The application context is passed here rather than the caller's context.
            BaseWidgetProvider.PinWidgetHelper.requestPinWidget(context.getApplicationContext(), VpnProAppWidget.class, R.layout.vpn_pro_widget, R.layout.vpn_pro_widget_preview);
        }
    }

    @Override
    public final boolean hasWidget(Context context) {
        // Unlike isSupported, this does not check VPN availability.
        return BaseWidgetProvider.PinWidgetHelper.canPinWidget(context)
                && AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, VpnProAppWidget.class)).length != 0;
    }
}
