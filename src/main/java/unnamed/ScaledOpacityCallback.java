/*
 * Wraps another callback and multiplies its Float result by 2.55, so 0 to 100 maps to 0 to 255,
 * while a null result stays null.
 */
package unnamed;

public final class ScaledOpacityCallback extends AdLoadListener4 {
    public final AdLoadListener4 delegate;

    public ScaledOpacityCallback(AdLoadListener4 delegate) {
        this.delegate = delegate;
    }

    @Override // AdLoadListener4
    public final Object getResult(kotlin.coroutines.Continuation request) {
        Float floatValue = (Float) this.delegate.getResult(request);
        return floatValue == null ? null : Float.valueOf(floatValue.floatValue() * 2.55f);
    }
}
