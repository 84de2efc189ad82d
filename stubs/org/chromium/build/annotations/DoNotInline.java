package org.chromium.build.annotations;

/** Stands in for the browser engine's build marker that keeps a class or method from being inlined. */
public @interface DoNotInline {
}
