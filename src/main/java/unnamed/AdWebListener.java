package unnamed;

/** An ad web view's engine listener: hands the ad page's events to its delegate. */
public class AdWebListener implements BrowserEngine.EngineListener {
    /** Hears that the ad page has finished (it loaded operaadx://FINISHED). */
    public interface Delegate {
        void onFinished();
    }

    public final Delegate delegate;

    public AdWebListener(Delegate delegate) {
        this.delegate = delegate;
    }
}
