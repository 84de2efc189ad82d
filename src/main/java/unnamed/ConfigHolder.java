package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The news backend's prefetch settings, handed to its Prefetcher when the backend is built; the
 * tag language's getValue (GetValueFunction) reads its values by group and key. The push manager's
 * lazily made holder (PushCookiesFactory) is also the key of the section pushed articles are
 * looked up in (BigPictureNewsNotification.isValid).
 */
public final class ConfigHolder extends SectionKey {
    /** Configuration values by group: each group maps its keys to string values (getValue reads them). */
    public final Map<String, Map<String, String>> values = new HashMap<>();
}
