package com.opera.android.redirect_store;

/** One row of the redirects table: an original URL and the final URL it redirects to. */
public final class Redirect {
    public final String originalUrl;
    public final String finalUrl;

    public Redirect(String originalUrl, String finalUrl) {
        this.originalUrl = originalUrl;
        this.finalUrl = finalUrl;
    }
}
