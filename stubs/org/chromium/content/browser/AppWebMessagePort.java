package org.chromium.content.browser;

/** Stands in for the browser engine's message port to a page. */
public class AppWebMessagePort {
    /** The native port's handle, 0 once closed. */
    public long a;
    /** Whether the port has started. */
    public boolean b;
}
