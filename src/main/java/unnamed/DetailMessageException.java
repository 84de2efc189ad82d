package unnamed;

public class DetailMessageException extends Exception {
    @Deprecated
    public DetailMessageException() {
    }

    /**
     * Rejects an empty message; the check follows super() because Java requires that first.
     */
    public DetailMessageException(String str) {
        super(str);
        Checks.requireNotEmpty("Detail message must not be empty", str);
    }
}
