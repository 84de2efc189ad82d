package org.chromium.ui.resources;

/** Stand-in for the browser engine (Chromium): placeholder. */
public class a {
    public static class a_2 {
    }
}
