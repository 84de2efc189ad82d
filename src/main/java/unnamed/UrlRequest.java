package unnamed;

import java.util.Map;

import org.chromium.content_public.common.ResourceRequestBody;

/**
 * A page load that carries more than its address: the method (0 GET, 1 POST), extra headers and
 * the posted body (null for none).
 */
public final class UrlRequest {
    public final String url;
    public int method;
    public Map<String, String> headers;
    public ResourceRequestBody body;

    public UrlRequest(String url) {
        this.url = url;
    }
}
