package unnamed;

import com.opera.android.browser.chromium.TurboDelegate;

/**
 * Follows the A/B testing group's loads for the compression proxy's delegate (the app start adds
 * it): the group last loaded is kept; the native side reads it through Platform.getAbGroup.
 */
public final class AbTestingConfigListener implements ContentCache.Listener {
    public final AbTestingConfig config;
    public final TurboDelegate turboDelegate;
    public String group = "";

    public AbTestingConfigListener(AbTestingConfig config, TurboDelegate turboDelegate) {
        this.config = config;
        this.turboDelegate = turboDelegate;
    }

    @Override
    public final void onLoadStateChanged(boolean loaded) {
        if (loaded) {
            group = config.getGroup();
        }
    }
}
