/*
 * Entry-set view backed by an ArraySortedMap: add, contains, remove, clear and size all act on the
 * map directly, and iteration uses MapEntryIterator.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public class MapEntrySet extends AbstractSet {

  public final ArraySortedMap map;

  public MapEntrySet(ArraySortedMap map) {
    this.map = map;
  }

  @Override
  public final boolean add(Object object) {
    Map.Entry entry = (Map.Entry) object;
    if (!contains(entry)) {
      // Keys must be Comparable because entries go into the sorted map; an existing key paired
      // with a different value is not contained, so that entry is passed to putInSorted.
      Comparable key = (Comparable) entry.getKey();
      Object value = entry.getValue();
      map.putInSorted(key, value);
      return true;
    }
    return false;
  }

  @Override
  public final void clear() {
    this.map.clear();
  }

  @Override
  public final boolean contains(Object o) {
    Map.Entry entry = (Map.Entry) o;
    Object key = entry.getKey();
    Object value = this.map.get(key);
    Object value2 = entry.getValue();
    // The comparison is null-safe, so a missing key matches any entry whose value is null.
    return value == value2 || (value != null && value.equals(value2));
  }

  @Override
  public Iterator iterator() {
    return new MapEntryIterator(this.map);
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
