package unnamed;

import java.util.List;

/** A flow listener that applies the messenger's changes to a list of its own. */
public abstract class FlowChangeObserver implements FlowListener {
    public abstract void addRange(int atIndex, List<FlowMessage> items);

    public abstract void removeRange(int from, int length);

    public abstract void setItem(int index, FlowMessage message);

    @Override
    public final void onNewMessages(int index, List<FlowMessage> messages) {
        addRange(index, messages);
    }

    @Override
    public final void onStatusChanged(int index, int count) {
        removeRange(index, count);
    }
}
