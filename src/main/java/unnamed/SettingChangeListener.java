package unnamed;

/** A settings listener by the name some callers use. */
public interface SettingChangeListener extends SettingsListener {
}
