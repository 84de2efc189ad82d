package unnamed;

import com.opera.android.OperaApplication;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The web page translation service's availability: the languages pages can be translated between
 * (language -> name, from the pushed WEB_PAGE_TRANSLATION_SETTINGS config) and whether translating
 * is on (the user's "translate_web_pages_enabled" setting, with at least one language served).
 * Its listener calls update(...) whenever the setting or the pushed config changes.
 */
public final class TranslationService {
    public final OperaApplication app;
    public final LruCache2<Boolean> available = new LruCache2<>(false);
    public Map<SettingKey, String> languages = Collections.emptyMap();

    public TranslationService(OperaApplication app) {
        this.app = app;
    }

    public final void update(boolean enabled, WebPageTranslationSettings.WebPageTranslationConfig config) {
        languages = config == null ? Collections.emptyMap()
                : Collections.unmodifiableMap(new HashMap<>(config.rules));
        boolean nowAvailable = enabled && !languages.isEmpty();
        // Observers hear only a real change.
        if (available.getValue() != nowAvailable) {
            available.setValue(nowAvailable);
        }
    }
}
