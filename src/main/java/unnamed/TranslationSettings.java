package unnamed;

import android.content.Context;

import com.opera.android.BrowserActivity;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

/**
 * The page translator's language choices in a browser window (TranslateController.translator): the
 * languages never and always translated, whether pages in an always-translated language translate
 * on their own, the language pages are translated into (null until first needed) and the languages
 * it is picked from. The host is told when a choice changes, so that it publishes its state again.
 */
public final class TranslationSettings {
    /** Told when a choice changes: it publishes the translate bar's state again. */
    public interface Listener {
        void refreshState();
    }

    public final Context context;
    public final Listener host;
    public final LanguageRepository2 repository;
    public final TranslationBubbleHelper config;
    /** TranslationSettingsCallback(controller, 0): kept for the controller; its job is not told in the tree. */
    public final Runnable onChange;
    public final Languages languages;
    public final Set<SettingKey> neverLanguages = new LinkedHashSet<>();
    public final Set<SettingKey> alwaysLanguages = new LinkedHashSet<>();
    public boolean autoTranslate;
    public SettingKey targetLanguage;
    /** The always-translated languages as the repository's list last gave them (RouteHandler's observer). */
    public Set selection = Collections.emptySet();

    public TranslationSettings(Runnable onChange, BrowserActivity activity, LanguageRepository2 repository,
            TranslationBubbleHelper config, Listener host) {
        this.onChange = onChange;
        this.context = activity;
        this.repository = repository;
        this.config = config;
        this.host = host;
        this.languages = new Languages();
    }

    /** The page's language (its tag, as the page reports it) is one never translated. */
    public boolean isSiteBlocked(String pageLanguage) {
        SettingKey key = SettingKey.of(SettingKey.FROM_PAGE, pageLanguage);
        return key != null && neverLanguages.contains(key);
    }

    public boolean isNeverTranslated(SettingKey language, String pageLanguage) {
        return (language != null && neverLanguages.contains(language)) || isSiteBlocked(pageLanguage);
    }

    public boolean isAlwaysTranslated(SettingKey language, int mode) {
        return language != null && alwaysLanguages.contains(language);
    }

    /** The list handed a new selection: it becomes the always-translated languages. */
    public void onSelectionChanged() {
        alwaysLanguages.clear();
        for (Object language : selection) {
            if (language instanceof SettingKey) {
                alwaysLanguages.add((SettingKey) language);
            }
        }
        notifyChanged();
    }

    public void notifyChanged() {
        host.refreshState();
    }

    /** The languages a target is picked from. */
    public final class Languages {
        /** The language the app shows itself in. */
        public SettingKey getDefault() {
            Locale ui = context.getResources().getConfiguration().getLocales().get(0);
            return SettingKey.of(SettingKey.FROM_SETTINGS, ui.toLanguageTag());
        }

        /** The language the user picked in the settings; else, when allowed, the default one. */
        public SettingKey getPreferred(boolean orDefault) {
            SettingKey picked = repository.getTargetLanguage();
            if (picked == null && orDefault) {
                return getDefault();
            }
            return picked;
        }
    }
}
