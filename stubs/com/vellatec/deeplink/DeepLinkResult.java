// Stand-in for the attribution SDK's deep link result: FOUND with its link, or NOT_FOUND.
package com.vellatec.deeplink;

public class DeepLinkResult {
    public enum Status {
        FOUND,
        NOT_FOUND
    }

    private final Status status;
    private final DeepLink deepLink;

    public DeepLinkResult(DeepLink deepLink) {
        this.deepLink = deepLink;
        this.status = deepLink == null ? Status.NOT_FOUND : Status.FOUND;
    }

    public Status getStatus() {
        return status;
    }

    public DeepLink getDeepLink() {
        return deepLink;
    }
}
