package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;

import java.io.File;

/**
 * Document URIs of the system's downloads provider.
 */
public final class PayloadHolder {
    /** Authority of the downloads documents provider. */
    public static final String DOWNLOADS_AUTHORITY = "com.android.providers.downloads.documents";

    /** The context the locations are resolved in (ComponentFactory makes it with the activity). */
    public final Context value;

    public PayloadHolder(Context value) {
        this.value = value;
    }

    /**
     * A storage location as the settings show it (after "~/"): its path below the external
     * storage root, its full path elsewhere, or the URI's last segment when no local path is known.
     */
    public static String getDisplayName(Uri uri, Context context) {
        if (uri == null) {
            return "";
        }
        Uri file = resolveFileFromUri(uri, context);
        if (file != null && file.getPath() != null) {
            String path = file.getPath();
            String root = Environment.getExternalStorageDirectory().getAbsolutePath();
            if (path.startsWith(root + "/")) {
                return path.substring(root.length() + 1);
            }
            return path;
        }
        String last = uri.getLastPathSegment();
        return last != null ? last : "";
    }

    /** The tree URI rooted at the directory; the downloads provider names files by "raw:" and their path. */
    public static Uri buildDownloadsTreeUri(File directory) {
        return DocumentsContract.buildTreeDocumentUri(DOWNLOADS_AUTHORITY, "raw:" + directory.getAbsolutePath());
    }

    /**
     * The file URI of the directory a document tree (or document) URI stands for, where the
     * provider names it by path: the downloads provider's "raw:" ids and the external storage
     * provider's "volume:path" ids. Null when no local path is known.
     */
    public static Uri resolveFileFromUri(Uri uri, Context context) {
        if ("file".equals(uri.getScheme())) {
            return uri;
        }
        String id;
        try {
            id = DocumentsContract.isTreeUri(uri) ? DocumentsContract.getTreeDocumentId(uri)
                    : DocumentsContract.getDocumentId(uri);
        } catch (IllegalArgumentException e) {
            return null;
        }
        String authority = uri.getAuthority();
        if (DOWNLOADS_AUTHORITY.equals(authority) && id.startsWith("raw:")) {
            return Uri.fromFile(new File(id.substring(4)));
        }
        if ("com.android.externalstorage.documents".equals(authority)) {
            int colon = id.indexOf(':');
            if (colon < 0) {
                return null;
            }
            String volume = id.substring(0, colon);
            File root = "primary".equalsIgnoreCase(volume) ? Environment.getExternalStorageDirectory()
                    : new File("/storage", volume);
            return Uri.fromFile(new File(root, id.substring(colon + 1)));
        }
        return null;
    }
}
