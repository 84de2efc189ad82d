/*
 * Kotlin two-argument lambda that hands a copy of an int array to an IdsConsumer, so later writes
 * by the caller to the original array do not reach the consumer.
 */
package unnamed;

import java.util.Arrays;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

public final class IntArraySetter extends Lambda implements Function2 {
    public static final IntArraySetter INSTANCE = new IntArraySetter();

    public IntArraySetter() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        IdsConsumer idsConsumer = (IdsConsumer) obj;
        int[] iArr = (int[]) obj2;
        // A null array throws NullPointerException on length before the consumer is called.
        idsConsumer.onIdsChanged(Arrays.copyOf(iArr, iArr.length));
        return Unit.INSTANCE;
    }
}
