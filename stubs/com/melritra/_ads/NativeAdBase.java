// Stand-in for the social SDK's audience-network ads: a native ad (its texts, for the app to lay out) and the configuration its
// load is built with. loadAd with the built configuration starts the load (see AdLoader: no fill).
package com.melritra._ads;

import android.content.Context;

public abstract class NativeAdBase implements Ad {
    /** Builds the load configuration of a native ad; loadAd(config) starts the load. */
    public final class NativeLoadAdConfigBuilder {
        private NativeAdListener listener;
        private String bid;

        public NativeLoadAdConfigBuilder withAdListener(NativeAdListener adListener) {
            listener = adListener;
            return this;
        }

        public NativeLoadAdConfigBuilder withBid(String bidPayload) {
            bid = bidPayload;
            return this;
        }

        public NativeLoadAdConfigBuilder build() {
            return this;
        }
    }

    final Context context;
    final String placementId;
    boolean destroyed;

    NativeAdBase(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public NativeLoadAdConfigBuilder buildLoadAdConfig() {
        return new NativeLoadAdConfigBuilder();
    }

    public void loadAd(NativeLoadAdConfigBuilder config) {
        if (destroyed) throw new IllegalStateException("Ad is destroyed");
        AdLoader.load(this, config.listener);
    }

    /** The ad's id: its placement, as no ad is ever loaded. */
    public String getId() {
        return placementId;
    }

    @Override
    public void destroy() {
        destroyed = true;
    }
}
