package unnamed;

/**
 * Orders two values: negative, zero or positive.
 */
public interface ValueComparator {
    int compare(Object first, Object second);
}
