package com.opera.android.browser.chromium.bitmap_generation;
public class BitmapGenerator { }
