package unnamed;

import android.content.Context;
import android.net.Uri;

import com.opera.api.Callback;

/** Sends a picked file to My Flow (DispatchAdapter kind 2 sends it once its size and digest are read). */
public final class FlowFileSender {
    private FlowFileSender() {
    }

    /**
     * A file waiting to be sent: where to (target), its name, MIME type and content URI; the done
     * callback hears once whether it went (true) or failed (false).
     */
    public static final class PendingFile {
        public final Context context;
        public final String target;
        public final String name;
        public final String type;
        public final Uri source;
        public Callback<Boolean> doneCallback;

        public PendingFile(Context context, String target, String name, String type, Uri source, Callback<Boolean> doneCallback) {
            this.context = context;
            this.target = target;
            this.name = name;
            this.type = type;
            this.source = source;
            this.doneCallback = doneCallback;
        }

        /** The file could not be read: the done callback hears false, once. */
        public final void fail() {
            Callback<Boolean> callback = doneCallback;
            if (callback != null) {
                doneCallback = null;
                callback.onResult2(Boolean.FALSE);
            }
        }
    }
}
