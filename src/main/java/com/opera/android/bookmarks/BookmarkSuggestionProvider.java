/*
 * Creates a native suggestion object with a fixed minimum query length of 20 and the caller's
 * limits and boosts, and keeps the result of N.Mj3RWkw$ in nativePointer.
 */
package com.opera.android.bookmarks;

import J.N;

import unnamed.NativeObject;

class BookmarkSuggestionProvider extends NativeObject {

    public BookmarkSuggestionProvider(int maxShown, int maxFetched, int bookmarkBarBoost, int folderBoost) {
        nativePointer = N.Mj3RWkw$(nativeInit(20, maxShown, maxFetched, bookmarkBarBoost, folderBoost));
    }

    private static native long nativeInit(int minQueryLength, int maxShown, int maxFetched,
            int bookmarkBarBoost, int folderBoost);
}
