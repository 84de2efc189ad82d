/*
 * Native code calls the static methods here on bookmark model events. Each one loops over the
 * shared observer list and calls the matching BookmarkObserver method on every observer.
 * BookmarkNode wraps a native node handle, and two wrappers are equal when they hold the same
 * handle, so separate wrappers for one node still match as map keys. Observers get events only
 * after being added to observers; nothing here removes them.
 */
package com.opera.android.bookmarks;

import J.N;

import org.chromium.base.ObserverList;
import org.chromium.base.annotations.CalledByNative;

import unnamed.HashUtils;

/**
 * Forwards bookmark model notifications from native code to the registered observers.
 */
public class BookmarksBridge {

    /**
     * Static and shared by every caller, so one registration gets events for the whole model.
     */
    public static final ObserverList<BookmarkObserver> observers = new ObserverList<>();

    public static class BookmarkNode {
        /**
         * The node's identity is this number alone.
         */
        public final long nativeNode;

        @CalledByNative
        public BookmarkNode(long nativeNode) {
            this.nativeNode = nativeNode;
        }

        /**
         * Each call goes through to native code. The count is not cached on the Java side.
         */
        public final long getChildCount() {
            return N.Mc3pYXd5(nativeNode);
        }

        @Override
        public final boolean equals(Object other) {
            return other instanceof BookmarkNode
                    && nativeNode == ((BookmarkNode) other).nativeNode;
        }

        @Override
        public final int hashCode() {
            // Hashes only the handle, in line with equals.
            return HashUtils.hashLong(nativeNode);
        }
    }

    public interface BookmarkObserver {
        void onNodeAdded(BookmarkNode parent, long index);
        void onNodeRemoved(BookmarkNode parent, BookmarkNode node);
        void onModelLoaded();
        void onNodeChanged(BookmarkNode child);
        void onNodeMoved(BookmarkNode oldParent, long oldIndex,
                BookmarkNode newParent, long newIndex);
        void onAllUserNodesRemoved();
        void onChildrenReordered(BookmarkNode node);
        void onExtensiveChangesBeginning();
        void onExtensiveChangesEnded();
    }

    @CalledByNative
    public static void bookmarkModelLoaded() {
        for (BookmarkObserver observer : observers) {
            observer.onModelLoaded();
        }
    }

    @CalledByNative
    public static void bookmarkNodeMoved(BookmarkNode oldParent, long oldIndex,
            BookmarkNode newParent, long newIndex) {
        for (BookmarkObserver observer : observers) {
            observer.onNodeMoved(oldParent, oldIndex, newParent, newIndex);
        }
    }

    @CalledByNative
    public static void bookmarkNodeAdded(BookmarkNode parent, long index) {
        for (BookmarkObserver observer : observers) {
            observer.onNodeAdded(parent, index);
        }
    }

    @CalledByNative
    public static void bookmarkNodeRemoved(
            BookmarkNode parent, long oldIndex, BookmarkNode node) {
        for (BookmarkObserver observer : observers) {
            observer.onNodeRemoved(parent, node);
        }
    }

    @CalledByNative
    public static void bookmarkAllUserNodesRemoved() {
        for (BookmarkObserver observer : observers) {
            observer.onAllUserNodesRemoved();
        }
    }

    @CalledByNative
    public static void bookmarkNodeChanged(BookmarkNode node) {
        for (BookmarkObserver observer : observers) {
            observer.onNodeChanged(node);
        }
    }

    @CalledByNative
    public static void bookmarkNodeChildrenReordered(BookmarkNode node) {
        for (BookmarkObserver observer : observers) {
            observer.onChildrenReordered(node);
        }
    }

    @CalledByNative
    public static void extensiveBookmarkChangesBeginning() {
        for (BookmarkObserver observer : observers) {
            observer.onExtensiveChangesBeginning();
        }
    }

    @CalledByNative
    public static void extensiveBookmarkChangesEnded() {
        for (BookmarkObserver observer : observers) {
            observer.onExtensiveChangesEnded();
        }
    }
}
