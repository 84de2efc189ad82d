/*
 * Starts a native URL request as soon as the object is built and keeps the returned native handle
 * until native reports completion through onRequestDone. While the request runs, native asks the
 * supplied MimeTypeFilter through callMimeTypeFilter.
 */
package com.opera.android.browser;

import J.N;

import org.chromium.base.annotations.CalledByNative;

public class SimpleUrlLoader {
    public interface MimeTypeFilter {
        boolean accepts(String mimeType);
    }

    public long nativeLoader;

    @CalledByNative
    public final void onRequestDone() {
        // Zero means the request has finished and the native loader no longer belongs to this
        // object.
        nativeLoader = 0L;
    }

    @CalledByNative
    public static boolean callMimeTypeFilter(MimeTypeFilter mimeTypeFilter, String mimeType) {
        return mimeTypeFilter.accepts(mimeType);
    }

    public SimpleUrlLoader(String url,
            String method,
            String headers,
            String postData,
            MimeTypeFilter mimeTypeFilter) {
        nativeLoader = N.MBF_TLVI(url, method, headers, postData, mimeTypeFilter, this);
    }
}
