/*
 * Index iterator over an IndexedMap whose items are the map's elementAt values at each position.
 */
package unnamed;

public final class ItemAccessor extends IndexedMap<Object, Object>.IndexIterator<Object> {

    public final IndexedMap outer;

    public ItemAccessor(IndexedMap map) {
        map.super();
        outer = map;
    }

    @Override
    public final Object getItem(int index) {
        return outer.elementAt(index);
    }
}
