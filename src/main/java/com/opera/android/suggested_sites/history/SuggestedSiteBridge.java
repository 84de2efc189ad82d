/*
 * Lets native code hand history and visit query results to Java. Native code asks for a builder
 * sized for the row count and calls the append method once per row. It then reads the list back
 * through result and passes it to the matching call method, which delivers it to the Java
 * callback.
 */
package com.opera.android.suggested_sites.history;

import com.opera.api.Callback;

import java.util.ArrayList;
import java.util.List;

import org.chromium.base.annotations.CalledByNative;

import unnamed.HistoryEntry;
import unnamed.VisitEntry;

public final class SuggestedSiteBridge {

    public static class HistoryArrayBuilder {
        public final ArrayList items;

        public HistoryArrayBuilder(int i) {
            this.items = new ArrayList(i);
        }

        @CalledByNative
        public List<HistoryEntry> result() {
            // Returns the builder's own list, not a copy, so later appends show up in it.
            return this.items;
        }

        @CalledByNative
        public void appendHistoryData(long j, String url, String title, String description, String keywords, String originalUrl, String lowerUrl, long timestamp, long accessCount, long attempts, long failures) {
            // Only some columns are kept: timestamp, accessCount and failures are dropped, and
            // attempts is passed as the entry's second argument.
            this.items.add(
                    new HistoryEntry(j, attempts, url, title, description, keywords, originalUrl, lowerUrl));
        }
    }

    public static class VisitArrayBuilder {
        public final ArrayList items;

        public VisitArrayBuilder(int i) {
            this.items = new ArrayList(i);
        }

        @CalledByNative
        public List<VisitEntry> result() {
            return this.items;
        }

        @CalledByNative
        public void appendVisitData(long id, long urlId, long visitTime, long duration, int status) {
            // The visit id and duration are dropped; only the URL id, visit time and status are
            // stored.
            this.items.add(new VisitEntry(urlId, visitTime, status));
        }
    }

    @CalledByNative
    public static HistoryArrayBuilder getHistoryArrayBuilder(int initialCapacity) {
        return new HistoryArrayBuilder(initialCapacity);
    }

    @CalledByNative
    public static VisitArrayBuilder getVisitArrayBuilder(int initialCapacity) {
        return new VisitArrayBuilder(initialCapacity);
    }

    @CalledByNative
    public static void callVisitsCallback(Callback<List<VisitEntry>> callback, List<VisitEntry> visits) {
        callback.onResult2(visits);
    }

    @CalledByNative
    public static void callHistoryCallback(Callback<List<HistoryEntry>> callback, List<HistoryEntry> history) {
        callback.onResult2(history);
    }
}
