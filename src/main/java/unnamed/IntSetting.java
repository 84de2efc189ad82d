package unnamed;

import android.support.annotation.LoggingProperties;

/**
 * Flag holding a long value.
 */
public final class IntSetting extends FlagBase {
    public IntSetting(ColumnValueFactory experiment, String key, Long defaultValue) {
        super(experiment, key, defaultValue);
    }

    @Override
    public final Object parse(String value) {
        Long result;
        try {
            // Malformed or null input gives null instead of throwing.
            result = Long.parseLong(value);
        } catch (NumberFormatException e) {
            String message = "Invalid long value for " + key + ": " + value;
            LoggingProperties.DisableLogging();
            result = null;
        }
        return result;
    }
}
