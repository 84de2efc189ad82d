package com.opera.android.browser.chromium.bitmap_generation;

/**
 * The browser engine's long-screenshot service of one tab: it holds the tab's captured paint
 * preview, which a PaintPreviewPlayer hands to its compositor. The engine side is native; the app
 * only passes the service on.
 */
public final class LongScreenshotsTabService {
}
