package unnamed;

public final class ThrowableSuppressor extends BarcodeWriterBase {
    @Override
    public final void onSuppressedError(Throwable throwable, Throwable th) {
        throwable.addSuppressed(th);
    }
}
