package org.chromium.printing;

/** Stands in for the browser engine's printable page. */
public interface Printable {
    String getTitle();

    /** The printed page's URL. */
    String b();

    /** Whether printing can start. */
    boolean c();

    /** Prints a range of pages. */
    boolean i(int renderProcessId, int renderFrameId);
}
