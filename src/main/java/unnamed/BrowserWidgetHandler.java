/*
 * A deep-link handler that pins the browser home-screen widget. It reports support only where the
 * platform allows pinning. handle rejects the link when pinning is unavailable or when a browser
 * widget already exists. Only an EXECUTE action sends the pin request, so any other action just
 * runs the checks and returns quietly.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;

import com.browser.operb.R;
import com.opera.android.BrowserAppWidget;
import com.opera.android.BaseWidgetProvider.PinWidgetHelper;

import java.util.Map;

public final class BrowserWidgetHandler implements DeepLinkHandler {
    @Override
    public final boolean isSupported(final Context context) {
        return PinWidgetHelper.canPinWidget(context);
    }

    @Override
    public final void handle(final DeepLinkRouter deepLinkRouter, final Context context, final int n, final Map<String, String> map, final DeepLinkHandler.DeeplinkAction deeplinkAction) throws DeeplinkException, DeeplinkFailedException {
        if (!PinWidgetHelper.canPinWidget(context)) {
            throw new DeeplinkException("Adding widget is not supported");
        }
        // Any nonzero count of widget ids for the browser widget provider means one is already
        // placed, and the link then fails.
        if (AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, BrowserAppWidget.class)).length != 0) {
            throw new DeeplinkException("User already have widget installed");
        }
        if (deeplinkAction == DeepLinkHandler.DeeplinkAction.EXECUTE) {
            // The pin request receives the application context, plus both the widget layout and
            // its preview layout.
            PinWidgetHelper.requestPinWidget(context.getApplicationContext(), BrowserAppWidget.class, R.layout.widget_browser, R.layout.widget_browser_preview);
        }
    }

    // True when pinning is supported and a browser widget is already installed.
    @Override
    public final boolean needsWidget(final Context context) {
        return PinWidgetHelper.canPinWidget(context) && AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, BrowserAppWidget.class)).length != 0;
    }
}
