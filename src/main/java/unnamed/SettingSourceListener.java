package unnamed;

/**
 * Listener a KeyedSettingSource is given; no call on it is made by the sources.
 */
public interface SettingSourceListener {
}
