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

    /** A holder of the context whose downloads the settings show (ComponentFactory: the activity). */
    public PayloadHolder(Object value) {
        this.value = value;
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
