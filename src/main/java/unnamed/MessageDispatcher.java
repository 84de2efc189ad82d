package unnamed;

import android.os.Message;

/** Takes a message to hand on to its receiver (DispatchRunnable5 kind 10 sends message 4). */
public interface MessageDispatcher {
    void dispatch(Message message);
}
