package unnamed;

import android.os.RemoteException;

/** Reports a non-fatal failure of the analytics work to the measurement service (Analytics2.handleError). */
public final class LogErrorTask extends AnalyticsTask {
    public final String message;
    public final Exception error;

    public LogErrorTask(Analytics2 client, String message, Exception error) {
        // A failure to report is not reported again.
        super(client, false);
        this.message = message;
        this.error = error;
    }

    @Override
    public final void execute() throws RemoteException {
        IMeasurementProxy service = this.client.remoteConfig;
        Checks.checkNotNull(service);
        service.logHealthData(5, this.message, new ByteArrayBinder<>(this.error));
    }
}
