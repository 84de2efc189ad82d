package unnamed;

import androidx.lifecycle.Observer;

import com.opera.android._ads.AdsFacade;

/**
 * Watches a status the ads depend on; kind says which owner it serves. Kind 0 is AdsFacade's
 * watcher of the user status and the ads status (both decide canShowAds): every change makes the
 * facade publish the ads state again (updateAdsState).
 */
public final class StatusWatcher implements Observer<Object> {
    public final Object target;
    public final int kind;

    public StatusWatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object status) {
        switch (kind) {
            case 0:
                ((AdsFacade) target).updateAdsState();
                return;
            default:
                return;
        }
    }
}
