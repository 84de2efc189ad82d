package com.opera.android.shakewin;

/** The feature flags ComponentFactory hands to the start page theme store it builds. */
public interface IFlags {
}
