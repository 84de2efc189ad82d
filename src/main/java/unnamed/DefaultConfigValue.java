package unnamed;

/** The default configuration values: nothing is overridden. */
public final class DefaultConfigValue implements ConfigValue {
}
