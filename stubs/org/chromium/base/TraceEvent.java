package org.chromium.base;

/** Stands in for the browser engine's trace events; tracing is never on, so nothing is recorded. */
public class TraceEvent implements AutoCloseable {
    public static boolean c;

    private TraceEvent() {
    }

    public static void a(String name, String arg) {
    }

    public static void j(String name) {
    }

    public static TraceEvent l(String name, String arg) {
        return scoped(name, arg);
    }

    public static TraceEvent scoped(String name, String arg) {
        return new TraceEvent();
    }

    @Override
    public void close() {
    }
}
