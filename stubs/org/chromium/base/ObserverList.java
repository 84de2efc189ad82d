package org.chromium.base;

/** Stands in for the browser engine's observer list under its full name; it is the list {@link b}. */
public class ObserverList<E> extends b<E> {
}
