package unnamed;

import java.util.HashMap;
import java.util.Map;

/** The VAST ads being preloaded, by ad; a request that takes one up removes it. */
public final class VastCache {
    public static final VastCache shared = new VastCache();

    public final Map<VastAd, VastPreload> entries = new HashMap<>();
}
