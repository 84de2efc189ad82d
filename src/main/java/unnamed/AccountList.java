package unnamed;

/** An account's list of items (DispatchCallback7 looks one item up by its id). */
public final class AccountList {
    private AccountList() {
    }

    /** One item, by its id. */
    public static class Item {
        public final String id;

        public Item(String id) {
            this.id = id;
        }
    }
}
