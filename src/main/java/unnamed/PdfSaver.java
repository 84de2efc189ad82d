package unnamed;

import android.content.Context;
import android.net.Uri;

import com.opera.api.Callback;

/** Saves a page as PDF through the download coordinator (SwitchCallback compute kind 1). */
public final class PdfSaver {

    private PdfSaver() {
    }

    /** One save: where the PDF comes from and goes to, and who hears that it started (once). */
    public static final class Request {
        public final Context context;
        public final Uri sourceUri;
        public final Uri targetUri;
        public final String fileName;
        public Callback<Boolean> doneCallback;

        public Request(Context context, Uri sourceUri, Uri targetUri, String fileName, Callback<Boolean> doneCallback) {
            this.context = context;
            this.sourceUri = sourceUri;
            this.targetUri = targetUri;
            this.fileName = fileName;
            this.doneCallback = doneCallback;
        }
    }
}
