/*
 * Builds an AdRequest2 from the AdSessionState that the nested Builder fills. The Builder starts
 * with one fixed ID in failedIds, and addNetworkExtras stores the given Bundle under the
 * AdMobAdapter class name.
 */
package unnamed;

import android.os.Bundle;

import com.google._ads.mediation.admob.AdMobAdapter;

public class AdRequestConfig {
    public final AdRequest2 request;

    public AdRequestConfig(Builder builder) {
        this.request = new AdRequest2(builder.extras);
    }

    public AdRequest2 getRequest() {
        return this.request;
    }

    public static class Builder {
        public final AdSessionState extras = new AdSessionState();

        public Builder() {
            this.extras.failedIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
        }

        public final void addNetworkExtras(Bundle bundle) {
            AdSessionState adSessionState = this.extras;
            adSessionState.getClass();
            String name = AdMobAdapter.class.getName();
            adSessionState.extras.putBundle(name, bundle);
            // The class comparison always holds, so only the bundle flag decides: a bundle without
            // _emulatorLiveAds reads as false and keeps the fixed ID.
            if (AdMobAdapter.class.equals(AdMobAdapter.class) && bundle.getBoolean("_emulatorLiveAds")) {
                adSessionState.failedIds.remove("B3EEABB8EE11C2BE770B684D95219ECB");
            }
        }
    }
}
