package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** App events kept on disk until they are sent, grouped by the key they were logged under. */
public final class EventBatch implements Serializable {
    private static final long serialVersionUID = 1L;

    public final HashMap<EventKey, List<Serializable>> events = new HashMap<>();

    public void add(EventKey key, List<Serializable> list) {
        List<Serializable> stored = events.get(key);
        if (stored == null) {
            events.put(key, new ArrayList<>(list));
        } else {
            stored.addAll(list);
        }
    }
}
