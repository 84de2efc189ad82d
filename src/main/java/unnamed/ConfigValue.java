package unnamed;

/** A set of configuration values SingletonProvider hands out (one shared instance). */
public interface ConfigValue {
}
