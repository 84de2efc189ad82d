package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

/**
 * Static, so the name set is built once and shared across parses.
 */
public final class FieldNames {
    // Keys selected while parsing this element.
    public static final JsonReader.Options fieldNames = JsonReader.Options.of("nm", "p", "s", "r", "hd");
}
