/*
 * ArraySortedMap whose makeImmutable freezes every key, both in the array part and in the overflow
 * entries, before marking itself immutable; every key must be a FreezableKey.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class UnmodifiableMapSet extends ArraySortedMap {
  public UnmodifiableMapSet(int initialCapacity) {
    super(initialCapacity);
  }

  @Override
  public final void makeImmutable() {
    // Keys are frozen only while the map is still mutable; after that, calls go straight to the
    // superclass.
    if (!(immutable)) {
      for (int i = 0; i < getArraySize(); i++) {
        ((FreezableKey) getEntryAt(i).getKey()).freeze();
      }
      for (Iterator iterator = getOverflowEntries().iterator(); iterator.hasNext();) {
        Map.Entry entry = (Map.Entry) iterator.next();
        ((FreezableKey) entry.getKey()).freeze();
      }
    }
    super.makeImmutable();
  }
}
