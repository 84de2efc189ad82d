/*
 * Provides a live entry-set view over a SortedArrayMap: every add, remove, clear, contains and
 * size goes straight to the map, and iteration uses SortedMapEntryIterator.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public class EntrySetView extends AbstractSet {
  public final SortedArrayMap map;

  public EntrySetView(SortedArrayMap map) {
    this.map = map;
  }

  @Override
  public final boolean add(Object object) {
    Map.Entry entry = (Map.Entry) object;
    // An entry whose key is present with an equal value returns false. A different value for an
    // existing key passes the check and goes to putEntry. Keys must be Comparable, or the cast
    // below throws.
    if (!contains(entry)) {
      Comparable key = (Comparable) entry.getKey();
      Object value = entry.getValue();
      map.putEntry(key, value);
      return true;
    }

    return false;
  }

  @Override
  public final void clear() {
    map.clear();
  }

  @Override
  public final boolean contains(Object object) {
    Map.Entry entry = (Map.Entry) object;
    Object key = entry.getKey();
    Object value = map.get(key);
    Object value2 = entry.getValue();
    // A match requires the map's value to equal the entry's value. If map.get yields null for an
    // absent key, an entry with a null value counts as contained.
    return value == value2 || (value != null && value.equals(value2));
  }

  @Override
  public Iterator iterator() {
    return new SortedMapEntryIterator(this.map);
  }

  @Override
  public final boolean remove(Object object) {
    Map.Entry entry = (Map.Entry) object;
    if (contains(entry)) {
      map.remove(entry.getKey());
      return true;
    }

    return false;
  }

  @Override
  public final int size() {
    return map.size();
  }
}
