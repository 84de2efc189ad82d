package unnamed;

/**
 * Reads a flag's value by name from the current store (SettingsAdapter over the flag preferences),
 * the default standing in for a value the store lacks.
 */
public interface PropertyReader {
    String getString(String key, String defValue);

    Double getDouble(String key, double defValue);

    Boolean getBoolean(String key, boolean defValue);

    /** The default comes first here, unlike the other getters. */
    Long getLong(long defValue, String key);
}
