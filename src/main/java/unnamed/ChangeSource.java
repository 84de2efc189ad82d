package unnamed;

/** A source of changes: each change is handed to its listeners. */
public interface ChangeSource {

    /** Takes one change. */
    interface Listener {
        void accept(Object change);
    }
}
