package unnamed;

import com.opera.android.favorites.SuggestedFavoritesController;
import com.opera.android.touch.TouchDevices;
import com.opera.api.Callback;

import java.util.List;

/**
 * A refresh callback. Kind 4: a suggested favorite's site was updated (SuggestedFavoritesController
 * hands it to the site's listeners): the controller reloads its favorites from the current sites.
 * The TouchDevices form receives the refreshed device list: the refresh call is over, the list
 * replaces the cached one (setDevices tells the listeners), and when asked the queued device work
 * goes on.
 */
public final class RefreshCallback implements Callback {
    public final Object target;
    public final int kind;
    public final boolean resume;

    public RefreshCallback(SuggestedFavoritesController controller, int kind) {
        this.target = controller;
        this.kind = kind;
        this.resume = false;
    }

    public RefreshCallback(TouchDevices devices, boolean resume) {
        this.target = devices;
        this.kind = -1;
        this.resume = resume;
    }

    @Override
    public final void onResult2(Object obj) {
        if (this.target instanceof TouchDevices) {
            TouchDevices devices = (TouchDevices) this.target;
            devices.retryCall = null;
            devices.setDevices((List) obj);
            if (this.resume) {
                devices.resumePending();
            }
            return;
        }
        switch (this.kind) {
            case 4:
                ((SuggestedFavoritesController) this.target).reloadFavorites();
                return;
            default:
                return;
        }
    }
}
