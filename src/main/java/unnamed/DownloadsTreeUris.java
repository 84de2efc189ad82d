package unnamed;

import android.net.Uri;
import android.provider.DocumentsContract;

import java.io.File;

/** Tree URIs of the system's Downloads documents provider. */
public final class DownloadsTreeUris {
    private DownloadsTreeUris() {
    }

    /** The provider's tree URI for a folder: its document id is "raw:" plus the absolute path. */
    public static Uri buildDownloadsTreeUri(File dir) {
        return DocumentsContract.buildTreeDocumentUri("com.android.providers.downloads.documents",
                "raw:" + dir.getAbsolutePath());
    }
}
