package unnamed;

/** A provider of a settings dependency: the language repository or the VPN widget's state (ComponentFactory reads it only when it builds something). */
public interface SettingsProvider2 extends Provider4 {
}
