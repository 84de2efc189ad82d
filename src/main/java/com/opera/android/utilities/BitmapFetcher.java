package com.opera.android.utilities;

/**
 * The owner of a bitmap fetch whose answer SwitchCallback3's default kind hands on unchanged (null
 * when the fetch failed) to the fetch's callback.
 */
public final class BitmapFetcher {
}
