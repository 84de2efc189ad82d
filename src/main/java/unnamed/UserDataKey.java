package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * A key under which user data is kept on hosts (org.chromium.base.c keeps it, weakly referenced,
 * in its map d). The key knows the hosts that hold data under it (weakly, so a host is not kept
 * alive by the key).
 */
public final class UserDataKey<T extends UserData> {
    public final Set<org.chromium.base.c> hosts = Collections.newSetFromMap(new WeakHashMap<>());
    /** The data's type; the key made without one checks only that the data is user data. */
    public final Class<T> dataClass;

    @SuppressWarnings("unchecked")
    public UserDataKey() {
        this.dataClass = (Class<T>) (Class<?>) UserData.class;
    }

    /** Removes this key's data from the host; the host no longer counts as holding it. */
    public final void detach(org.chromium.base.c host) {
        host.d.remove(this);
        hosts.remove(host);
    }
}
