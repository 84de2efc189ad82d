/*
 * A two-argument function that gives the holder a copy of the int array, so later writes to the
 * caller's array don't reach the holder.
 */
package unnamed;

import java.util.Arrays;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class IntArrayCopier extends Lambda implements Function2 {
    public static final IntArrayCopier INSTANCE = new IntArrayCopier();

   public IntArrayCopier() {
      super(2);
   }

   @Override
   public Object invoke(Object holder, Object data) {
      int[] j = (int[]) data;
      ((IntFlagsHolder) holder).setFeatures(Arrays.copyOf(j, j.length));
      return Unit.INSTANCE;
   }
}
