/*
 * Two-argument handler that casts its arguments to a BrowserService and an int[] and hands the
 * service a copy of the array.
 */
package unnamed;

import java.util.Arrays;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SelectedIndicesSetter extends LambdaBase implements Function2 {
   public static final SelectedIndicesSetter INSTANCE = new SelectedIndicesSetter();

   public SelectedIndicesSetter() {
      super(2);
   }

   @Override
   public final Object invoke(Object target, Object selection) {
      BrowserService service = (BrowserService)target;
      int[] indices = (int[])selection;
      // The copy keeps later writes to the caller's array from reaching the service. A null
      // selection throws at indices.length.
      service.setSelectedIndices(Arrays.copyOf(indices, indices.length));
      return Unit.INSTANCE;
   }
}
