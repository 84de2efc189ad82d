/*
 * A flag whose stored text is used unchanged: parse returns the string as is, so the conversion
 * cannot fail.
 */
package unnamed;

public final class StringPreference extends FlagBase {
    public StringPreference(ColumnValueFactory columnValueFactory, String key, String defaultValue) {
        super(columnValueFactory, key, defaultValue);
    }

    @Override
    public final Object parse(String value) {
        return value;
    }
}
