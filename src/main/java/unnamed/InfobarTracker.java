/*
 * Tracks one infobar and forgets it once it is shown. The constructor registers a callback with
 * the listener; when an infobar equal to currentInfobar is shown, currentInfobar is reset to null,
 * while dismissals are ignored.
 */
package unnamed;

import com.opera.android.infobar.Infobar;

public final class InfobarTracker {
    public final InfoBarListener infobarManager;
    public Infobar currentInfobar;

    public InfobarTracker(InfoBarListener infobarManager) {
        super();
        InfoBarListener.Callback2 callback = new InfoBarListener.Callback2() {
            @Override
            public final void onShown(Infobar infobar) {
                InfobarTracker infobarTracker = InfobarTracker.this;
                // The null check keeps equals from being called on null.
                if (infobarTracker.currentInfobar != null
                        && infobarTracker.currentInfobar.equals(infobar)) {
                    infobarTracker.currentInfobar = null;
                }
            }

            @Override
            public final void onDismissed() {
            }
        };

        this.infobarManager = infobarManager;
        infobarManager.addCallback(callback);
    }
}
