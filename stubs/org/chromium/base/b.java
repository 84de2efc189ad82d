package org.chromium.base;

import java.util.ArrayList;

/** Stands in for the browser engine's observer list under the shortened name the code uses; it is {@link ObserverList}. */
public class b<E> extends ObserverList<E> {
    /** The list's iterator under its shortened name. */
    public static class a<E> extends ObserverList.ObserverIterator<E> {
        a(ArrayList<E> items) {
            super(items);
        }
    }
}
