package unnamed;

/** Hears an install's failure. */
public interface InstallCallbacks {
    void onError(String message, Exception e);
}
