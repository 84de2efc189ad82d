package unnamed;

import com.opera.android.flow.MyFlowFragment;
import com.opera.api.Callback;

/**
 * Waits for the flow model's fetch on behalf of a screen, by kind. Kind 7: My Flow, resumed —
 * once the messages are in, the message it was asked to show (pendingId) is shown.
 */
public final class FlowChangeListener implements Callback<Boolean> {
    public final MyFlowFragment fragment;
    public final int kind;

    public FlowChangeListener(MyFlowFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onResult2(Boolean fetched) {
        switch (kind) {
            case 7: {
                Long id = fragment.pendingId;
                if (id != null) {
                    fragment.pendingId = null;
                    fragment.showItemById(id);
                }
                return;
            }
            default:
                throw new IllegalStateException("FlowChangeListener kind " + kind);
        }
    }
}
