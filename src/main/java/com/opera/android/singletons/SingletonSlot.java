package com.opera.android.singletons;

/**
 * One application-wide object, made by the first caller that finds the slot empty. Callers make
 * and read it while holding lock, so all of them get the same object.
 */
public final class SingletonSlot {
    public final Object lock = new Object();
    public Object value;
}
