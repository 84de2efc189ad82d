/*
 * A map that is always empty: lookups return null, the size is zero and the entry set is the
 * shared immutable empty set, whatever array the constructor was given.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public final class EmptyMap<K, V> extends CompactMap<K, V>
{
    /**
     * One shared instance built on a zero-length array; it is raw-typed, so callers get unchecked
     * conversions.
     */
    public static final EmptyMap EMPTY_MAP = new EmptyMap<>(new Object[0]);

    /** The same empty map, under the name the request builders take it by. */
    public static final EmptyMap INSTANCE = EMPTY_MAP;

    public final transient Object[] table;

    public EmptyMap(Object[] objects)
    {
        table = objects;
    }

    @Override
    public final V get(Object o)
    {
        return null;
    }

    @Override
    public final int size()
    {
        return 0;
    }

    @Override
    public final Set<Map.Entry<K, V>> entrySet()
    {
        return Collections.emptySet();
    }
}
