package unnamed;

public final class ThrowableSuppressor extends BarcodeWriterBase6 {
    @Override
    public final void onSuppressedError(Throwable throwable, Throwable th) {
        throwable.addSuppressed(th);
    }
}
