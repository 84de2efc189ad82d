package com.opera.android.media;

import org.chromium.content.browser.MediaSessionImpl;

/**
 * What the media notification controller works through for one page's notification
 * (DispatchAdapter.get over a MediaNotification): that page's media session.
 */
public final class OperaMediaNotificationControllerDelegate {
    public final MediaSessionImpl mediaSession;

    public OperaMediaNotificationControllerDelegate(MediaSessionImpl mediaSession) {
        this.mediaSession = mediaSession;
    }
}
