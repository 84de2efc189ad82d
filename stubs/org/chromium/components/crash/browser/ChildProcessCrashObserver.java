package org.chromium.components.crash.browser;

/** Stands in for the browser engine's observer of child process crashes; the stand-in has no child processes. */
public class ChildProcessCrashObserver {
    /** Is told of a child process crash. */
    public interface a {
    }
}
