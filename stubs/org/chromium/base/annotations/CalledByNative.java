package org.chromium.base.annotations;

/** Stands in for the browser engine's marker of methods that its native side calls. */
public @interface CalledByNative {
}
