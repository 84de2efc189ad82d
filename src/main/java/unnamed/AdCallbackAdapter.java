package unnamed;

/**
 * The ads SDK's listener of one ad's events: created, started (loaded), paused, stopped, clicked,
 * and a load failure (setListener). Each does nothing unless a subclass overrides it.
 */
public abstract class AdCallbackAdapter {
    public AdCallbackAdapter(int first, int second) {
    }

    /** A load callback (an interstitial's): told of the loaded ad by bind, or of the failure. */
    public AdCallbackAdapter(int kind) {
    }

    /** The ad a load brought (load callbacks). */
    public void bind(Object loaded) {
    }

    public void onCreate() {
    }

    public void onStart() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onAdClicked() {
    }

    public void setListener(AdFailure failure) {
    }
}
