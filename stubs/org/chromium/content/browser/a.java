package org.chromium.content.browser;

/** Stands in for the browser engine's task that starts a text-to-speech engine, under the shortened name the code uses; the stand-in starts none. */
public class a {
    private final TtsPlatformImpl.b engine;

    public a(TtsPlatformImpl.b engine) {
        this.engine = engine;
    }

    /** Runs the task on an executor. */
    public void c(Object executor) {
    }
}
