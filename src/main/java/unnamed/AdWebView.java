/*
 * Reports an ad impression the first time this WebView is attached to a window, and pauses or
 * resumes it as its visibility changes. The paused flag is shared by onPause, onResume and
 * onVisibilityChanged, so a visibility change never repeats a pause or a resume.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

public class AdWebView extends WebView {
    /**
     * 1 until the first attach and 2 after it, so the impression path runs once per view.
     */
    public int attachState = 1;
    public BrowserEngine.EngineObserver impressionListener;
    public boolean paused;

    public AdWebView(Context context) {
        super(context);
    }


    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (attachState == 1) {
            attachState = 2;
            BrowserEngine.EngineObserver listener = impressionListener;
            if (listener != null) {
                // The listener must be a CallbackAdapter5 whose target is an AdImpressionTracker,
                // or this cast throws.
                AdImpressionTracker tracker = (AdImpressionTracker) ((CallbackAdapter5) listener).target;
                tracker.attachView(this);
                if (tracker.loaded) {
                    tracker.reportEvent(AdEvent.IMPRESSION);
                } else {
                    tracker.impressionPending = true;
                }
            }
        }
    }


    @Override
    public final void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public final void onResume() {
        paused = false;
        super.onResume();
    }

    @Override
    public final void onVisibilityChanged(View view, int visibility) {
        super.onVisibilityChanged(view, visibility);
        // Visible (0) while paused resumes, and hidden while running pauses; the other two cases
        // change nothing.
        if (visibility == 0 || paused) {
            if (paused && visibility == 0) {
                onResume();
                return;
            }
            return;
        }
        onPause();
    }
}
