package unnamed;

/** Whether the crash shield is on: set once the SDK has turned the feature on and sent old reports. */
public final class CrashShieldHandler {
    public static volatile boolean enabled;

    private CrashShieldHandler() {
    }
}
