package unnamed;

/**
 * Static configuration that BaseOperaActivity reads while its class is loaded, so that it is set
 * up before any activity starts.
 */
public final class StaticConfig {
    public static int value;

    private StaticConfig() {
    }
}
