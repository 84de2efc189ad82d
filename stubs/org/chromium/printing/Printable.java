package org.chromium.printing;

/** Stand-in for the browser engine (Chromium): placeholder. */
public interface Printable {
}
