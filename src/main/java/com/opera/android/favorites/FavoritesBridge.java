/*
 * Relays favorites events from native code to Java listeners held in one static list. Each
 * @CalledByNative static callback walks that list and calls the matching default method, passing
 * on only some of the native arguments. addListener makes a native call when the list gets its
 * first listener, and addObserver also records the listener in a separate observer list. Favorite
 * and its Folder and SavedPage subclasses wrap a native handle value.
 */
package com.opera.android.favorites;

import J.N;

import org.chromium.base.ObserverList;
import org.chromium.base.annotations.CalledByNative;

import unnamed.Iterators;
import unnamed.ListenerList;
import unnamed.ViewFinder;

public class FavoritesBridge {

    public static class Favorite {
        /**
         * Identity of the entry: equals and hashCode use only this value.
         */
        public final long nativeHandle;

        public Favorite() {
            throw null;
        }

        @CalledByNative
        public Favorite(long nativeHandle) {
            this.nativeHandle = nativeHandle;
        }

        /**
         * Returns the result of a native call made with nativeHandle, not nativeHandle itself.
         */
        public final long getHandle() {
            return N.Mvi8cy50(nativeHandle);
        }

        @Override
        public final boolean equals(Object o) {
            // Equality holds across subclasses, so a Folder and a plain Favorite with the same
            // handle compare equal.
            return o instanceof Favorite && nativeHandle == ((Favorite) o).nativeHandle;
        }

        @Override
        public final int hashCode() {
            return ViewFinder.hashLong(nativeHandle);
        }
    }

    public static class Folder extends Favorite {
        @CalledByNative
        public Folder(long nativeHandle) {
            super(nativeHandle);
        }
    }

    public static class SavedPage extends Favorite {
        @CalledByNative
        public SavedPage(long nativeHandle) {
            super(nativeHandle);
        }
    }

    public static final ListenerList<FavoritesListener> listeners = new ListenerList<>();

    public interface FavoritesListener {
        default void onReady2() {}
        default void onLoaded2() {}

        default void onAdded2(long handle, long parent, int index) {}
        default void onChanged2(long handle, long date, long wallpaperSet) {}
        default void onMoved2(long handle, long oldParent, long newParent, int index) {}
        default void onRemoved2(long handle, long parent) {}
    }

    /** A favorites listener that is also kept in observers (bookmark storage waits on it for the ready call). */
    public interface Observer extends FavoritesListener {
    }

    public static final ObserverList<Observer> observers = new ObserverList<>();

    /** Keeps the observer in observers and lets it hear the native calls as a listener. */
    public static void addObserver(Observer observer) {
        // An observer that is already present is not added again as a listener, so it is not
        // called twice per event.
        if (observers.addObserver(observer)) {
            addListener(observer);
        }
    }

    public static void addListener(FavoritesListener listener) {
        // The native call runs only when add reports success and the list then holds exactly one
        // listener. Later listeners, or a repeated add, do not trigger it again.
        if (listeners.add(listener) && listeners.count == 1) {
            N.Mw8NBrqz();
        }
    }

    // Called from native code

    @CalledByNative
    public static void onAdded(long handle, long parent, int index) {
        for (FavoritesListener listener : listeners) {
            listener.onAdded2(handle, parent, index);
        }
    }

    @CalledByNative
    public static void onChanged(long handle, long date, long wallpaperSet) {
        for (FavoritesListener listener : listeners) {
            listener.onChanged2(handle, date, wallpaperSet);
        }
    }

    @CalledByNative
    public static void onLoaded() {
        for (FavoritesListener listener : listeners) {
            listener.onLoaded2();
        }
    }

    @CalledByNative
    public static void onMoved(long handle, long oldParent, int oldIndex, long newParent, int newIndex) {
        // oldIndex is not passed on; listeners get only the old parent, the new parent and the new
        // index.
        ListenerList.ListenerIterator iterator = Iterators.iterateSafely(listeners, listeners);
        while (iterator.hasNext()) {
            ((FavoritesListener) iterator.next()).onMoved2(handle, oldParent, newParent, newIndex);
        }
    }

    @CalledByNative
    public static void onReady() {
        for (FavoritesListener listener : listeners) {
            listener.onReady2();
        }
    }

    @CalledByNative
    public static void onRemoved(long handle, long parent, int index, boolean recursive) {
        // index and recursive are dropped; listeners learn only the handle and its former parent.
        ListenerList.ListenerIterator iterator = Iterators.iterateSafely(listeners, listeners);
        while (iterator.hasNext()) {
            ((FavoritesListener) iterator.next()).onRemoved2(handle, parent);
        }
    }
}
