package com.opera.android._ads;

import android.net.Uri;

/** The ad server's config as the ad providers read it (GbSdkAdProvider's search requests). */
public final class AdServerConfig {
    private AdServerConfig() {
    }

    /** The values an ad config provider gives: the ad server's base address. */
    public static final class Values {
        public final Uri baseUri;

        public Values(Uri baseUri) {
            this.baseUri = baseUri;
        }
    }
}
