package org.chromium.content_public.browser;

import java.util.List;

/** Stands in for the browser engine's receiver of downloaded images: the status, the bitmaps and their sizes. */
public interface ImageDownloadCallback {
    void a(int httpStatusCode, List bitmaps, List sizes);
}
