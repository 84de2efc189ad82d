package unnamed;

import java.util.AbstractCollection;
import java.util.List;

/**
 * The values of one ad fetch request (NewsFetcher.fetch), as they go into the request body: the
 * channel, the device, app and locale data, the request's own values and what the SDK supports.
 */
public final class AdFetchParams {
    public final String channelId;
    public final String countryCode;
    public final List<String> availableServices;
    public final String languageCode;
    public final String appPackageName;
    public final String appVersion;
    public final String osVersion;
    public final String deviceVendor;
    public final String deviceModel;
    public final int deviceScreenWidth;
    public final int deviceScreenHeight;
    public final String operaId;
    public final String hashedAndroidId;
    public final String advertisingId;
    public final String operator;
    public final String connectionType;
    public final String userConsent;
    public final String bidderToken;
    public final long duration;
    public final double latitude;
    public final double longitude;
    public final long positionTimestamp;
    public final String placementKey;
    public final int adCount;
    public final long timestamp;
    public final List<String> supportedAdTypes;
    public final AbstractCollection<AdFormat> supportedCreativeTypes;
    public final List<SdkFeature> supportedFeatures;
    /** The request token and the measurement partner's name and version: no caller gives them. */
    public String token;
    public String omidpn;
    public String omidpv;

    public AdFetchParams(String channelId, String countryCode, List<String> availableServices, String languageCode,
            String appPackageName, String appVersion, String osVersion, String deviceVendor, String deviceModel,
            int deviceScreenWidth, int deviceScreenHeight, String operaId, String hashedAndroidId,
            String advertisingId, String operator, String connectionType, String userConsent, String bidderToken,
            long duration, double latitude, double longitude, long positionTimestamp, String placementKey,
            int adCount, long timestamp, List<String> supportedAdTypes,
            AbstractCollection<AdFormat> supportedCreativeTypes, List<SdkFeature> supportedFeatures) {
        this.channelId = channelId;
        this.countryCode = countryCode;
        this.availableServices = availableServices;
        this.languageCode = languageCode;
        this.appPackageName = appPackageName;
        this.appVersion = appVersion;
        this.osVersion = osVersion;
        this.deviceVendor = deviceVendor;
        this.deviceModel = deviceModel;
        this.deviceScreenWidth = deviceScreenWidth;
        this.deviceScreenHeight = deviceScreenHeight;
        this.operaId = operaId;
        this.hashedAndroidId = hashedAndroidId;
        this.advertisingId = advertisingId;
        this.operator = operator;
        this.connectionType = connectionType;
        this.userConsent = userConsent;
        this.bidderToken = bidderToken;
        this.duration = duration;
        this.latitude = latitude;
        this.longitude = longitude;
        this.positionTimestamp = positionTimestamp;
        this.placementKey = placementKey;
        this.adCount = adCount;
        this.timestamp = timestamp;
        this.supportedAdTypes = supportedAdTypes;
        this.supportedCreativeTypes = supportedCreativeTypes;
        this.supportedFeatures = supportedFeatures;
    }
}
