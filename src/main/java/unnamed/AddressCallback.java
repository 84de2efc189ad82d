package unnamed;

/**
 * Hears of changes to the saved autofill entries (addresses, cards), each by its guid. Each change
 * is also handed to onString, for listeners that take any change alike.
 */
public interface AddressCallback {
    default void onAdded(String guid) {
        onString(guid);
    }

    default void onUpdated(String guid) {
        onString(guid);
    }

    default void onRemoved(String guid) {
        onString(guid);
    }

    /** Any change, by the entry's guid. */
    default void onString(String guid) {
    }
}
