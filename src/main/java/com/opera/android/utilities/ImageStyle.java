package com.opera.android.utilities;

/**
 * How a loaded image is shown (ApplicationSupplier kind 0 asks for the profile picture in the
 * default style; no other style is named).
 */
public enum ImageStyle {
    DEFAULT
}
