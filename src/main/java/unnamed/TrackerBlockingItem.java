/*
 * A settings item whose only child is its TrackerBlocker. It adds one toggle row, and the callback
 * sets the row from the blocker's current value.
 */
package unnamed;

import com.browser.operb.R;

import java.util.Collections;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TrackerBlockingItem extends PagedDataBase.DirectDataSource {
    public final TrackerBlocker blocker;
    public final List<PagedDataBase> blockerList;

    public TrackerBlockingItem(TrackerBlocker blocker) {
        super(23);
        this.blocker = blocker;
        // A singleton list, so getChildren always returns exactly the blocker and cannot be
        // modified.
        this.blockerList = Collections.singletonList(blocker);
    }

    @Override
    public final List<PagedDataBase> getChildren() {
        return this.blockerList;
    }

    @Override
    public final TabBuilder buildState(TabBuilder builder, int position) {
        // The row is keyed by TaskExecutor2 paired with TrackerBlockingToggle, and its callback
        // passes the blocker's value to the row's updater.
        return builder.add(position, new NodeHandlerKey<>(TaskExecutor2.class, TrackerBlockingToggle.INSTANCE), R.string.settings_tracker_blocking_enable_button, R.drawable.ic_material_tracking_blockers_off, true, new TrackerBlockingCallback());
    }

    final class TrackerBlockingCallback extends LambdaBase implements Function1 {
        TrackerBlockingCallback() {
            super(1);
        }

        @Override
        public final Object invoke(Object updater) {
            ((TabBuilder.Item.Updater) updater).apply(TrackerBlockingItem.this.blocker.value);
            return Unit.INSTANCE;
        }
    }
}
