package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the current reload reasons and a state; its listeners are told when they change
 * (TabStripUpdater), and its observer is handed the state with the reasons.
 */
public final class ReloadTracker {
    private final List<ReloadReason2> reasons = new ArrayList<>();
    private int state;

    public List<ReloadReason2> getReasons() {
        return reasons;
    }

    public int getState() {
        return state;
    }

    public interface Listener {
        void onChanged(boolean changed);
    }

    public interface Observer {
        void onReasonsChanged(int state, List<ReloadReason2> reasons);
    }
}
