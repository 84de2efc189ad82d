package unnamed;

/** Turns a collected list of entries into the value shown for them. */
public interface EntryCollector {
    Object apply(Object value);
}
