/*
 * Reports the browser's primary theme colour to native code as a "#rrggbb" string, taken from the
 * activity that owns the given web contents.
 */
package com.opera.android.browser;

import com.opera.android.BrowserActivity2;

import java.util.Locale;

import org.chromium.base.annotations.CalledByNative;
import org.chromium.content_public.browser.WebContents;

import unnamed.MessageDecoders;
import unnamed.ThemeColors;

public class ColorNativeHelper {

    @CalledByNative
    public static String getColor(WebContents contents) {
        BrowserActivity2 browser = BrowserActivity2.fromWebContents(contents);
        // Contents that no browser activity hosts get null instead of a colour.
        if (browser == null) return null;

        // For 0xff0000ff the mask leaves 0x0000ff, and the zero-padded lowercase format yields
        // "0000ff", which is then prefixed with "#".
        int color = ThemeColors.getPrimaryColor(browser);
        // The alpha channel is dropped.
        return MessageDecoders.withPrefix("#", String.format(Locale.US, "%06x", color & 0xffffff));
    }
}
