package unnamed;

/**
 * The batch upload of pending reports; its class names it to the logger, which can suppress its
 * logging (BatchResultCallback checks Logger3.isSuppressed(BatchUploader.class)).
 */
public final class BatchUploader {
    private BatchUploader() {
    }
}
