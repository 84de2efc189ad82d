package unnamed;

/** Told when a flag is read while no flag reader is set (FlagValue.resolve then uses the default). */
public interface FlagListener {
    void onUnavailable();
}
