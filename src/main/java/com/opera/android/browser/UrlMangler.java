/*
 * Encodes internal pages as URLs on one private scheme, where the authority names the kind of page
 * and the query carries the wrapped renderer URL plus optional extras. The static readers return
 * null for any URL on another scheme, so null means either that the URL is not internal or that
 * the parameter is absent. Builder assembles these URLs for native.
 */
package com.opera.android.browser;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.chromium.base.annotations.CalledByNative;

import unnamed.UrlUtils;

public class UrlMangler {
    public static String getParameter(String url, String name) {
        Uri uri = Uri.parse(url);
        // Only URLs on the internal scheme are read, so getQueryParameter is never applied to an
        // ordinary web URL here.
        if ("opera-internal".equals(uri.getScheme())) {
            return uri.getQueryParameter(name);
        }
        return null;
    }

    @CalledByNative
    public static String getAuthority(String url) {
        Uri uri = Uri.parse(url);
        if ("opera-internal".equals(uri.getScheme())) {
            return uri.getAuthority();
        }
        return null;
    }

    @CalledByNative
    public static String getDisplayString(String url) {
        return getParameter(url, "display_string");
    }

    @CalledByNative
    public static String getExternalUrl(String url) {
        return getParameter(url, "external_url");
    }

    @CalledByNative
    public static String getPath(String url) {
        Uri uri = Uri.parse(url);
        if ("opera-internal".equals(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    @CalledByNative
    public static String getRendererUrl(String url) {
        return getParameter(url, "url");
    }

    @CalledByNative
    public static String getSearchTemplate(String url) {
        return getParameter(url, "search_template");
    }

    @CalledByNative
    public static String getTitle(String url) {
        return getParameter(url, "title");
    }

    @CalledByNative
    public static boolean isMangled(String url) {
        return "opera-internal".equals(Uri.parse(url).getScheme());
    }

    @CalledByNative
    public static boolean isOffline(String url) {
        // getAuthority returns null for other schemes, so an ordinary URL whose host is offline
        // still yields false.
        return "offline".equals(getAuthority(url));
    }

    @CalledByNative
    public static String redirectUrl(String url, String newUrl) {
        // Only URLs that already carry a url parameter can be redirected; for example, an internal
        // URL with url=a.com becomes the same URL with url set to newUrl, while one without that
        // parameter returns null.
        if (getRendererUrl(url) == null) {
            return null;
        }
        return UrlUtils.replaceQueryParameter(Uri.parse(url), "url", newUrl).toString();
    }

    public static class Builder {
        /**
         * A raw HashMap, so parameters appear in the built URL in hash order rather than in the
         * order the setters were called, and a repeated setter keeps only its last value.
         */
        public final HashMap queryParameters = new HashMap();
        public final String authority;
        public String path;

        public Builder(String authority, String rendererUrl) {
            this.authority = authority;
            // The url parameter is always present from construction on, which is what
            // getRendererUrl and redirectUrl look for.
            this.queryParameters.put("url", rendererUrl);
        }

        @CalledByNative
        public static Builder create(String authority, String rendererUrl) {
            return new Builder(authority, rendererUrl);
        }

        @CalledByNative
        public String build() {
            Uri.Builder builder = new Uri.Builder()
                    .scheme("opera-internal")
                    .authority(authority);
            // When no path was set, the URL has only an authority and a query.
            if (path != null) {
                builder.path(this.path);
            }
            for (Map.Entry entry : (Set<Map.Entry>) queryParameters.entrySet()) {
                String value = (String) entry.getValue();
                builder.appendQueryParameter((String) entry.getKey(), value);
            }
            return builder.build().toString();
        }

        @CalledByNative
        public Builder displayString(String displayString) {
            this.queryParameters.put("display_string", displayString);
            return this;
        }

        @CalledByNative
        public Builder externalUrl(String externalUrl) {
            this.queryParameters.put("external_url", externalUrl);
            return this;
        }

        @CalledByNative
        public Builder path(String path) {
            this.path = path;
            return this;
        }

        @CalledByNative
        public Builder searchTemplate(String searchTemplate) {
            this.queryParameters.put("search_template", searchTemplate);
            return this;
        }

        @CalledByNative
        public Builder title(String title) {
            this.queryParameters.put("title", title);
            return this;
        }
    }
}
