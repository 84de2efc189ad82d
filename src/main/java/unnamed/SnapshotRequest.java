package unnamed;

import android.net.Uri;

/**
 * One stored snapshot waiting for the editor's result: the page it was taken of, the stored
 * image, and whether the dialog shows it with a watermark.
 */
public final class SnapshotRequest implements SnapshotController.Callback {
    public final SnapshotController controller;
    public final Uri snapshot;
    public final Uri title;
    public final boolean pageUrl;

    public SnapshotRequest(SnapshotController controller, Uri snapshot, Uri title, boolean pageUrl) {
        this.controller = controller;
        this.snapshot = snapshot;
        this.title = title;
        this.pageUrl = pageUrl;
    }
}
