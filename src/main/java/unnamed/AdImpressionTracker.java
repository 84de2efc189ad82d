package unnamed;

import android.view.View;

/**
 * Tracks one web ad's impression (AdWebView: once the view is attached, the impression is reported
 * when the ad has loaded, else it is marked pending). The events reported are kept.
 */
public class AdImpressionTracker {
    public boolean loaded;
    public boolean impressionPending;
    public View view;
    public final java.util.List<AdEvent> reported = new java.util.ArrayList<>();

    public void attachView(View view) {
        this.view = view;
    }

    public void reportEvent(AdEvent event) {
        reported.add(event);
    }
}
