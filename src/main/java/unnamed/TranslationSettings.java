package unnamed;

import android.content.Context;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

/**
 * The page translator's language choices in a browser window (TranslateController.translator): the
 * languages never and always translated, whether pages in an always-translated language translate
 * on their own, the language pages are translated into (null until first needed) and the languages
 * it is picked from. A change runs onChange, so that the host publishes its state again.
 */
public final class TranslationSettings {
    /** The host the settings belong to (TranslateController; the settings' list actions update its offer state). */
    public interface Listener {
    }

    public final Context context;
    public final Listener host;
    public final LanguageRepository2 repository;
    public final TranslationBubbleHelper config;
    /** Run when a choice changes (TranslationSettingsCallback kind 0: the controller publishes its state again). */
    public final Runnable onChange;
    public final Languages languages;
    public final Set<SettingKey> neverLanguages = new LinkedHashSet<>();
    public final Set<SettingKey> alwaysLanguages = new LinkedHashSet<>();
    /** The user's page translation switch: on, foreign pages are offered translation (and always-translated ones translate on their own). */
    public boolean autoTranslate;
    public SettingKey targetLanguage;
    /** The language rules as the repository last gave them (RouteHandler's observer). */
    public Set selection = Collections.emptySet();
    /** The repository's other language list as last handed over (DispatchAdapter2's observer); nothing reads it yet. */
    public Set selectedItems = Collections.emptySet();

    public TranslationSettings(Runnable onChange, Context activity, LanguageRepository2 repository,
            TranslationBubbleHelper config, Listener host) {
        this.onChange = onChange;
        this.context = activity;
        this.repository = repository;
        this.config = config;
        this.host = host;
        this.languages = new Languages();
        this.autoTranslate = repository.isEnabled();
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

    /**
     * The repository handed its language rules anew (RouteHandler's observer): LanguageEntryInfo
     * rule 0 is always translated, 1 never (the rules TranslateBarMenu.hasLanguageRule reads).
     */
    public void onSelectionChanged() {
        alwaysLanguages.clear();
        neverLanguages.clear();
        for (Object entry : selection) {
            if (entry instanceof LanguageEntryInfo) {
                LanguageEntryInfo rule = (LanguageEntryInfo) entry;
                if (rule.rule == 0) {
                    alwaysLanguages.add(rule.language);
                } else if (rule.rule == 1) {
                    neverLanguages.add(rule.language);
                }
            }
        }
        notifyChanged();
    }

    public void notifyChanged() {
        onChange.run();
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

    /** Where the picked target language is kept: the repository's "translate_web_pages_to_language" preference. */
    public final KeyData keyData = new KeyData();

    public final class KeyData {
        /** Stores the language's tag as the target the repository reads back (getTargetLanguage). */
        public void update(SettingKey language) {
            repository.translatePrefs.setStringSetting("translate_web_pages_to_language", language.code);
        }
    }
    /** The settings state's values (TranslationSettingsStore.refreshState); null when built by the controller. */
    public SettingKey stateTarget;
    public boolean stateEnabled;
    public SettingKey stateMethod;
    public boolean stateBackupEnabled;

    /** A snapshot of the translation settings for the settings screen's state (no host, nothing to run). */
    public TranslationSettings(SettingKey target, boolean enabled, SettingKey method, boolean backupEnabled) {
        this.onChange = () -> { };
        this.context = null;
        this.repository = null;
        this.config = null;
        this.host = null;
        this.languages = null;
        this.stateTarget = target;
        this.stateEnabled = enabled;
        this.stateMethod = method;
        this.stateBackupEnabled = backupEnabled;
    }
}
