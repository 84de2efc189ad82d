package org.chromium.ui.base;

/** Stands in for the browser engine's resource bundle; it keeps the locales it is given. */
public class ResourceBundle {
    public static String[] a;
}
