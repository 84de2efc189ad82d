package unnamed;

/**
 * Saved state handed back to a BarcodeWriterBase through restoreState: the values it kept,
 * by key, as they were when the snapshot was taken.
 */
public final class StateSnapshot {
    public final java.util.Map<String, Object> values;

    public StateSnapshot(java.util.Map<String, Object> values) {
        this.values = java.util.Collections.unmodifiableMap(new java.util.HashMap<>(values));
    }

    public final Object get(String key) {
        return values.get(key);
    }
}
