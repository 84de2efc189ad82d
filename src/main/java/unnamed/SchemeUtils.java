package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/** The URL schemes an external app may be looked up for. */
public final class SchemeUtils {
    public static final ArrayList<String> schemes = new ArrayList<>(Arrays.asList("http", "https"));

    private SchemeUtils() {
    }

    public static boolean isSupported(String scheme) {
        return scheme != null && schemes.contains(scheme.toLowerCase(Locale.US));
    }
}
