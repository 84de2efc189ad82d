/*
 * Map-field operations for protobuf-lite maps, held as ProtoMap objects. makeImmutable and merge
 * handle a mutable flag, so a frozen map is copied rather than written to. The two metadata
 * methods throw NoSuchMethodError when they get that far; processEntries returns without throwing
 * only for an empty map.
 */
package unnamed;

import com.google.protobuf.MapEntryLite;

import java.util.Iterator;
import java.util.Map;

public final class MapFieldHelper
        implements MapFieldOperations {
    @Override
    public final void useMetadata(Object object) {
        MapEntryLite entry = (MapEntryLite) object;
        throw new NoSuchMethodError();
    }

    /**
     * Freezes the map in place and returns the same instance.
     */
    @Override
    public final Object makeImmutable(Object object) {
        ((ProtoMap)object).mutable = false;
        return object;
    }

    @Override
    public final void processEntries(Object object, Object object2) {
        ProtoMap map = (ProtoMap)object;
        MapEntryLite metadata = (MapEntryLite)object2;
        // An empty map returns at once; a non-empty one reaches the throw on its first entry.
        if (map.isEmpty()) {
            return;

        }
        Iterator iterator = map.entrySet().iterator();
        if (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            entry.getKey();
            entry.getValue();
            throw new NoSuchMethodError();
        }
    }

    /**
     * Merges other into map and returns the result, which may be a new instance.
     */
    @Override
    public final ProtoMap merge(Object object, Object object2) {
        ProtoMap map = (ProtoMap)object;
        ProtoMap other = (ProtoMap)object2;
        // An empty other leaves map untouched and returns it as is.
        if (!other.isEmpty()) {
            if (!map.mutable) {
                // A frozen map is never written to: an empty one is replaced by a new map, a
                // non-empty one by a copy.
                map = map.isEmpty() ? new ProtoMap() : new ProtoMap(map);
            }
            map.ensureMutable();
            if (!other.isEmpty()) {
                map.putAll(other);
            }
        }
        return map;
    }

    @Override
    public final ProtoMap asMap(Object object) {
        return (ProtoMap)object;
    }
}
