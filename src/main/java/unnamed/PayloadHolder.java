package unnamed;

import android.net.Uri;
import android.provider.DocumentsContract;

import java.io.File;

/** Storage locations as the system's documents providers name them. */
public final class PayloadHolder {
    /** The Downloads documents provider's tree of a folder: its document id is "raw:" and the path. */
    public static Uri buildDownloadsTreeUri(File dir) {
        return DocumentsContract.buildTreeDocumentUri("com.android.providers.downloads.documents",
                "raw:" + dir.getAbsolutePath());
    }
}
