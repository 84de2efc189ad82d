package unnamed;

/** Hears of changes to the saved autofill entries (addresses, cards), each by its guid. */
public interface AddressCallback {
    default void onAdded(String guid) {
    }

    default void onUpdated(String guid) {
    }

    default void onRemoved(String guid) {
    }
}
