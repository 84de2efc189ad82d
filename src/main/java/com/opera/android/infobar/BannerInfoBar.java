package com.opera.android.infobar;

import android.graphics.Bitmap;

/**
 * The app banner's infobar (AppBannerManager): an app icon, a message, an install (primary) and a
 * no/never (secondary) button. The pressed button goes to its listener with the bar.
 */
public final class BannerInfoBar extends Infobar {
    /** Told which button of the banner was pressed. */
    public interface Listener {
        void onAction(BannerInfoBar infoBar, InfoBarActions.Action action);
    }

    public BannerInfoBar(Bitmap icon, CharSequence message, String primaryButtonText, String secondaryButtonText,
            Listener listener) {
        super(icon, message, primaryButtonText, secondaryButtonText,
                (bar, action) -> listener.onAction((BannerInfoBar) bar, action));
    }
}
