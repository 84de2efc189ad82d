/*
 * Mutable description of one page load, holding URL, resource type, origin, headers, body and
 * flags. It is built from a URL and a type and then filled in field by field, and headersAsString
 * flattens the header map into text.
 */
package unnamed;

import java.util.Locale;
import java.util.Map;

import org.chromium.content_public.common.ResourceRequestBody;
import org.chromium.url.Origin;

public class LoadRequest {
    public Origin origin;
    public int resourceType;
    public int overrideMode;
    public FixedStatusItem statusItem;
    public boolean secondaryFlag;
    public boolean primaryFlag;
    /** The page is loaded without the cache (the messengers' background title watcher sets it). */
    public boolean noCache;
    public String extraData;
    public String url;
    /** The load follows a user gesture. */
    public boolean hasUserGesture;
    public int loadType;
    public Map<String, String> headers;
    public ResourceRequestBody requestBody;

    public LoadRequest(String $url, int $type) {
        this.url = $url;
        this.resourceType = $type;
        this.loadType = 0;
        this.overrideMode = 0;
        this.requestBody = null;
    }

    /**
     * Returns null when no map is set and an empty string for an empty map. For example,
     * {Accept=text/html, X-Id=1} gives "accept:text/html\nx-id:1", in the map's iteration order.
     */
    public final String headersAsString() {
        if (this.headers == null) {
            return null;
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (Map.Entry entry : this.headers.entrySet()) {
            if (stringBuilder.length() > 0) {
                stringBuilder.append("\n");
            }
            // Locale.US keeps the lowercasing the same whatever the device locale is.
            stringBuilder.append(((String) entry.getKey()).toLowerCase(Locale.US));
            stringBuilder.append(":");
            stringBuilder.append((String) entry.getValue());
        }
        return stringBuilder.toString();
    }
}
