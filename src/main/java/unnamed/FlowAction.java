package unnamed;

import com.opera.android.flow.FlowData;
import com.opera.android.flow.FlowModelImpl;
import com.opera.android.flow.MyFlowFragment;
import com.opera.android.touch.FlowMessenger;

/**
 * An action of a flow fragment's model, by kind. Kind 9 (MyFlowFragment's confirmed "clear"):
 * every stored flow message is deleted, listeners are told the count left (as after a delete),
 * and the model's list is emptied.
 */
public final class FlowAction implements Runnable {
    public final MyFlowFragment fragment;
    public final int kind;

    public FlowAction(MyFlowFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        FlowModelImpl model = fragment.flowModel;
        FlowMessenger messenger = model.host.getMessenger();
        if (messenger != null) {
            ChainedTask.ChainBuilder chainBuilder = messenger.scheduler.submitValue(() -> {
                RecordStore dao = messenger.getMessageDao();
                dao.clear();
                return dao.count();
            });
            chainBuilder.chainTo(messenger.scheduler.submitBackground(new DispatchAdapter(messenger, 5)));
            messenger.tasks.add(new ChainedTask<>(chainBuilder));
        }
        int count = model.items.size();
        if (count > 0) {
            model.items.clear();
            for (FlowData.FlowDataListener listener : model.listeners) {
                listener.onItemsRemoved(0, count);
            }
        }
    }
}
