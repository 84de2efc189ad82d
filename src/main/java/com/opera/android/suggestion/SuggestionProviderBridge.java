/*
 * A base class for suggestion providers searched in Java and called from native code. The
 * constructor creates the native counterpart and stores its pointer. Native code calls query,
 * which hands the search to the subclass's search method with a callback. The callback passes the
 * result list, tagged with resultType, back to the native callbackPtr. The static accessors let
 * native code walk that list and read each entry's fields.
 */
package com.opera.android.suggestion;

import J.N;

import java.util.List;

import org.chromium.base.annotations.CalledByNative;

import unnamed.NativeObject;

public abstract class SuggestionProviderBridge extends NativeObject {
    public final int resultType;

    public SuggestionProviderBridge() {
        // Providers built this way carry resultType 0.
        this(0);
    }

    public SuggestionProviderBridge(int resultType) {
        final long nativeHandle = N.M8wB29Rt(this);
        this.nativePointer = N.Mj3RWkw$(nativeHandle);
        this.resultType = resultType;
    }

    @CalledByNative
    public final void query(String query, boolean incognitoMode,
            final long callbackPtr) {
        this.search(query, incognitoMode, new SuggestionListCallback() {
            @Override
            public final void onSuggestions(List<Suggestion> suggestions) {
                N.Mu4UeD_8(callbackPtr, suggestions, resultType);
            }

            // The native callback is released only when this callback object is garbage-collected.
            // So callbackPtr stays valid for as long as the subclass keeps the callback, even
            // after it has reported results.
            @Override
            public final void finalize() throws Throwable {
                N.MTsWkgiY(callbackPtr);
                super.finalize();
            }
        });
    }

    @CalledByNative
    public abstract void cancel();

    public abstract void search(String query, boolean incognitoMode,
            SuggestionListCallback callback);

    @CalledByNative
    public static Suggestion getSuggestion(List<Suggestion> list, int i) {
        return list.get(i);
    }

    @CalledByNative
    public static int getSize(List<Suggestion> list) {
        return list.size();
    }

    @CalledByNative
    public static int getType(Suggestion suggestion) {
        return suggestion.type;
    }

    @CalledByNative
    public static String getTitle(Suggestion suggestion) {
        return suggestion.title;
    }

    @CalledByNative
    public static String getUrl(Suggestion suggestion) {
        // A missing URL is sent as an empty string, so native code always receives a string.
        return suggestion.url != null ? suggestion.url : "";
    }

    @CalledByNative
    public static int getRelevance(Suggestion suggestion) {
        return suggestion.relevance;
    }
}
