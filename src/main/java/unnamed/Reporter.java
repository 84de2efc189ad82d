package unnamed;

import com.opera.android.OperaApplication;

/**
 * The news usage reporter (ServiceFactory2 kind 4, handed out by PushSuppliers kind 4). It holds
 * the reporting state the news data source is told at every app start (AppStartupTracker): the
 * process-wide state and this reporter's own, each unset (null) until given.
 */
public final class Reporter {
    public static String globalState;
    public final OperaApplication app;
    public String state;

    public Reporter(OperaApplication app) {
        this.app = app;
    }

    /** Whether reporting is on: the process-wide state has been given. */
    public static boolean isEnabled() {
        return globalState != null;
    }

    public static String getGlobalState() {
        return globalState;
    }

    public String getState() {
        return state;
    }
}
