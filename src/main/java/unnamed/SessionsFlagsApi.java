package unnamed;

/** The flags of session tracking. */
public interface SessionsFlagsApi {
    void initialize();

    boolean isCheckOnResetEnabled();
}
