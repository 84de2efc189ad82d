package unnamed;

/**
 * The base of a class that adds one throwable to another as suppressed (ThrowableSuppressor).
 * C3: the first-commit BarcodeWriterBase is the merged base with ~45 abstract methods.
 */
public abstract class BarcodeWriterBase6 {
    public abstract void onSuppressedError(Throwable throwable, Throwable suppressed);
}
