package unnamed;

/** The configuration state CurrentConfigHolder.current holds once something stores one. */
public final class ConfigState {
    public ConfigState() {
    }
}
