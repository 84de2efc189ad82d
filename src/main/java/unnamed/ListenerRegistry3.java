package unnamed;

import java.util.HashMap;
import java.util.LinkedHashSet;

public abstract class ListenerRegistry3 {
    public final HashMap handlers = new HashMap<>();
    public final LinkedHashSet observers = new LinkedHashSet<>();

    /**
     * Empty by default; handlers and observers are not cleared here.
     */
    public void reset() {
    }
}
