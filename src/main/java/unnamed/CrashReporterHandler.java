/*
 * Uncaught-exception handler that sends the throwable, tagged with a process name fixed at
 * construction, to the error channel of the owner's log manager.
 */
package unnamed;

public final class CrashReporterHandler implements Thread.UncaughtExceptionHandler {
    public final MeasurementWorker owner;
    public final String processName;

    public CrashReporterHandler(MeasurementWorker owner, String processName) {
        super();
        this.owner = owner;
        this.processName = processName;
    }

    @Override
    public final synchronized void uncaughtException(Thread thread, Throwable throwable) {
        // The owner's service is cast to AppMeasurement, so any other service type throws
        // ClassCastException here. Because the method is synchronized, crashes on several threads
        // are logged one at a time.
        LogManager logManager = ((AppMeasurement)this.owner.service).logManager;
        AppMeasurement.checkInitialized(logManager);
        logManager.errorChannel.log(throwable, this.processName);
    }
}
