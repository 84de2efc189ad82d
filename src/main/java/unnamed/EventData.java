package unnamed;

/** The live-score popular events answer's data: the events and the labels naming them. */
public final class EventData {
    private EventData() {
    }

    /** A label: the id of the event it names, and the name shown for it. */
    public static final class Label {
        public final long id;
        public final String name;

        public Label(long id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    /** One event's data, matched to its label by id. */
    public static final class VersionedItemData {
        public final long id;

        public VersionedItemData(long id) {
            this.id = id;
        }
    }
}
