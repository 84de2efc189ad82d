package unnamed;

import com.opera.android.infobar.InfoBar;

/**
 * Show and close callbacks; a close reports the queue entry, not the bar.
 */
public interface InfoBarListener {
    void onInfoBarShown(InfoBar bar);

    void onInfoBarClosed(InfoBarQueue.Entry entry);

    public interface Callback2 {
        void onShown(InfoBar infoBar);

        void onDismissed();
    }
}
