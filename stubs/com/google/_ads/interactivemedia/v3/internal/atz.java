// Stand-in for the video-ad SDK (IMA), internal: an unmodifiable copy of a list (the SDK's immutable list).
package com.google._ads.interactivemedia.v3.internal;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class atz<E> extends AbstractList<E> {
    private final List<E> items;

    private atz(Collection<? extends E> source) {
        items = new ArrayList<>(source);
    }

    /** A copy of the collection that cannot be changed. */
    public static <E> atz<E> m(Collection<? extends E> source) {
        return new atz<>(source);
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
