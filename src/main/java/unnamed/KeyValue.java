package unnamed;

/** A value with a tag; MultiMapper's default kind maps it to its tag. */
public final class KeyValue {
    public Object tag;
}
