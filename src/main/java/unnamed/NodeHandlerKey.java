/*
 * Serves as a value key that pairs a node class, an id array and a two-argument handler. equals
 * compares all three, using the array's contents rather than its identity, and hashCode mixes the
 * same three fields. This lets two keys built separately with equal parts match in a map or set.
 */
package unnamed;

import java.util.Arrays;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NodeHandlerKey<N extends Settable> {
    public final Class<N> nodeClass;
    public final int[] ids;
    public final Function2<N, int[], Unit> handler;

    // not meant to be called
    public NodeHandlerKey() {
        // throw null raises a NullPointerException, so this constructor always fails.
        throw null;
    }

    public NodeHandlerKey (Class<N> nodeClass, int[] ids, Function2<? super N, ? super int[], Unit> handler) {
        this.nodeClass = nodeClass;
        this.ids = ids;
        // The double cast drops the wildcard bounds so the handler can be stored with exact type
        // parameters. It is unchecked.
        this.handler = (Function2<N, int[], Unit>) (Function2) handler;
    }

    public NodeHandlerKey(Class nodeClass, Function2 handler) {
        // Keys made without ids get the single id -1.
        this(nodeClass, new int[]{-1}, handler);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        Class otherClass = o != null ? o.getClass() : null;
        // Only an exact NodeHandlerKey can be equal to this one. A null argument gives a null
        // class and so returns false.
        if (!Equality.areEqual(NodeHandlerKey.class, otherClass)) {
            return false;
        }
        NodeHandlerKey other = (NodeHandlerKey) o;
        if (!Equality.areEqual(nodeClass, other.nodeClass)) {
            return false;
        }
        // Arrays.equals compares contents, so {1, 2} in two different arrays counts as equal.
        if (!Arrays.equals(ids, other.ids)) {
            return false;
        }
        if (!Equality.areEqual(handler, other.handler)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the fields as (nodeClass hash × 31 + ids hash) × 31 + handler hash, matching
        // the three fields equals compares.
        int result = nodeClass.hashCode() * 31;
        result = (Arrays.hashCode(ids) + result) * 31;
        return handler.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "";
    }
}
