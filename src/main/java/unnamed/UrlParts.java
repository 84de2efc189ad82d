package unnamed;

import android.net.Uri;

/**
 * A URL taken apart for CallbackAdapter7: key is the URL without its query, name and value the
 * first query parameter (null when there is none).
 */
public final class UrlParts {
    public final String key;
    public final String name;
    public final String value;

    public UrlParts(String url) {
        Uri uri = Uri.parse(url);
        this.key = uri.buildUpon().clearQuery().fragment(null).build().toString();
        String first = null;
        for (String n : uri.getQueryParameterNames()) {
            first = n;
            break;
        }
        this.name = first;
        this.value = first != null ? uri.getQueryParameter(first) : null;
    }

    @Override
    public String toString() {
        return name + "=" + value;
    }
}
