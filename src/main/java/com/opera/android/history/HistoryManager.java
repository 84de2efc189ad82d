/*
 * Holds a pointer obtained from native code at construction and lets native code build arrays of
 * history entries and run Runnables. Native code sizes a HistoryEntryArrayBuilder, fills each slot
 * with set and fetches the result with toArray.
 */
package com.opera.android.history;

import J.N;

import org.chromium.base.annotations.CalledByNative;

public class HistoryManager {
    /**
     * Set once per instance; HistoryAdapter passes it to native code together with its result
     * callback.
     */
    public long nativePointer = N.MTCPSh8F();

    public static class HistoryEntryArrayBuilder {
        public final NativeHistoryEntry[] entries;

        @CalledByNative
        public HistoryEntryArrayBuilder(int size) {
            // The array length is fixed here; set cannot grow it.
            this.entries = new NativeHistoryEntry[size];
        }

        @CalledByNative
        public void set(int index, long id, String title, String url, long visitTime) {
            // index must be below the size given to the constructor; slots never set stay null.
            this.entries[index] = new Entry(id, title, url, visitTime);
        }

        @CalledByNative
        public NativeHistoryEntry[] toArray() {
            // Returns the builder's own array, not a copy.
            return this.entries;
        }

        /** One visit as the native side reports it: id, title, address and visit time. */
        public static final class Entry implements NativeHistoryEntry {
            public final long id;
            public final String title;
            public final String url;
            public final long visitTime;

            public Entry(long id, String title, String url, long visitTime) {
                this.id = id;
                this.title = title;
                this.url = url;
                this.visitTime = visitTime;
            }

            @Override
            public long getId() {
                return id;
            }

            @Override
            public String getTitle() {
                return title;
            }

            @Override
            public String getUrl() {
                return url;
            }

            @Override
            public long getVisitTime() {
                return visitTime;
            }
        }
    }

    @CalledByNative
    public static void run(Runnable runnable) {
        // A null runnable is ignored instead of throwing.
        if (runnable != null) {
            runnable.run();
        }
    }

    public interface NativeHistoryEntry {
        long getId();

        String getTitle();

        String getUrl();

        long getVisitTime();
    }
}
