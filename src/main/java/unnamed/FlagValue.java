/*
 * A named flag carrying a default value and a type code; resolve fetches the live value through
 * the PropertyReader held in ReferenceHolder.pendingKey, using the stored value as the fallback.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class FlagValue {
    public final String name;
    public final Object value;
    public final int type;

    public FlagValue(String name, Object value, int type) {
        this.name = name;
        this.value = value;
        this.type = type;
    }

    /** A flag with no name and no type, holding the given value (TraceSection's tracing switch). */
    public FlagValue(Object value) {
        this(null, value, 0);
    }

    /**
     * Code 4 reaches the string branch of resolve.
     */
    public static FlagValue ofString(String name, String value) {
        return new FlagValue(name, value, 4);
    }

    public static FlagValue ofBoolean(String name, boolean value) {
        return new FlagValue(name, value, 1);
    }

    public final Object resolve() {
        PropertyReader reader = (PropertyReader) ReferenceHolder.pendingKey.get();
        Object defaultValue = this.value;
        // With no reader, the listener in ReferenceHolder.pendingValue, if set, gets onUnavailable
        // and the stored default is returned.
        if (reader == null) {
            AtomicReference pendingValue = ReferenceHolder.pendingValue;
            if ((FlagListener) pendingValue.get() != null) {
                ((FlagListener) pendingValue.get()).onUnavailable();
            }
            return defaultValue;
        }
        // type codes: 1 boolean, 2 long, 3 double, anything else string
        int index = type - 1;
        String flagName = this.name;
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    return reader.getString(flagName, (String) defaultValue);
                }
                return reader.getDouble(flagName, (Double) defaultValue);
            }
            // getLong takes the default before the name, unlike the other getters.
            return reader.getLong((Long) defaultValue, flagName);
        }
        return reader.getBoolean(flagName, (Boolean) defaultValue);
    }
}
