package unnamed;

/** The crash shield (CrashShield) under the name some of its users know it by. */
public final class CrashGuard {
    private CrashGuard() {
    }

    public static boolean isDisabled(Object o) {
        return CrashShield.isDisabled(o);
    }

    public static boolean isCrashing(Object o) {
        return CrashShield.isCrashing(o);
    }

    public static void handleThrowable(Object o, Throwable t) {
        CrashShield.handleThrowable(o, t);
    }

    public static void recordError(Object o, Throwable t) {
        CrashShield.handleThrowable(o, t);
    }

    public static void report(Object o, Throwable t) {
        CrashShield.handleThrowable(o, t);
    }
}
