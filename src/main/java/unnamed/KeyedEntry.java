package unnamed;

/** An entry matched by the id of its key (AddressListObserver.test kind 21). */
public class KeyedEntry {
    /** The key an entry is matched by. */
    public static final class Key {
        public final long id;

        public Key(long id) {
            this.id = id;
        }
    }

    public final Key key;

    public KeyedEntry(Key key) {
        this.key = key;
    }
}
