package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;

/**
 * What is done with an image SaveImageTask stored; the kind picks it. Kind 0 (the context menu's
 * "Copy image"): the stored picture goes on the clipboard. Nothing is done when storing failed.
 */
public final class SaveResultHandler {
    public final int kind;

    public SaveResultHandler(int kind) {
        this.kind = kind;
    }

    public final void onSaved(Context context, Uri uri) {
        switch (kind) {
            case 0: {
                if (uri == null) {
                    return;
                }
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                if (clipboard != null) {
                    clipboard.setPrimaryClip(ClipData.newUri(context.getContentResolver(), "image", uri));
                }
                return;
            }
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
