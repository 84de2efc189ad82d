// Stand-in for the attribution SDK's deep link listener.
package com.vellatec.deeplink;

public interface DeepLinkListener {
    void onDeepLinking(DeepLinkResult result);
}
