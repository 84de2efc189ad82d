package unnamed;

import android.net.Uri;

/**
 * A URL's host split for URLColorTable: label is the host's name part before its last dot
 * ("example" for www.example.com), empty when the host has no such part.
 */
public final class UrlParser {
    public final String host;
    public final String label;

    private UrlParser(String host, String label) {
        this.host = host;
        this.label = label;
    }

    public static UrlParser parse(String url) {
        String host = url == null ? null : Uri.parse(url.contains("://") ? url : "http://" + url).getHost();
        if (host == null) {
            return new UrlParser("", "");
        }
        int last = host.lastIndexOf('.');
        if (last <= 0) {
            return new UrlParser(host, "");
        }
        int prev = host.lastIndexOf('.', last - 1);
        return new UrlParser(host, host.substring(prev + 1, last));
    }
}
