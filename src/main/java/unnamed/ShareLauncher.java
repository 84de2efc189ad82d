package unnamed;

import android.content.Context;

/**
 * A share target that can be sent a prepared share (the context menu's "share image" hands it
 * the image's stream through onOpenUri).
 */
public interface ShareLauncher {
    void launch(Context context, SharingWrapper share);
}
