package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A section of a list shown from items that are replaced whole. */
public final class ListSection {

    /** The section's items as bound: the list is replaced whole, then each observer runs. */
    public static final class Binder {
        public List items = Collections.emptyList();
        public final List<Runnable> observers = new ArrayList<>();

        public final void notifyChanged() {
            for (Runnable observer : new ArrayList<>(observers)) {
                observer.run();
            }
        }
    }
}
