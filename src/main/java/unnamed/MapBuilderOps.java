/*
 * Implements map operations over LockableMap, whose mutable flag decides whether a map may be
 * changed in place. merge writes into the target only when it is mutable and otherwise copies it
 * first, so a map frozen by makeImmutable is never modified. isImmutable reports the negation of
 * that flag. newMap and merge produce fresh instances by copying or by constructing empty ones.
 */
package unnamed;

import java.util.Map;

public final class MapBuilderOps implements MapOps {
    @Override
    public final LockableMap newMap() {
        // EMPTY is copied rather than returned, so callers never receive that shared instance.
        LockableMap map = LockableMap.EMPTY;
        return map.isEmpty() ? new LockableMap() : new LockableMap(map);
    }

    @Override
    public final LockableMap mutableDataOf(Object map) {
        return (LockableMap) map;
    }

    @Override
    public final LockableMap dataOf(Object map) {
        return (LockableMap) map;
    }

    @Override
    public final void writeEntries(Object obj, Object metadata) {
        LockableMap map = (LockableMap) obj;
        TypedMap typedMap = (TypedMap) metadata;
        // An empty map returns at once; any entry reaches the throw below.
        if (map.isEmpty()) {
            return;
        }
        for (Object item : map.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            entry.getKey();
            entry.getValue();
            throw new NoSuchMethodError();
        }
    }

    @Override
    public final LockableMap merge(Object obj, Object other) {
        LockableMap target = (LockableMap) obj;
        LockableMap source = (LockableMap) other;
        // An empty source returns the target as given, even when it is immutable.
        if (!source.isEmpty()) {
            if (!target.mutable) {
                target = target.isEmpty() ? new LockableMap() : new LockableMap(target);
            }
            target.checkMutable();
            if (!source.isEmpty()) {
                // putAll lets source values replace target values on equal keys.
                target.putAll(source);
            }
        }
        return target;
    }

    @Override
    public final Object makeImmutable(Object map) {
        ((LockableMap) map).mutable = false;
        return map;
    }

    @Override
    public final boolean isImmutable(Object map) {
        return true ^ ((LockableMap) map).mutable;
    }

    @Override
    public final void metadataOf(Object metadata) {
        TypedMap typedMap = (TypedMap) metadata;
        throw new NoSuchMethodError();
    }
}
