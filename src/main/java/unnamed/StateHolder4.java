package unnamed;

/**
 * A holder of one state the holder's owner keeps current (SettingsSyncManager's trial state): the
 * misfit of StateHolder (a SettingsRepository holder) where a generic state source is read.
 */
public interface StateHolder4<T> {
    T getState();
}
