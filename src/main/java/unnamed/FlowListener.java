package unnamed;

import java.util.List;

/** Hears the flow messenger's changes to its message list: messages put in at an index, or a run taken out. */
public interface FlowListener {
    void onNewMessages(int index, List<FlowMessage> messages);

    void onStatusChanged(int index, int count);
}
