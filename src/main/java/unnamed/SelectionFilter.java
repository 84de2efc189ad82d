package unnamed;

/** Matches only the current selection of its state; a null selection matches nothing. */
public final class SelectionFilter {
    /** The selection now. */
    public static final class State {
        public SelectionKey selection;
    }

    public final State state;

    public SelectionFilter(State state) {
        this.state = state;
    }
}
