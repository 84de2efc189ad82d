package unnamed;

import com.google.protobuf.MapFieldLite;

public final class LazyMapMerger {

  /**
   * Merges the entries of {@code second} into {@code first}. When {@code first} is not mutable it
   * is copied first. Values from {@code second} replace values with the same key.
   *
   * @param first Map to merge into
   * @param second Map whose entries are added
   * @return The map holding the merged entries
   */
  public static final MapFieldLite merge(Object first, Object second) {
    MapFieldLite map1 = (MapFieldLite) first;
    MapFieldLite map2 = (MapFieldLite) second;
    // An empty second map returns first itself, without copying.
    if (map2.isEmpty()) return map1;
    // When map1 is mutable, first is modified in place and returned. Otherwise a new map is built,
    // copied from first unless first is empty.
    MapFieldLite newMap = map1.isMutable() ? map1 : map1.mutableCopy();
    if (!map2.isEmpty()) newMap.putAll(map2);
    return newMap;
  }
}
