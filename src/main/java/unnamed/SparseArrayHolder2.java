/*
 * Has no fields or methods beyond a no-argument constructor.
 */
package unnamed;

import android.util.SparseArray;

public final class SparseArrayHolder2 {
   public SparseArrayHolder2() {
      new SparseArray<>();
   }
}
