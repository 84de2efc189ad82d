package org.chromium.content.browser;

/** Stands in for the browser engine's media session of a page; the stand-in's pages play no media. */
public class MediaSessionImpl {
    /** The native media session's handle. */
    public long mNativeMediaSessionAndroid;
    /** The session's observers. */
    public final org.chromium.base.b<Object> mObservers = new org.chromium.base.b<>();
}
