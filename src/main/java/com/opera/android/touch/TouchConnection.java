package com.opera.android.touch;

import java.util.HashSet;
import java.util.Set;

import unnamed.TouchMessage;

/**
 * A connection to a paired device: messages received on it go to its listeners (a listener
 * removed while messages are being handed out gets no more of them).
 */
public final class TouchConnection {
    /** Hears the connection's messages with their sequence number. */
    public interface MessageListener {
        void onMessage(int seq, TouchMessage message);
    }

    public final Set<MessageListener> listeners = new HashSet<>();
    public final Set<MessageListener> removedListeners = new HashSet<>();

    public void addListener(MessageListener listener) {
        removedListeners.remove(listener);
        listeners.add(listener);
    }

    public void removeListener(MessageListener listener) {
        listeners.remove(listener);
        removedListeners.add(listener);
    }
}
