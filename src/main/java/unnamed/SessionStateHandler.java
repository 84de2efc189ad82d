/*
 * Handles an EventStore.EventRecord for a CarouselRefreshController. A Loaded event replaces the
 * controller's session with its query and items in the Initial state. Every event then decides
 * whether to request a refresh now or mark one pending. Returns Unit as a Kotlin one-argument
 * function.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SessionStateHandler extends Lambda implements Function1 {
    public final CarouselRefreshController controller;
    public final CacheKey4 expected;

    public SessionStateHandler(CarouselRefreshController controller, CacheKey4 expected) {
        super(1);
        this.controller = controller;
        this.expected = expected;
    }

    @Override
    public final Object invoke(Object object) {
        EventStore.EventRecord event = (EventStore.EventRecord) object;
        SessionRecord.State initial = SessionRecord.State.Initial;
        if (event instanceof EventStore.EventRecord.Loaded) {
            this.controller.updateState(new SessionRecord(event.getQuery(), ((EventStore.EventRecord.Loaded) event).items, initial));
        }
        // With a config set, a refresh is always marked pending and ConfigChange is requested only
        // if liveData no longer equals expected. Without config, a due refresh is requested as
        // Initial; otherwise it is only marked pending.
        if (this.controller.stateHolder.getValue().config != null) {
            this.controller.pendingRefresh = true;
            if (!Intrinsics.areEqual(this.expected, this.controller.liveData.getValue())) {
                this.controller.requestRefresh(SessionRecord.State.ConfigChange);
            }
        } else if (CarouselRefreshController.isRefreshDue(this.controller)) {
            this.controller.requestRefresh(initial);
        } else {
            this.controller.pendingRefresh = true;
        }
        return Unit.INSTANCE;
    }
}
