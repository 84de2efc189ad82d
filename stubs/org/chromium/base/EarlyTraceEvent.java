package org.chromium.base;

import java.util.ArrayList;
import java.util.List;

/** Stands in for the browser engine's early trace buffer; tracing is never on, so nothing is kept. */
public class EarlyTraceEvent {
    public static final Object b = new Object();
    public static final List<a> d = new ArrayList<>();

    public static boolean c() {
        return false;
    }

    /** An async trace event. */
    public static class a {
        public final long id;
        public final boolean isStart;

        public a(long id, boolean isStart) {
            this.id = id;
            this.isStart = isStart;
        }
    }
}
