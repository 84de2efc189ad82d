package unnamed;

import com.opera.android.flow.FlowModelImpl;
import com.opera.api.Callback;

/**
 * The flow model's callback, by kind. Kind 10: the end of the model's message fetch (true when it
 * ran, false when the sync state could not fetch) is handed to the changes waiting for it
 * (FlowModelImpl.pendingChanges, e.g. a MyFlowFragment's FlowChangeListener), once each.
 */
public final class FlowModelCallback implements Callback<Boolean> {
    public final FlowModelImpl model;
    public final int kind;

    public FlowModelCallback(FlowModelImpl model, int kind) {
        this.model = model;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onResult2(Boolean fetched) {
        switch (kind) {
            case 10: {
                Object[] waiting = model.pendingChanges.toArray();
                model.pendingChanges.clear();
                for (Object change : waiting) {
                    ((Callback<Boolean>) change).onResult(fetched);
                }
                return;
            }
            default:
                throw new IllegalStateException("FlowModelCallback kind " + kind);
        }
    }
}
