package org.chromium.content.browser;

/** Stand-in for the browser engine (Chromium): placeholder. */
public class ChildProcessLauncherHelperImpl {
    public static class p {
    }
    public static class q {
    }
}
