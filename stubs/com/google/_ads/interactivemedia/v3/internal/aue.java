// Stand-in for the video-ad SDK (IMA), internal: an unmodifiable copy of a map (the SDK's immutable map).
package com.google._ads.interactivemedia.v3.internal;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class aue<K, V> extends AbstractMap<K, V> {
    private final Map<K, V> entries;

    private aue(Map<? extends K, ? extends V> source) {
        entries = Collections.unmodifiableMap(new LinkedHashMap<K, V>(source));
    }

    /** A copy of the map that cannot be changed. */
    public static <K, V> aue<K, V> c(Map<? extends K, ? extends V> source) {
        return new aue<>(source);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        return entries.entrySet();
    }
}
