package unnamed;

import android.content.Context;

/** Copies a listed link's text to the clipboard (RunnableTask kind 19). */
public final class CopyLinkHandler {
    public final Context context;
    public final LinkEntry entry;

    public CopyLinkHandler(Context context, LinkEntry entry) {
        this.context = context;
        this.entry = entry;
    }

    public final Context getContext() {
        return this.context;
    }
}
