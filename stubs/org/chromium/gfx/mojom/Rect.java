package org.chromium.gfx.mojom;

/** Stands in for the browser engine's message form of a rectangle. */
public class Rect {
    /** Reads a rectangle from a message; the stand-in's pages send none, so there is none to read. */
    public static Rect decode(Object decoder) {
        return null;
    }
}
