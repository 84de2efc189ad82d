/*
 * Tracks one request against a LiveData. Its observer is a kind-5 CallbackDispatcher4 bound to
 * this object, and that observer reads the flags below to choose between delivering the current
 * value and building an event. requestEvent reduces the state into an event keyed by this id when
 * both keys and state are present; otherwise it marks a dispatch as pending for the next change.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import java.util.Set;

public final class LiveDataRequest<State> {
    public final Callbacks<State> callbacks;
    public final CallbackDispatcher4 observer = new CallbackDispatcher4(this, 5);
    /**
     * True until the first change has been handled.
     */
    public boolean initial = true;
    public boolean awaitingValue;
    public boolean pendingDispatch;
    public final int id;
    public final LiveData<State> liveData;
    public final boolean sticky;

    public LiveDataRequest(int id, LiveData<State> liveData, boolean sticky, Callbacks<State> callbacks) {
        this.id = id;
        this.liveData = liveData;
        this.sticky = sticky;
        this.callbacks = callbacks;
    }

    public final FilteredIntSet requestEvent(Set<Integer> keys, State state) {
        FilteredIntSet event;
        if (keys != null && state != null) {
            pendingDispatch = false;
            event = callbacks.getSource().reduce(new FilteredIntSet.Builder(id, keys), state);
        } else {
            pendingDispatch = true;
            event = null;
        }
        return event;
    }

    public interface Callbacks<State> {
        void deliver(State state);

        Set<Integer> getKeys();

        Reducer<State> getSource();
    }
}
