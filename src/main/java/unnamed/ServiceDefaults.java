package unnamed;

/** The defaults that ServiceRegistry hands out; Defaults.INSTANCE is the app's own set. */
public interface ServiceDefaults {

    enum Defaults implements ServiceDefaults {
        INSTANCE
    }
}
