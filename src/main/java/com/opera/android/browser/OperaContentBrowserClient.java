package com.opera.android.browser;

import android.os.Build;

import com.opera.android.BrowserActivity2;

import org.chromium.base.annotations.CalledByNative;
import org.chromium.content_public.browser.WebContents;

import unnamed.ExternalUrlRequest;
import unnamed.FallbackConfigs;
import unnamed.ExternalUrlResolver;
import unnamed.NetworkSetup;
import unnamed.MultiCallback4;
import unnamed.RemoteConfigs;

public class OperaContentBrowserClient {

    @CalledByNative
    public static void handleExternalProtocol(String url, int pageTransition,
            boolean hasUserGesture, boolean initiatedByFrame, boolean isRedirect,
            WebContents webContents) {
        // Any missing link in the chain below ends the request silently.
        if (webContents == null) return;

        BrowserActivity2 activity = BrowserActivity2.fromWebContents(webContents);
        if (activity == null) return;

        BrowserFragment fragment = activity.getBrowserFragment();
        BrowserFragment.Host.ResolverHolder holder;
        ExternalUrlResolver delegate;
        if (fragment != null && (holder = fragment.host.resolverHolder) != null) {
            delegate = (ExternalUrlResolver) holder.get();
        } else {
            delegate = null;
        }
        if (delegate == null) return;

        Tab tab = activity.getTabForContents(webContents);
        ExternalUrlRequest options = new ExternalUrlRequest(hasUserGesture,
                initiatedByFrame, isRedirect, tab);
        String appOrigin = null;
        // Only link transitions started by a user gesture pass the origin.
        if (hasUserGesture && (pageTransition & 0xff) == 0) {
            // The low byte is the core transition type, so a link with qualifier bits above it
            // still passes the origin.
            appOrigin = webContents.l0().g();
        }
        int resolveResult = delegate.resolveUrl(url, appOrigin, options).code;
    }

    public static boolean networkServiceCreated;

    @CalledByNative
    public static void onNetworkServiceCreated() {
        // The setup below runs only on the first call; later calls return at once.
        if (networkServiceCreated) {
            return;
        }
        networkServiceCreated = true;

        MultiCallback4 callback = new MultiCallback4(1);
        NetworkSetup.SettingsListener listener =
                new NetworkSetup.SettingsListener(NetworkSetup.appContext, callback);

        // The same listener is registered with both config sources.
        FallbackConfigs.getInstance(NetworkSetup.appContext)
                .register(listener);

        RemoteConfigs.getInstance(NetworkSetup.appContext)
                .register(listener);
    }

    @CalledByNative
    public static boolean allowIoctl0x7001() {
        // True only for the exact, case-sensitive manufacturer string "Xiaomi".
        return "Xiaomi".equals(Build.MANUFACTURER);
    }

    @CalledByNative
    public static boolean allowIoctlZero() {
        // Needs both Android 11 (API 30) and one of the two exact manufacturer names.
        return Build.VERSION.SDK_INT == Build.VERSION_CODES.R
                && (("INFINIX MOBILITY LIMITED".equals(Build.MANUFACTURER)
                || "TECNO MOBILE LIMITED".equals(Build.MANUFACTURER)));
    }
}
