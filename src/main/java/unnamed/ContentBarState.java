package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The main menu content's state. Its observers are the parts of the menu that follow it (the sync
 * row's binder and the content controller register themselves, BaseContentViewCallback).
 */
public final class ContentBarState {
    private ContentBarState() {
    }

    /** The parts of the menu registered to follow the content's state. */
    public static final class Observers {
        public final List<Object> observers = new ArrayList<>();

        /** Registers an observer once; a second add of the same one changes nothing. */
        public final void add(Object observer) {
            if (!observers.contains(observer)) {
                observers.add(observer);
            }
        }
    }
}
