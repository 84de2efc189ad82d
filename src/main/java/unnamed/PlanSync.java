package unnamed;

/**
 * Runs a plan update (SessionController.update) on its executor against the sync repository and
 * settings; each update is one Request whose outcome reaches the caller's callback.
 */
public final class PlanSync {
    public final TaskExecutor executor;
    public final SyncRepository repository;
    public final SettingsSource settings;

    public PlanSync(TaskExecutor executor, SyncRepository repository, SettingsSource settings) {
        this.executor = executor;
        this.repository = repository;
        this.settings = settings;
    }

    /** One update: the change, where it is stored, and the callback told the outcome. */
    public static final class Request extends StateBinder.Entry {
        public final FeedCard change;
        public final SettingsSource settings;
        public final SyncRepository repository;
        public final CallbackBinder callback;

        public Request(FeedCard change, SettingsSource settings, SyncRepository repository,
                CallbackBinder callback) {
            super(callback::onResult);
            this.change = change;
            this.settings = settings;
            this.repository = repository;
            this.callback = callback;
        }
    }
}
