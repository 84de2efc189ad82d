/*
 * Static access points for scheduling: createComponent maps a code to a new gate instance and
 * getInstance builds one shared TaskSchedulerImpl on first call and returns it afterwards.
 */
package unnamed;

import org.chromium.base.ThreadUtils;

public final class ServiceLocator2 {
    public static TaskSchedulerImpl cachedInstance;
    public static FactoryImpl factory;

    public static AdShowGate createComponent(int i) {
        FactoryImpl factoryImpl = factory;
        // Throws NullPointerException here if factory was never set, before any gate is built.
        factoryImpl.getClass();
        AdShowGate adShowGate = null;
        // Code 1 gives an IntentDispatchHandler, 102 a RetryGate and 105 a BackgroundSyncTask; any
        // other code returns null.
        if (i != 1) {
            if (i != 102) {
                if (i == 105) {
                    adShowGate = new BackgroundSyncTask();
                }
            } else {
                adShowGate = new RetryGate();
            }
        } else {
            adShowGate = new IntentDispatchHandler();
        }
        // Configurable gates each get a new FactoryImpl.Listener; a null gate fails the instanceof
        // test and is returned as is.
        if (adShowGate instanceof Configurable) {
            ((Configurable) adShowGate).listener = new FactoryImpl.Listener();
        }
        return adShowGate;
    }

    public static TaskScheduler getInstance() {
        Object threadLock = ThreadUtils.a;
        if (cachedInstance == null) {
            cachedInstance = new TaskSchedulerImpl(new DefaultSource(), new AlarmTaskScheduler());
        }
        return cachedInstance;
    }
}
