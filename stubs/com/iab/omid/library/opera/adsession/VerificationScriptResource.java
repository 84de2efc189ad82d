// Stand-in for the ad-view measurement SDK (OMID): a verification script, by vendor, URL and parameters.
package com.iab.omid.library.opera.adsession;

import java.net.URL;

public final class VerificationScriptResource {
    private final String vendorKey;
    private final URL resourceUrl;
    private final String parameters;

    private VerificationScriptResource(String vendorKey, URL resourceUrl, String parameters) {
        this.vendorKey = vendorKey;
        this.resourceUrl = resourceUrl;
        this.parameters = parameters;
    }

    public static VerificationScriptResource createVerificationScriptResourceWithParameters(
            String vendorKey, URL resourceUrl, String parameters) {
        if (resourceUrl == null) throw new IllegalArgumentException("Resource URL is null");
        return new VerificationScriptResource(vendorKey, resourceUrl, parameters);
    }
}
