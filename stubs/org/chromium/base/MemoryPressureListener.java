package org.chromium.base;

/** Stands in for the browser engine's memory pressure listeners; the stand-in never signals pressure. */
public class MemoryPressureListener {
    public static org.chromium.base.b<Object> a;
}
