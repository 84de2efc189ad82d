package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The URL schemes the browser opens itself (UrlUtils.SCHEMES); a typed URL of any other scheme is
 * for an outside app (UrlNavigationInterceptor).
 */
public final class BrowserSchemes {
    public static final Set<String> internal = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(UrlUtils.SCHEMES)));

    private BrowserSchemes() {
    }
}
