package unnamed;

/**
 * A step of a file import, by kind, run on the main thread. Kind 18 is the finish step that
 * ActionRunnable2 kind 17 posts after starting the import; what it does is told by no caller yet.
 */
public final class FileAction implements Runnable {
    public final FileImporter importer;
    public final int kind;

    public FileAction(FileImporter importer, int kind) {
        this.importer = importer;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            default:
                break;
        }
    }
}
