package unnamed;

import java.util.regex.Pattern;

/** Values of the flag settings read as text. */
public final class FlagPatterns {
    /** A GServices bypass setting that is on ("1", "true", "yes" ...): flags skip the provider and keep their defaults. */
    public static final Pattern bypassPattern = Pattern.compile("^(1|true|t|on|yes|y)$", Pattern.CASE_INSENSITIVE);

    private FlagPatterns() {
    }
}
