package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** The app events of one session that are waiting to be sent. */
public final class EventValue {
    public final List<Serializable> events = new ArrayList<>();

    public synchronized void add(Serializable event) {
        events.add(event);
    }

    /** The waiting events, handed over: the session keeps none of them. */
    public synchronized List<Serializable> getValue() {
        List<Serializable> value = new ArrayList<>(events);
        events.clear();
        return value;
    }
}
