// Stand-in for the social SDK's audience-network ads: a native ad's listener, also told when its media is downloaded.
package com.melritra._ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
