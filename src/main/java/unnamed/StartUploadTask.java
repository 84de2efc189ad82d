package unnamed;

public final class StartUploadTask extends djb {
    public final bvc service;

    public StartUploadTask(bvc owner, bic app) {
        super(app);
        this.service = owner;
    }

    /**
     * Calls service.j() first, then logs and starts the upload through service.d.q().
     */
    @Override
    public final void b() {
        bvc service = this.service;
        service.j();
        fcc logger = ((bic) service.c_3).j;
        bic.h(logger);
        logger.p.a("Starting upload from DelayedRunnable");
        service.d.q();
    }
}
