package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.util.Locale;

/**
 * Letter avatar labels for URLs: the text is the site's name, the host without "www." and
 * without its top-level domain, capitalised.
 */
public final class AvatarText {
    private AvatarText() {
    }

    public static AvatarLabel forUrl(String url) {
        String host = url == null ? null : Uri.parse(url.contains("://") ? url : "http://" + url).getHost();
        if (TextUtils.isEmpty(host)) {
            return new AvatarLabel(url == null ? "" : url.trim(), null, null);
        }
        if (host.startsWith("www.")) {
            host = host.substring(4);
        }
        int dot = host.lastIndexOf('.');
        String name = dot > 0 ? host.substring(0, dot) : host;
        int inner = name.lastIndexOf('.');
        if (inner >= 0) {
            name = name.substring(inner + 1);
        }
        if (name.isEmpty()) {
            return new AvatarLabel("", null, null);
        }
        return new AvatarLabel(name.substring(0, 1).toUpperCase(Locale.getDefault()) + name.substring(1), null, null);
    }
}
