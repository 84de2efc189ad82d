package unnamed;

/**
 * A report kept in the SDK's report directory until a batch upload succeeds; key is its file
 * name there (BatchResultCallback discards it by this name).
 */
public final class PendingItem {
    public final String key;

    public PendingItem(String key) {
        this.key = key;
    }
}
