// Stand-in for the social SDK's audience-network ads: a native ad. No ad is ever loaded, so its texts stay unset (null).
package com.melritra._ads;

import android.content.Context;

public class NativeAd extends NativeAdBase {
    private String advertiserName;
    private String headline;
    private String bodyText;
    private String callToAction;

    public NativeAd(Context context, String placementId) {
        super(context, placementId);
    }

    public String getAdvertiserName() {
        return advertiserName;
    }

    public String getAdHeadline() {
        return headline;
    }

    public String getAdBodyText() {
        return bodyText;
    }

    public String getAdCallToAction() {
        return callToAction;
    }
}
