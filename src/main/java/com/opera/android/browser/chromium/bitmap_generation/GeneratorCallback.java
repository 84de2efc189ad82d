package com.opera.android.browser.chromium.bitmap_generation;

/** The callback of a bitmap generation request: the generator whose state the outcome sets. */
public final class GeneratorCallback {
    public final BitmapGenerator generator;

    public GeneratorCallback(BitmapGenerator generator) {
        this.generator = generator;
    }
}
