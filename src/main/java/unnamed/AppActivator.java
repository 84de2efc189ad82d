package unnamed;

/** Activates the app with the social SDK (the singleton its activation task works for). */
public final class AppActivator {
    public static final AppActivator INSTANCE = new AppActivator();

    private AppActivator() {
    }
}
