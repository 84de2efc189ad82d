/*
 * Flag whose stored string is parsed as a long. A value that does not parse yields null, after a
 * sized error message is built and LoggingProperties.DisableLogging is called.
 */
package unnamed;

import android.support.annotation.LoggingProperties;

public final class LongFlag extends FlagBase {
    public LongFlag(ColumnValueFactory factory, String str, Long l) {
        super(factory, str, l);
    }

    @Override
    public final Object parse(String obj) {
        try {
            return Long.parseLong(obj);
        } catch (NumberFormatException unused) {
            String b = key;
            int length = String.valueOf(b).length();
            String value = obj;
            TextBuilder.appendParts(new StringBuilder(value.length() + (length + 25)), "Invalid long value for ", b, ": ", value);
            LoggingProperties.DisableLogging();
            return null;
        }
    }
}
