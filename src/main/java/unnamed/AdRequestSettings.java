package unnamed;

import java.util.List;

/**
 * The ads client's settings shared by every request (MobileAdsManager.requestConfig): the ids of
 * the devices that get test ads.
 */
public final class AdRequestSettings {
    public final List<String> testDeviceIds;

    public AdRequestSettings(List<String> testDeviceIds) {
        this.testDeviceIds = testDeviceIds;
    }
}
