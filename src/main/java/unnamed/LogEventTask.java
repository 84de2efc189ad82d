package unnamed;

import android.os.Bundle;

/**
 * Logs one app event to measurement on the measurement worker thread (ConfigHolder3.logEvent
 * schedules it): the event goes to the host's event logger with the "app" origin.
 */
public final class LogEventTask implements Runnable {
    public final ConfigHolder3 listener;
    public final String name;
    public final Bundle params;

    public LogEventTask(ConfigHolder3 listener, String name, Bundle params) {
        this.listener = listener;
        this.name = name;
        this.params = params;
    }

    @Override
    public final void run() {
        MeasurementHost host = (MeasurementHost) this.listener.source;
        MeasurementHost.checkComponent(host.eventLogger);
        host.eventLogger.logEvent("app", this.name, this.params);
    }
}
