package unnamed;

import android.net.Uri;
import android.provider.DocumentsContract;

import java.io.File;

/**
 * Document URIs of the system's downloads provider.
 */
public final class PayloadHolder {
    /** Authority of the downloads documents provider. */
    public static final String DOWNLOADS_AUTHORITY = "com.android.providers.downloads.documents";

    /** The tree URI rooted at the directory; the downloads provider names files by "raw:" and their path. */
    public static Uri buildDownloadsTreeUri(File directory) {
        return DocumentsContract.buildTreeDocumentUri(DOWNLOADS_AUTHORITY, "raw:" + directory.getAbsolutePath());
    }
}
