package unnamed;

/** A value of the tag language: a string, number, boolean, list, map, or one of the specials. */
public interface SettingValue {
    SettingValue UNDEFINED = new Special("undefined");
    SettingValue NULL_VALUE = new Special("null");
    /** Stands for an entity that was not there. */
    SettingValue MISSING_ENTITY = new Special("undefined");
    SettingValue EMPTY_STRING = new StringValue("");

    /** The value as a string. */
    String stringValue();

    /** The value as a number, the way the language converts it: true 1, false/null/"" 0, undefined and non-numeric strings NaN. */
    default double asNumber() {
        String text = stringValue();
        if (this == UNDEFINED || this == MISSING_ENTITY || text == null) {
            return Double.NaN;
        }
        if (this == NULL_VALUE) {
            return 0.0;
        }
        if (this instanceof BooleanValue) {
            return "true".equals(text) ? 1.0 : 0.0;
        }
        text = text.trim();
        if (text.isEmpty()) {
            return 0.0;
        }
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    /** undefined and null. */
    final class Special implements SettingValue {
        private final String text;

        Special(String text) {
            this.text = text;
        }

        @Override
        public String stringValue() {
            return text;
        }

        @Override
        public String toString() {
            return text;
        }
    }
}
