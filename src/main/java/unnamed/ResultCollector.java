package unnamed;

import com.opera.api.Callback;

import java.util.ArrayList;

/**
 * Gathers the answers of several lookups into one list, each in the slot it took: newSlot() hands
 * out a slot's callback. Once closed (no more slots) and every slot has answered, the list goes to
 * the callback.
 */
public final class ResultCollector<T> {
    public final Callback<ArrayList<T>> callback;
    public final ArrayList<T> results = new ArrayList<>();
    /** Slots still to answer. */
    public int pending;
    /** Set once every slot is handed out. */
    public boolean closed;

    public ResultCollector(Callback<ArrayList<T>> callback) {
        this.callback = callback;
    }

    public final ListSlotCallback newSlot() {
        results.add(null);
        pending++;
        return new ListSlotCallback(this, results.size() - 1);
    }
}
