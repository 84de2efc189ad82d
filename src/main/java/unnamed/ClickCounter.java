package unnamed;

/** Counts clicks; ClickHandler kind 3 reads the count before it runs the producer. */
public final class ClickCounter {
    private ClickCounter() {
    }

    /** Holds the click count. */
    public static final class Holder {
        public static int count;

        private Holder() {
        }
    }
}
