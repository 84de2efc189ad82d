package unnamed;

import android.support.annotation.LoggingProperties;

public final class BooleanSetting extends FlagBase {

    public BooleanSetting(ColumnValueFactory context, String key, Boolean defaultValue) {
        super(context, key, defaultValue);
    }

    /** The flag's value. Its stored text lives in Play services' flags content, which is not read here, so this is the default. */
    public final Object get() {
        return defaultValue;
    }

    /** The flag's value, as get() gives it (the measurement flags read it so). */
    public final Object getValue() {
        return get();
    }

    /**
     * Text matching neither pattern yields null, not a default. Callers must treat null as
     * unparseable.
     */
    @Override
    public final Object parse(String value) {
        if (RegexPatterns.TRUE_PATTERN.matcher(value).matches()) {
            return Boolean.TRUE;
        }
        if (RegexPatterns.FALSE_PATTERN.matcher(value).matches()) {
            return Boolean.FALSE;
        }
        factory.getClass();
        LoggingProperties.DisableLogging();
        return null;
    }
}
