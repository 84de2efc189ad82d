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
