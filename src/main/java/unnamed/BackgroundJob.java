package unnamed;

/** The social SDK's background job, as CallbackHandler2's default kind guards it (its crash-shield key). */
public final class BackgroundJob {
    public static final BackgroundJob INSTANCE = new BackgroundJob();

    private BackgroundJob() {
    }
}
