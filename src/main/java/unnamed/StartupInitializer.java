package unnamed;

import com.opera.android.OperaApplication;

/** Early application start-up work that must be done before any background task can run. */
public final class StartupInitializer {
    private StartupInitializer() {
    }

    public static void init(OperaApplication app) {
        // The background task scheduler makes each scheduled task through this factory
        // (ServiceLocator2.createComponent); it must be set before the first task is started.
        if (ServiceLocator2.factory == null) {
            ServiceLocator2.factory = new FactoryImpl();
        }
    }
}
