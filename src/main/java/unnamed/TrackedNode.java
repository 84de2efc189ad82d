package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A node NodeTracker queues together with its direct children (ChangeDispatcher kind 9). */
public final class TrackedNode {
    public final Children children = new Children();

    public static final class Children {
        public final List<TrackedNode> items = new ArrayList<>();
    }
}
