/*
 * Prebuilt Lottie JSON name tables. PATH_KEY matches the key "a", and NAMES matches "fc", "sc",
 * "sw" and "t" as indices 0 to 3.
 */
package unnamed;

public final class JsonKeys2 {
    public static final com.airbnb.lottie.parser.moshi.JsonReader.Options PATH_KEY;
    public static final com.airbnb.lottie.parser.moshi.JsonReader.Options NAMES;

    static {
        com.airbnb.lottie.parser.moshi.JsonReader.Options pathKey = com.airbnb.lottie.parser.moshi.JsonReader.Options.of("a");
        PATH_KEY = pathKey;
        NAMES = com.airbnb.lottie.parser.moshi.JsonReader.Options.of("fc", "sc", "sw", "t");
    }
}
