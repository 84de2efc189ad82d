package unnamed;

import java.util.regex.Pattern;

/** How a boolean setting may be written (BooleanSetting.parse); case is ignored. */
public final class RegexPatterns {
    public static final Pattern TRUE_PATTERN = Pattern.compile("true|t|yes|y|on|1", Pattern.CASE_INSENSITIVE);
    public static final Pattern FALSE_PATTERN = Pattern.compile("false|f|no|n|off|0", Pattern.CASE_INSENSITIVE);

    private RegexPatterns() {
    }
}
