package unnamed;

/** Whether the app's events are tracked (MiscCallbacks id 0 switches it on). */
public final class AppEventsTracker {
    private AppEventsTracker() {
    }

    public static final AppEventsTracker INSTANCE = new AppEventsTracker();

    public static volatile boolean enabled;
}
