/*
 * Delayed task that, when b runs, calls the service's j(), checks that the app's logger is
 * created, logs "Starting upload from DelayedRunnable", and then calls service.d.q().
 */
package unnamed;

public final class StartUploadTask extends djb {
    public final bvc service;

    public StartUploadTask(bvc owner, MeasurementAppCore app) {
        super(app);
        this.service = owner;
    }

    @Override
    public final void b() {
        bvc service = this.service;
        service.j();
        fcc logger = ((MeasurementAppCore) service.c_3).logger;
        MeasurementAppCore.checkCreated(logger);
        logger.p.a("Starting upload from DelayedRunnable");
        service.d.q();
    }
}
