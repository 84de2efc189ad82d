// Stand-in for the social SDK's audience-network ads: told how an ad's load went and what the user did with it.
package com.melritra._ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
