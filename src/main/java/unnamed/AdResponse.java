package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An ads server's response: a provider's config (AdsManager2.ConfigStore caches it by provider;
 * the server's IP address as it saw the request is kept), or an ad (ClickableAd).
 */
public class AdResponse {
    /** The IP address the server reports for this device ("ip_address", as in the controller config); null when none. */
    public String ipAddress;
    /** The error the server answered with; null when none. */
    public AdError error;
    /** The ad the server answered with; null when none. */
    public AdPayload.Response result;

    public AdResponse() {
    }

    /**
     * Parses a provider config response body of the provider; null when the body is no JSON
     * object.
     */
    public static AdResponse parse(String body, String providerId, RequestMetadata requestMetadata, boolean fromCache) {
        try {
            JSONObject root = new JSONObject(body);
            AdResponse response = new AdResponse();
            response.ipAddress = root.optString("ip_address", null);
            return response;
        } catch (JSONException e) {
            return null;
        }
    }
}
