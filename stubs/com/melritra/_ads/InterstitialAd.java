// Stand-in for the social SDK's audience-network ads: a full-screen ad and the configuration its load is built with. loadAd with the built
// configuration starts the load (see AdLoader: no fill).
package com.melritra._ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    /** Builds the load configuration of an interstitial ad; loadAd(config) starts the load. */
    public final class InterstitialLoadAdConfigBuilder {
        private InterstitialAdListener listener;
        private String bid;

        public InterstitialLoadAdConfigBuilder withAdListener(InterstitialAdListener adListener) {
            listener = adListener;
            return this;
        }

        public InterstitialLoadAdConfigBuilder withBid(String bidPayload) {
            bid = bidPayload;
            return this;
        }

        public InterstitialLoadAdConfigBuilder build() {
            return this;
        }
    }

    private final Context context;
    private final String placementId;
    private boolean destroyed;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public InterstitialLoadAdConfigBuilder buildLoadAdConfig() {
        return new InterstitialLoadAdConfigBuilder();
    }

    public void loadAd(InterstitialLoadAdConfigBuilder config) {
        if (destroyed) throw new IllegalStateException("Ad is destroyed");
        AdLoader.load(this, config.listener);
    }

    @Override
    public void destroy() {
        destroyed = true;
    }
}
