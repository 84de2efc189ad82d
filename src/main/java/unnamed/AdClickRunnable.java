/*
 * Sends an ad click request when run. It takes the config from the reporter's provider, the
 * primary URL from its lazily supplied URL pair, three status strings from the captured list and
 * the device referrer, and passes them all to AdsRequestSender.sendRequest.
 */
package unnamed;

import android.net.Uri;

import com.opera.android._ads.AdsTwoUrlSource;

public final class AdClickRunnable implements Runnable {

    public final AdClickReporter host;
    public final LabelledList info;

    public AdClickRunnable(AdClickReporter host, LabelledList info) {
        this.host = host;
        this.info = info;
    }

    @Override
    public final void run() {
        ClientConfig gdprManager = host.configProvider.get();
        Uri clickUrl = ((AdsTwoUrlSource.Urls) ((LazySupplier) host.urlsSupplier).get()).primary;
        LabelledList info = this.info;
        String primaryNetworkStatus = info.primary;
        String secondaryNetworkStatus = info.secondary;
        String connectionType = info.tertiary;
        DeviceInfo2 deviceInfo = host.deviceInfo;
        // With no device info, the referrer is an empty string instead of null.
        String referrer = deviceInfo != null ? deviceInfo.referrer : "";
        AdsRequestSender.sendRequest(gdprManager, clickUrl, primaryNetworkStatus, 
                primaryNetworkStatus, secondaryNetworkStatus, "", 
                connectionType, referrer, null);
    }
}
