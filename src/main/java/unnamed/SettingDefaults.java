package unnamed;

/**
 * Base of the classes that hold a setting's default value as a constant (Defaults3).
 */
public abstract class SettingDefaults {
}
