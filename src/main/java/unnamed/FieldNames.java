package unnamed;

/**
 * Static, so the name set is built once and shared across parses.
 */
public final class FieldNames {
    // Keys selected while parsing this element.
    public static final JsonTokenReader.Names fieldNames = JsonTokenReader.Names.of("nm", "p", "s", "r", "hd");
}
