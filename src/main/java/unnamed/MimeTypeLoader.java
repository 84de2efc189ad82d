package unnamed;

/**
 * Answers the engine's request for an offline page's MIME type and file path
 * (OfflineUrlLoaderBridge.getOfflinePageMimeTypeAndPath); the engine's two output strings are
 * given by their native pointers. Runs on the main thread.
 */
public final class MimeTypeLoader implements Runnable {
    public final long mimeTypePtr;
    public final long filePathPtr;

    public MimeTypeLoader(long mimeTypePtr, long filePathPtr) {
        this.mimeTypePtr = mimeTypePtr;
        this.filePathPtr = filePathPtr;
    }

    @Override
    public final void run() {
        // The engine stand-in keeps no offline pages, so there is nothing to write to the outputs.
    }
}
