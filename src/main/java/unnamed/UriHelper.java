package unnamed;

import J.N;

import android.net.Uri;

import java.util.Objects;

public final class UriHelper {

    public static Uri baseUri() {
        return Uri.parse(N.MyM1rQdk());
    }

    public static Uri.Builder buildPath(int pathRes) {
        return baseUri().buildUpon().appendEncodedPath(EnumHelpers.getPath(pathRes));
    }

    /**
     * Matches when scheme and host equal baseUri's and the path equals the joined base path or
     * continues it at a '/'. A path starting with '/' replaces the base path. Example: base /a
     * with b matches /a/b and /a/b/c, not /a/bc.
     */
    public static boolean matchesPath(Uri uri, int pathRes) {
        Uri base = baseUri();
        String basePath = base.getPath();
        String path = EnumHelpers.getPath(pathRes);
        if (!path.isEmpty()) {
            if (basePath.isEmpty() || path.charAt(0) == '/') {
                basePath = path;
            } else if (basePath.endsWith("/")) {
                basePath = basePath + path;
            } else {
                basePath = basePath + "/" + path;
            }
        }

        if (!Objects.equals(uri.getScheme(), base.getScheme()))
            return false;

        if (!Objects.equals(uri.getHost(), base.getHost()))
            return false;

        return uri.getPath() != null && uri.getPath().startsWith(basePath) &&
                (uri.getPath().length() == basePath.length() ||
                        uri.getPath().charAt(basePath.length()) == '/');
    }

    /**
     * The background step of a picked-file import (TaskRunnable kind 18, from ActionRunnable2 kind
     * 17, which has no maker): what it does with the file is not told, so it only checks the uri.
     */
    public static void processUri(Uri uri) {
        Objects.requireNonNull(uri);
    }
}
