/*
 * Builds value-pair keys that identify an ad provider setup. The first part is a provider, a list
 * of keys, or the options class, and the second part is a comma-joined string of the config's
 * fields. fromConfig chooses the download-spec form or the mediation form. The group constructor
 * runs fromConfig over each provider config to build the list form.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class AdProviderKey extends ValuePair<Object, String> {
    /**
     * The first part is a fresh Object, so no other constructor can produce the same first part.
     */
    public static final AdProviderKey EMPTY_KEY = new AdProviderKey();
    /** The deprecated-events configuration (JSON text) fetched with the app settings (DeprecatedEvents); null when none. */
    public String eventsConfig;

    public AdProviderKey() {
        super(new Object(), null);
    }

    public AdProviderKey(DownloadSpec downloadSpec, String concurrencyFlag) {
        // Example: placementId "p1", adType "native", format "f", storage "s", tag "t", priority 3
        // and flag "true" give "p1,native,f,s,t,3,true"; a null field is appended as "null".
        super(downloadSpec.provider, TextUtils.join(",", Arrays.asList(downloadSpec.placementId, downloadSpec.adType, downloadSpec.format, downloadSpec.storage, downloadSpec.tag, String.valueOf(downloadSpec.priority), concurrencyFlag)));
    }

    public AdProviderKey(MediationConfig mediationConfig) {
        // Unlike the download form, this one has no adType and no flag, and priority comes last.
        super(mediationConfig.provider, mediationConfig.placementId + "," + mediationConfig.format + "," + mediationConfig.tag + "," + mediationConfig.storage + "," + mediationConfig.priority);
    }

    public AdProviderKey(AdNetwork adProvider, AdFormat adSlotType, String str) {
        // The given string comes first and the format second, so "abc" gives "abc," followed by
        // the format's string form.
        super(adProvider, str + "," + adSlotType);
    }

    public AdProviderKey(AdPlacementConfig providerGroupConfig, AdsSettings.ConcurrencySettings concurrencySettings) {
        // The first part is the list of per-provider keys in config order, and the second part is
        // always "false".
        super(keysFor(providerGroupConfig.providers, concurrencySettings), "false");
    }

    public AdProviderKey(AdsSettings.AdsRequestOptions adsRequestOptions, String placementId) {
        // The options class itself is the first part, so these keys never share a first part with
        // provider-based keys.
        super(AdsSettings.AdsRequestOptions.class, describe(adsRequestOptions, placementId));
    }

    private static ArrayList<AdProviderKey> keysFor(List<AdProviderConfig> configs, AdsSettings.ConcurrencySettings concurrencySettings) {
        ArrayList<AdProviderKey> keys = new ArrayList<>(configs.size());
        for (AdProviderConfig config : configs) {
            keys.add(fromConfig(config, concurrencySettings));
        }
        return keys;
    }

    private static String describe(AdsSettings.AdsRequestOptions adsRequestOptions, String placementId) {
        StringBuilder sb = new StringBuilder();
        // Example: name "top", placement "p1", size 2 and limit 5 give "top,p1,2,5".
        ConstantNames.appendAll(sb, adsRequestOptions.name, ",", placementId, ",");
        return sb.append(String.valueOf(adsRequestOptions.size)).append(",").append(String.valueOf(adsRequestOptions.limit)).toString();
    }

    public static AdProviderKey fromConfig(AdProviderConfig config, AdsSettings.ConcurrencySettings concurrencySettings) {
        if (config instanceof DownloadSpec) {
            DownloadSpec downloadSpec = (DownloadSpec) config;
            AdNetwork provider = downloadSpec.provider;
            // The flag stays empty for every provider except FACEBOOK and ADX, so concurrency
            // settings change only their keys.
            String concurrencyFlag = "";
            if (provider == AdNetwork.FACEBOOK || provider == AdNetwork.ADX) {
                // Null settings give "false", not "", so FACEBOOK and ADX keys always carry "true"
                // or "false".
                concurrencyFlag = String.valueOf(concurrencySettings != null && concurrencySettings.enabled);
            }
            return new AdProviderKey(downloadSpec, concurrencyFlag);
        } else if (config instanceof MediationConfig) {
            return new AdProviderKey((MediationConfig) config);
        } else {
            // Any other config subtype is rejected rather than given a partial key.
            throw new IllegalArgumentException("unknown ad provider config");
        }
    }
}
