package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

/** Where a download is written. */
public final class DownloadTarget {
    /** A content URI target: written through the descriptor opened for it (SwitchingCallbackAdapter apply kind 1). */
    public static final class ContentUriTarget {
        public final Context context;
        public final Uri uri;
        public ParcelFileDescriptor descriptor;

        public ContentUriTarget(Context context, Uri uri) {
            this.context = context;
            this.uri = uri;
        }
    }

    private DownloadTarget() {
    }
}
