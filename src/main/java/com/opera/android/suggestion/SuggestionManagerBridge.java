package com.opera.android.suggestion;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import J.N;

import java.util.ArrayList;
import java.util.List;

import org.chromium.base.annotations.CalledByNative;

import unnamed.NativeObject;
import unnamed.SuggestionManager;

public class SuggestionManagerBridge implements SuggestionManager {
    /**
     * Handles passed to replyToCallback stay strongly referenced by this bridge.
     */
    public final ArrayList pendingObjects = new ArrayList();
    public final long nativeBridge;

    /**
     * The suggestion providers by result type id, and which of them are on. A provider is any object
     * with a native counterpart: Java-searched ones (SuggestionProviderBridge) and purely native ones
     * (bookmarks, history ranking).
     */
    public final SparseArray<NativeObject> providers = new SparseArray<>();
    public final SparseBooleanArray enabledProviders = new SparseBooleanArray();

    public SuggestionManagerBridge() {
        nativeBridge = N.MzoytVDl();
        N.nativeSetSuggestionProviders(nativeBridge, providers, enabledProviders);
    }

    /** Registers the provider of a result type; a provider added again for the same id replaces it. */
    public final void addProvider(NativeObject provider, int id, boolean enabled) {
        providers.put(id, provider);
        enabledProviders.put(id, enabled);
    }

    @Override
    public final void finalize() throws Throwable {
        // Releases the native bridge created in the constructor.
        N.MKD6pB0N(nativeBridge);
        super.finalize();
    }

    public final void replyToCallback(NativeObject callback, int resultType, boolean addToCache) {
        final var handle = callback.getHandle();
        if (handle != 0) pendingObjects.add(handle);
        long holder = N.MsnOjWk7(nativeBridge);
        // Result types are 1-based; 0 is not a valid value.
        if (resultType == 0) throw new NullPointerException();
        // Sent zero-based. For example, resultType 3 goes across as 2.
        N.ME2$Sfed(callback.nativePointer, holder, resultType - 1, addToCache);
    }

    public final void notifyDone(int resultType, boolean didChange) {
        // Same one-based rule as replyToCallback.
        if (resultType == 0) throw new NullPointerException();
        N.MBRDh_KB(nativeBridge, resultType - 1, didChange);
    }

    @CalledByNative
    public static void runCallback(SuggestionListCallback callback,
            List<Suggestion> suggestions) {
        callback.onSuggestions(suggestions);
    }

    @CalledByNative
    public static List<Suggestion> createList(int sizeHint) {
        return new ArrayList<Suggestion>(sizeHint);
    }

    @CalledByNative
    public static void addSuggestion(List<Suggestion> suggestions, int relevance, String title,
            String url, int type, Suggestion reusedSuggestion) {
        final Suggestion o;
        if (reusedSuggestion == null) {
            // Empty subtitle and imageUrl keep equals and hashCode from hitting null. sortIndex -1
            // and no source.
            o = new Suggestion(type, title, "", url, null, null, relevance, "", 0, -1);
        } else {
            boolean shouldReuse = true;
            // title and url must be non-null when an earlier suggestion is passed in.
            shouldReuse &= (type == reusedSuggestion.type) && title.equals(reusedSuggestion.title);
            shouldReuse = shouldReuse && (url.equals(reusedSuggestion.url) || reusedSuggestion.url == null);
            shouldReuse = shouldReuse && relevance == reusedSuggestion.relevance;
            // The earlier object is kept only when type, title, URL (or its absent URL) and
            // relevance all match. Otherwise the new object takes type, title, URL and relevance
            // from native, and every other field from the earlier object.
            o = shouldReuse ? reusedSuggestion : new Suggestion(type, title,
                    reusedSuggestion.subtitle, url, reusedSuggestion.source,
                    reusedSuggestion.text, relevance, reusedSuggestion.imageUrl,
                    reusedSuggestion.extraFlags, reusedSuggestion.sortIndex);
        }
        suggestions.add(o);
    }
}
