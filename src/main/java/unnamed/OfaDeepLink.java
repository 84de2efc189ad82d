package unnamed;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public final class OfaDeepLink {

    public final String path;
    public final com.google.common.collect.ImmutableMap<String, String> queryParams;

    public OfaDeepLink(String path, HashMap queryParams) {
        this.path = path;
        // ImmutableMap.copyOf freezes the parameters, so later changes to the HashMap do not
        // affect this link.
        this.queryParams = com.google.common.collect.ImmutableMap.copyOf(queryParams);
    }

    public static OfaDeepLink parse(Uri uri) throws InvalidDeepLinkException {
        /*
         * Opaque uris such as ofa:path are rewritten to ofa://path
         */

        Uri normalized = uri.normalizeScheme();

        if (normalized.isOpaque()) {
            normalized = Uri.parse(normalized.toString().replaceFirst(":", "://"));
        }

        if (!normalized.isHierarchical() || !"ofa".equals(normalized.getScheme())) {
            throw new InvalidDeepLinkException("Unexpected uri scheme");
        }

        final String authority = normalized.getHost();
        final String path = normalized.getPath();

        final String fullPath = (authority == null ? "" : authority) + (path == null ? "" : path);

        if (fullPath.startsWith("/")) {
            throw new InvalidDeepLinkException("Unexpected start '/'");
        }

        if (fullPath.contains("//")) {
            throw new InvalidDeepLinkException("Unexpected empty segment");
        }

        if (fullPath.endsWith("/")) {
            throw new InvalidDeepLinkException("Unexpected end '/'");
        }

        HashMap<String, String> queryParams = new HashMap<>();

        for (String key : normalized.getQueryParameterNames()) {
            // For a repeated key, getQueryParameter returns only its first value, so "?a=1&a=2"
            // stores "1".
            String value = normalized.getQueryParameter(key);
            // A link such as "?=x", "?a=" or "?a" fails this check.
            if (key.length() <= 0 || value == null || value.length() <= 0) {
                throw new InvalidDeepLinkException("Invalid key or value");
            }
            queryParams.put(key, value);
        }

        return new OfaDeepLink(fullPath, queryParams);
    }

    @Override public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || OfaDeepLink.class != o.getClass()) return false;
        OfaDeepLink ofaDeepLink = (OfaDeepLink) o;
        return path.equals(ofaDeepLink.path)
                && com.google.common.base.Objects.equal(ofaDeepLink.queryParams, queryParams);
    }

    @Override public final int hashCode() {
        return Objects.hash(path, queryParams);
    }

    @Override public final String toString() {
        // appendQueryParameter encodes each key and value. The parameters follow the copied map's
        // order, which can differ from their order in the parsed uri.
        Uri.Builder builder = Uri.parse("ofa://" + path).buildUpon();
        for (Map.Entry<String, String> queryParam : queryParams.entrySet()) {
            builder.appendQueryParameter(queryParam.getKey(), queryParam.getValue());
        }
        return builder.toString();
    }
}
