package unnamed;

/**
 * The ads SDK's listener of one ad's events: created, started (loaded), paused, stopped, clicked,
 * and a load failure (setListener). Each does nothing unless a subclass overrides it.
 */
public abstract class AdCallbackAdapter {
    public AdCallbackAdapter(int first, int second) {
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
