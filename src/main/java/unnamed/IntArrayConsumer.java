/*
 * Kotlin two-argument function, shared through INSTANCE, that hands an IntArraySink a copy of the
 * given int array and returns Unit.
 */
package unnamed;

import java.util.Arrays;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class IntArrayConsumer extends Lambda implements Function2 {
  public static final IntArrayConsumer INSTANCE = new IntArrayConsumer();

  public IntArrayConsumer() {
    super(2);
  }

  @Override
  public final Object invoke(Object obj1, Object obj2) {
    IntArraySink consumer = (IntArraySink) obj1;
    int[] arr1 = (int[]) obj2;
    // Because the sink receives a copy, it cannot change the caller's array.
    consumer.accept(Arrays.copyOf(arr1, arr1.length));
    return Unit.INSTANCE;
  }
}
