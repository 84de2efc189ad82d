package unnamed;

/**
 * The base of a callback run once when what it waits for has happened (UnlockingTask: a locked
 * resource's pending reset; DialogCloseAction: closing the services update dialog). The first-commit
 * BarcodeWriterBase is the merged base with ~45 abstract methods.
 */
public abstract class BarcodeWriterBase7 {
    /** The two ints are told by nothing; ignored. */
    public BarcodeWriterBase7(int first, int second) {
    }

    public abstract void onReset();
}
