/*
 * Holds ListenerHolder objects in a WeakHashMap-backed set, so each one drops out once nothing
 * else references it.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class ReferenceRegistry {

    public final Set<ListenerHolder<?>> listeners = Collections.newSetFromMap(new WeakHashMap());

    public ReferenceRegistry() {
    }

}
