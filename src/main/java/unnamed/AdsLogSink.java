package unnamed;

/** Where the AdMob provider's log goes (AdsLog.sink). */
public interface AdsLogSink {
    void log(String message, Throwable error);
}
