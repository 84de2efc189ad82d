package unnamed;

/** A measurement flag's current value, handed out by SingletonProvider (one shared instance). */
public interface ConfigValue {
    boolean getValue();
}
