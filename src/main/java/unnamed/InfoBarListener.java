package unnamed;

import com.opera.android.infobar.Infobar;

/**
 * Show and close callbacks; a close reports the queue entry, not the bar.
 */
public interface InfoBarListener {
    void onInfoBarShown(Infobar bar);

    void onInfoBarClosed(InfoBarQueue.Entry entry);

    /** Registers a callback told when an infobar shows or is dismissed. */
    void addCallback(Callback2 callback);

    public interface Callback2 {
        void onShown(Infobar infoBar);

        void onDismissed();
    }
}
