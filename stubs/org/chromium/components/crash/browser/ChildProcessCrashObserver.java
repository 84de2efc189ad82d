package org.chromium.components.crash.browser;

/** Stand-in for the browser engine (Chromium): placeholder. */
public class ChildProcessCrashObserver {
    public interface a {
    }
}
