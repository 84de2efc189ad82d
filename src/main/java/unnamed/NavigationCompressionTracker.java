/*
 * Watches tab loading and navigation events. When a tab starts loading, onLoadingChanged records
 * the referrer, the URL and the user-action flag in the user state. onNavigationStarted filters
 * navigations and reports the compression setting, whether Wi-Fi is connected, and an accelerated
 * flag to the notification service. context must be set before a navigation starts, because it is
 * read there.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.opera.android.OperaApplication;
import com.opera.android.browser.BrowserTab;
import com.opera.android.browser.EmptyTabObserver;
import com.opera.android.browser.TabManager;

import org.chromium.content_public.browser.NavigationHandle;

//  This class reports navigation events together with the
//  compression setting and the Wi-Fi connection state.

public final class NavigationCompressionTracker implements TabManager.Listener {

    public boolean active;

    public Context context;

    //  Tracks loading and navigation events of tabs.

    public final EmptyTabObserver navigationListener = new EmptyTabObserver() {

        @Override
        public final void onLoadingChanged(BrowserTab tab, boolean loading, boolean userAction) {
            // Only the switch to loading is recorded; the end of loading is ignored.
            if (loading) {
                AppServices.getUserState().recordNavigation(tab.getReferrer(), tab.getUrl2(), userAction);
            }
        }

        @Override
        public final void onNavigationStarted(BrowserTab tab, NavigationHandle navigation) {
            String url = navigation.e.f();

            if (UrlUtils.isNullOrEmpty(url))
                return;

            if (!navigation.g)
                return;

            // The low byte of d must not be 3 or 6, and none of the top four bits may be set; for
            // example d = 0x10000001 fails the last test, so nothing is reported.
            boolean hasNonFragmentNavigationFlag = (navigation.d & 0xff) != 3 &&
                                                   (navigation.d & 0xff) != 6 &&
                                                   (navigation.d & 0xf0000000) == 0;

            if (!hasNonFragmentNavigationFlag)
                 return;

            boolean isAccelerated = false;

            // When navigation.c is set, the event is reported only if the URL differs from the
            // tab's current URL and contains "/amp/". It is then marked accelerated.
            if (navigation.c) {
                if (tab.getUrl2().equals(url) || !url.contains("/amp/"))
                    return;

                isAccelerated = true;
            }

            BrowserEventSink services = AppServices.getNotifications();

            OperaApplication app = OperaApplication.fromContext(context);
            boolean compressionFlag = app.getSettingsManager().getCompression();

            boolean networkingAvailableFlag = false;

            // getSystemService may return null; the Wi-Fi flag then stays false.
            ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            if (connectivityManager != null) {
                // getNetworkInfo returns null when there is no Wi-Fi network, and a network that
                // exists but is not connected also counts as false.
                NetworkInfo network = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

                networkingAvailableFlag = network != null && network.isConnected();
            }

            services.onEventFlags(compressionFlag, networkingAvailableFlag, isAccelerated);
         }

    };


    //  Forwards the progress change to the notification service.

    @Override
    public final void onProgressChange(int p1, int p2) {
        // The two values are forwarded unchanged.
        AppServices.getNotifications().onProgressChange(p1, p2);
    }

}
