package unnamed;

import android.content.Context;
import android.net.Uri;

/** Reads a file picked for My Flow: its byte count and SHA-256 digest (DispatchAdapter kind 1). */
public final class FlowFileReader {
    private FlowFileReader() {
    }

    /** The picked file: the content URI and the context whose resolver opens it. */
    public static final class FileSource {
        public final Context context;
        public final Uri uri;

        public FileSource(Context context, Uri uri) {
            this.context = context;
            this.uri = uri;
        }
    }
}
