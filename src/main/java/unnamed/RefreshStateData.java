package unnamed;

import androidx.lifecycle.MutableLiveData;

/**
 * The carousel's current session record (query, config and state) as observable data: the
 * refresh controller reads and replaces it, the view model observes it.
 */
public final class RefreshStateData extends MutableLiveData<SessionRecord> implements StateSource<SessionRecord> {
    public final CarouselRefreshController controller;

    public RefreshStateData(CarouselRefreshController controller, SessionRecord initial) {
        super(initial);
        this.controller = controller;
    }
}
