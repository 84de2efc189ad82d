package unnamed;

import kotlin.Unit;

/**
 * Runs when the carousel fetch made for a refresh state has been handled: the controller is no
 * longer refreshing, and a refresh asked for meanwhile (its pending update) is asked for again.
 */
public final class RefreshCompletion implements Producer<Unit> {
    public final SessionRecord.State state;
    public final CarouselRefreshController controller;

    public RefreshCompletion(SessionRecord.State state, CarouselRefreshController controller) {
        this.state = state;
        this.controller = controller;
    }

    @Override
    public final Unit invoke() {
        CarouselRefreshController controller = this.controller;
        controller.refreshing = false;
        SessionRecord.State pending = controller.pendingUpdate;
        if (pending != null) {
            controller.requestRefresh(pending);
        }
        return Unit.INSTANCE;
    }
}
