package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * Push subscriptions whose messages may wait until the browser runs ("lazy"), and whether any are
 * waiting. The waiting messages themselves are kept under the subscription's key in the same
 * preferences.
 */
public final class LazySubscriptions {
    public static final String PREFS_NAME = "org.chromium.components.gcm_driver.lazy_subscriptions";
    private static final String LAZY_KEY = "fcm_lazy_subscriptions";
    private static final String HAS_PERSISTED_MESSAGES_KEY = "has_persisted_messages";

    private LazySubscriptions() {
    }

    private static SharedPreferences prefs() {
        return AppContextHolder.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** The key of a subscription: the app id followed by the sender id. */
    public static String buildKey(String appId, String senderId) {
        return appId + senderId;
    }

    public static boolean isLazy(String key) {
        return prefs().getStringSet(LAZY_KEY, new HashSet<>()).contains(key);
    }

    public static void setLazy(String key, boolean lazy) {
        updateSet(LAZY_KEY, key, lazy);
    }

    public static boolean hasPersistedMessages(String key) {
        return prefs().getStringSet(HAS_PERSISTED_MESSAGES_KEY, new HashSet<>()).contains(key);
    }

    public static void setHasPersistedMessages(String key, boolean has) {
        updateSet(HAS_PERSISTED_MESSAGES_KEY, key, has);
    }

    private static void updateSet(String setKey, String key, boolean present) {
        SharedPreferences prefs = prefs();
        Set<String> values = new HashSet<>(prefs.getStringSet(setKey, new HashSet<>()));
        if (present ? values.add(key) : values.remove(key)) {
            prefs.edit().putStringSet(setKey, values).apply();
        }
    }
}
