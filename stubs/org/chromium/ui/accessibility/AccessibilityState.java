package org.chromium.ui.accessibility;

/** Stands in for the browser engine's accessibility state; the stand-in renders nothing to make accessible. */
public class AccessibilityState {
    public static void a() {
    }
}
