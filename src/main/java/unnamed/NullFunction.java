/*
 * A one-argument function whose invoke ignores its input and always returns null; EMPTY is a
 * shared instance.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

public final class NullFunction extends LambdaBase<Object> implements Function1<Object, Object> {

    public static final NullFunction EMPTY = new NullFunction();

    public NullFunction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return null;
    }
}
