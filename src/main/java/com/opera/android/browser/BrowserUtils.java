package com.opera.android.browser;

import J.N;

import android.net.Uri;

import org.chromium.base.annotations.CalledByNative;
import org.chromium.url.GURL;

import unnamed.UrlTransform;
import unnamed.UrlUtils;

public class BrowserUtils {
    public static final UrlTransform urlSanitizer = new UrlTransform(11);

    /**
     * Never returns null: a null result from the sanitizer becomes an empty string.
     */
    public static String getSanitizedUrl(Uri uri) {
        String sanitized = (String) urlSanitizer.apply(uri.toString());
        return sanitized == null ? "" : sanitized;
    }

    /** Whether the url's authority is the reader mode one. */
    public static boolean isReaderModeUrl(String url) {
        return "readermode".equals(UrlMangler.getAuthority(url));
    }

    /**
     * Whether the url is an *internal* Article URL, i.e. an "opera-internal" url
     * carrying the "article_transcoded" query parameter.
     */
    public static boolean isInternalArticleUrl(String url) {
        Uri urlData = Uri.parse(url);
        return "opera-internal".equals(urlData.getScheme())
                && urlData.getQueryParameter("article_transcoded") != null;
    }

    /**
     * Whether the url is a translated URL served by a known translation host.
     */
    public static boolean isTranslatedUrl(String url) {
        // The host is taken after mapping the url through getExternalUrlWithFallback, so a mangled
        // url is matched on its external or renderer form.
        String host = getHostString(url);
        // Only ".translate.goog" is a suffix match, so any of its subdomains counts; the other
        // hosts must match exactly.
        return "translate.googleusercontent.com".equals(host)
                || host.endsWith(".translate.goog")
                || "translate.yandex.com".equals(host)
                || "translated.turbopages.org".equals(host);
    }

    @CalledByNative
    public static String getDisplayString(String url) {
        GURL gurl = new GURL(url);
        String[] schemes = UrlUtils.SCHEMES;
        if (N.MKonq97J(gurl)) return N.M6gdEujY(gurl);

        String titleOrUrl = UrlMangler.getDisplayString(url);
        // The mangler's display string wins; only when it has none is the url first mapped through
        // getExternalUrlWithFallback.
        return titleOrUrl != null ? titleOrUrl : N.MXoV$28C(getExternalUrlWithFallback(url));
    }

    /**
     * Get a URL that can be placed into an editable string.
     */
    @CalledByNative
    public static String getEditableString(String url) {
        GURL gurl = new GURL(url);
        String[] schemes = UrlUtils.SCHEMES;
        if (N.MKonq97J(gurl)) return N.M6gdEujY(gurl);

        return N.MA$5GGU4(getExternalUrlWithFallback(url));
    }

    /**
     * Return an external or a renderer form of url.
     */
    @CalledByNative
    public static String getExternalUrlWithFallback(String url) {
        String externalUrl = UrlMangler.getExternalUrl(url);
        // getRendererUrl always yields a string, so this method never returns null.
        return externalUrl == null ? getRendererUrl(url) : externalUrl;
    }

    @CalledByNative
    public static String getHostString(String url) {
        return N.MThXHJdO(getExternalUrlWithFallback(url));
    }

    /**
     * Return a renderer form of the url regardless of whether it was mangled.
     * Unmangled "chrome" urls get the "opera" scheme.
     */
    @CalledByNative
    public static String getRendererUrl(String url) {
        String systemUrl = UrlMangler.getRendererUrl(url);
        if (systemUrl == null) {
            Uri parsedUrl = Uri.parse(url);
            Uri operaUrl;
            if ("chrome".equals(parsedUrl.getScheme())) {
                operaUrl = parsedUrl.buildUpon().scheme("opera").build();
            } else {
                // Any other unmangled url comes back as Uri parsed and printed it.
                operaUrl = parsedUrl;
            }
            systemUrl = operaUrl.toString();
        }
        return systemUrl;
    }

    @CalledByNative
    public static String getTitle(String url) {
        // May return null when the mangler has no title; getTitleWithFallback covers that case.
        return UrlMangler.getTitle(url);
    }

    @CalledByNative
    public static String getTitleWithFallback(String url) {
        String title = UrlMangler.getTitle(url);
        return title == null ? N.MWAcU8Kr(getExternalUrlWithFallback(url)) : title;
    }
}
