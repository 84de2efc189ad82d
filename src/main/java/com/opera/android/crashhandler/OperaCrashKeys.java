package com.opera.android.crashhandler;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * Values attached to every crash report, each under a fixed index. The native side receives them
 * once when the library is up; ready is set after that.
 */
public final class OperaCrashKeys {
    public static final int COUNT = 64;

    public final AtomicReferenceArray<String> values = new AtomicReferenceArray<>(COUNT);
    public volatile boolean ready;

    public final void set(int index, String value) {
        values.set(index, value);
    }

    /** The keys that hold a value, as "key_<index>". */
    public final Map<String, String> toMap() {
        Map<String, String> map = new LinkedHashMap<>();
        for (int i = 0; i < values.length(); i++) {
            String value = values.get(i);
            if (value != null) map.put("key_" + i, value);
        }
        return map;
    }
}
