package unnamed;

import com.opera.api.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The permissions given to sites (normal or private browsing): for each site, its setting of
 * each permission type. Callers hold lock while they read or change map. A change is told to
 * the store's listener and to the subscriptions for that site and type.
 */
public final class PermissionMap {

    /** Hears each permission that a site's setting changes to. */
    public interface Listener {
        default void onPermissionChanged(String origin, PermissionType type, Permission state) {
        }
    }

    /** One interest in a site's permission of one type, made by the engine. */
    public static final class Subscription {
        public static final class Key {
            public final String origin;
            public final PermissionType type;

            public Key(String origin, PermissionType type) {
                this.origin = origin;
                this.type = type;
            }

            @Override
            public boolean equals(Object o) {
                if (!(o instanceof Key)) {
                    return false;
                }
                Key other = (Key) o;
                return Objects.equals(origin, other.origin) && type == other.type;
            }

            @Override
            public int hashCode() {
                return Objects.hashCode(origin) * 31 + Objects.hashCode(type);
            }
        }

        public final Key key;
        public final Callback<Permission[]> callback;

        public Subscription(Key key, Callback<Permission[]> callback) {
            this.key = key;
            this.callback = callback;
        }
    }

    /** The subscriptions, by the id given to the engine and by what they watch. */
    public static final class SubscriptionRegistry {
        public final AtomicInteger nextId = new AtomicInteger();
        public final HashMap<Integer, Subscription> subscriptions = new HashMap<>();
        public final Observers observers = new Observers();

        public void remove(int id) {
            Subscription subscription = subscriptions.remove(id);
            if (subscription != null) {
                observers.remove(subscription.key, subscription);
            }
        }
    }

    /** Subscriptions by key. */
    public static final class Observers {
        private final HashMap<Subscription.Key, List<Subscription>> byKey = new HashMap<>();

        public void add(Subscription.Key key, Subscription subscription) {
            List<Subscription> list = byKey.get(key);
            if (list == null) {
                list = new ArrayList<>();
                byKey.put(key, list);
            }
            list.add(subscription);
        }

        public void remove(Subscription.Key key, Subscription subscription) {
            List<Subscription> list = byKey.get(key);
            if (list != null && list.remove(subscription) && list.isEmpty()) {
                byKey.remove(key);
            }
        }

        public List<Subscription> get(Subscription.Key key) {
            List<Subscription> list = byKey.get(key);
            return list == null ? new ArrayList<>() : new ArrayList<>(list);
        }
    }

    public final Object lock = new Object();
    public final HashMap<String, EnumSettings> map = new HashMap<>();
    /** The same map, under the name the site lists read. */
    public final HashMap<String, EnumSettings> entries = map;
    public final Listener listener;
    public final SubscriptionRegistry registry = new SubscriptionRegistry();

    public PermissionMap(Listener listener) {
        this.listener = listener;
    }

    /** The site's settings, or null when it has none. */
    public EnumSettings get(String origin) {
        synchronized (lock) {
            return map.get(origin);
        }
    }

    /**
     * Sets the site's permission of that type; persist marks a setting that is written to disk
     * (snapshot leaves the others out).
     */
    public void put(String origin, PermissionType type, Permission state, boolean persist) {
        synchronized (lock) {
            EnumSettings settings = map.get(origin);
            if (settings == null) {
                settings = new EnumSettings();
                map.put(origin, settings);
            }
            settings.settings.put(type, new EnumSettings.SettingEntry(state, persist));
            notifyListener(origin, type, state);
        }
    }

    /** Tells the listener and the subscriptions for the site and type the new state. */
    public void notifyListener(String origin, PermissionType type, Permission state) {
        List<Subscription> subscriptions;
        synchronized (lock) {
            subscriptions = registry.observers.get(new Subscription.Key(origin, type));
        }
        if (listener != null) {
            listener.onPermissionChanged(origin, type, state);
        }
        for (Subscription subscription : subscriptions) {
            subscription.callback.onResult(new Permission[] {state});
        }
    }

    /** A copy of the settings that are written to disk, by site; sites left with none are omitted. */
    public HashMap<String, EnumSettings> snapshot() {
        HashMap<String, EnumSettings> copy = new HashMap<>();
        synchronized (lock) {
            for (Map.Entry<String, EnumSettings> site : map.entrySet()) {
                EnumSettings kept = new EnumSettings();
                for (Map.Entry<PermissionType, EnumSettings.SettingEntry> setting : site.getValue().settings.entrySet()) {
                    if (setting.getValue().flag) {
                        kept.settings.put(setting.getKey(), setting.getValue());
                    }
                }
                if (!kept.settings.isEmpty()) {
                    copy.put(site.getKey(), kept);
                }
            }
        }
        return copy;
    }
}
