// Stand-in for the social SDK's audience-network ads: an interstitial ad's listener, also told when it is shown and dismissed.
package com.melritra._ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
