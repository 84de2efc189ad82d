package unnamed;

/**
 * The base of a strategy that records one throwable as suppressed by another (SuppressionTracker,
 * which keeps them itself where the platform cannot). The first-commit BarcodeWriterBase is the
 * merged base with ~45 abstract methods.
 */
public abstract class BarcodeWriterBase9 {
    /** The two ints are told by nothing; ignored. */
    public BarcodeWriterBase9(int first, int second) {
    }

    /** Records suppressed as suppressed by throwable. */
    public abstract void onFailure(Throwable throwable, Throwable suppressed);
}
