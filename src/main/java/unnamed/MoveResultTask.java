package unnamed;

import android.net.Uri;

/**
 * Carries a document move's result to the main thread, with the move's timestamp and source
 * (DocumentMoveTask posts it). The mover has no one to hand it to, so running it keeps it only.
 */
public final class MoveResultTask implements Runnable {
    public final DocumentMover mover;
    public final long timestamp;
    public final Uri source;
    public final DocumentMover.Result result;

    public MoveResultTask(DocumentMover mover, long timestamp, Uri source, DocumentMover.Result result) {
        this.mover = mover;
        this.timestamp = timestamp;
        this.source = source;
        this.result = result;
    }

    @Override
    public final void run() {
    }
}
