/*
 * An ErrorHandlerBase built with 9 and 0 whose onWarning discards both throwables.
 */
package unnamed;

public final class SuppressingErrorHandler extends ErrorHandlerBase {
    public SuppressingErrorHandler() {
        super(9, 0);
    }

    @Override // unnamed.ErrorHandlerBase
    public final void onWarning(Throwable th, Throwable th2) {
    }
}
