package unnamed;

import android.content.res.Resources;

/**
 * Connects a ResourceBuilder over the given Resources into AsyncPreloadResourceLoader and passes
 * fallback through unchanged.
 */
public final class ResourceAwareFactory extends AsyncPreloadResourceLoader {
    public ResourceAwareFactory(org.chromium.ui.resources.a.a_2 fallback, Resources resources) {
        super(0, fallback, new ResourceBuilder(resources));
    }
}
