/*
 * Gets a color for a URL from a native lookup table and supplies that table's bytes from an app
 * asset. lookupColor queries native code and, when the result is marked found and the parsed label
 * prefixes the URL's suffix, drops the label and the character after it from the suffix, queries
 * again, and returns the second color. getDataTable is called from native code and returns an
 * empty array when the asset can't be read.
 */
package com.opera.android.siteicons;

import J.N;

import java.io.IOException;

import org.chromium.base.annotations.CalledByNative;

import unnamed.IoUtils;
import unnamed.AppServices;
import unnamed.UrlParser;
import unnamed.StringUtils;

public class URLColorTable {

    public static class NativeColorResult {
        public final int color;
        public final boolean found;

        @CalledByNative
        public NativeColorResult(int color, boolean found) {
            this.color = color;
            this.found = found;
        }
    }

    public static int lookupColor(String url) {
        NativeColorResult result = (NativeColorResult) N.MKfNycY4(url);
        if (result.found) {
            final UrlParser parse = UrlParser.parse(url);
            final String suffix = StringUtils.suffix(url);
            final String label = parse.label;
            // An empty label is skipped because startsWith with an empty prefix always matches.
            if (!label.isEmpty()) {
                if (suffix.startsWith(label)) {
                    // The original suffix is cut off the end of the URL and replaced with its
                    // tail; for example, the suffix "ab.cd" with the label "ab" becomes "cd".
                    url = url.substring(0, url.length() - suffix.length()) + suffix.substring(label.length() + 1);
                    result = (NativeColorResult) N.MKfNycY4(url);
                }
            }
        }
        return result.color;
    }

    @CalledByNative
    public static byte[] getDataTable() {
        try {
            return IoUtils.readBytes(AppServices.appContext.getAssets().open("lut_pruned.bin"));
        } catch (IOException ignored) {
        }
        // Any IOException falls through to a zero-length array, so native code gets an empty table
        // instead of an exception.
        return new byte[0];
    }
}
