package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import androidx.room.Room;

import com.opera.android.OperaApplication;
import com.opera.android.settings.SettingsManager;
import com.opera.android.translate_web_pages.TranslateWebPagesDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * The languages web pages can be translated between (the languages of the pushed
 * WEB_PAGE_TRANSLATION_SETTINGS config, WebPageTranslationSettings), the user's translation
 * settings (translatePrefs) and the user's rule for each page language (always or never translate),
 * kept in the translation database's language_prefs table.
 */
public class LanguageRepository2 {
    public final Context context;
    public final SettingsManager translatePrefs;

    /** The stored rules. */
    public final Store store = new Store();
    /** Database reads and writes run one after another, off the main thread. */
    public final Executor databaseExecutor = AsyncTask.SERIAL_EXECUTOR;
    public TranslateWebPagesDatabase database;
    /** The rules as they stand; guarded by this. Changes made before the stored rules are read win over them. */
    private final Set<LanguageEntryInfo> rules = new LinkedHashSet<>();
    private boolean rulesLoaded;

    public LanguageRepository2(Context context) {
        this.context = context.getApplicationContext();
        this.translatePrefs = OperaApplication.fromContext(context).getSettingsManager();
        databaseExecutor.execute(() -> {
            ArrayList stored = getDatabase().getPrefsDao().getLanguagePrefs();
            Set<LanguageEntryInfo> snapshot;
            boolean changedBefore;
            synchronized (this) {
                changedBefore = !rules.isEmpty();
                for (Object entry : stored) {
                    LanguagePref pref = (LanguagePref) entry;
                    SettingKey language = SettingKey.of(SettingKey.FROM_SETTINGS, pref.languageString);
                    if (language != null && findRule(language) == null) {
                        rules.add(new LanguageEntryInfo(language, pref.translateBehavior));
                    }
                }
                rulesLoaded = true;
                snapshot = new LinkedHashSet<>(rules);
            }
            store.languages.postValue(Collections.unmodifiableSet(snapshot));
            if (changedBefore) {
                writeRules(snapshot);
            }
        });
    }

    public final synchronized TranslateWebPagesDatabase getDatabase() {
        if (database == null) {
            database = Room.databaseBuilder(context, TranslateWebPagesDatabase.class, "translate_web_pages").build();
        }
        return database;
    }

    /** Stores the rule for the language (0 always translate, 1 never), replacing its earlier one. */
    public final void setLanguageRule(SettingKey language, int rule) {
        Set<LanguageEntryInfo> snapshot;
        boolean write;
        synchronized (this) {
            LanguageEntryInfo old = findRule(language);
            if (old != null) {
                rules.remove(old);
            }
            rules.add(new LanguageEntryInfo(language, rule));
            snapshot = new LinkedHashSet<>(rules);
            write = rulesLoaded;
        }
        publish(snapshot, write);
    }

    /** Drops the language's rule: its pages follow the general setting again. */
    public final void removeLanguageRule(SettingKey language) {
        Set<LanguageEntryInfo> snapshot;
        boolean write;
        synchronized (this) {
            LanguageEntryInfo old = findRule(language);
            if (old == null) {
                return;
            }
            rules.remove(old);
            snapshot = new LinkedHashSet<>(rules);
            write = rulesLoaded;
        }
        publish(snapshot, write);
    }

    /** The language's rule, or null; callers hold the lock. */
    private LanguageEntryInfo findRule(SettingKey language) {
        for (LanguageEntryInfo rule : rules) {
            if (rule.language.equals(language)) {
                return rule;
            }
        }
        return null;
    }

    /** Before the stored rules are read, the load step writes the merged rules instead. */
    private void publish(Set<LanguageEntryInfo> snapshot, boolean write) {
        store.languages.postValue(Collections.unmodifiableSet(snapshot));
        if (write) {
            writeRules(snapshot);
        }
    }

    private void writeRules(Set<LanguageEntryInfo> snapshot) {
        List<LanguagePref> prefs = new ArrayList<>();
        for (LanguageEntryInfo rule : snapshot) {
            prefs.add(new LanguagePref(rule.language.code, rule.behavior));
        }
        databaseExecutor.execute(() -> getDatabase().getPrefsDao().replaceLanguagePrefs(prefs));
    }

    /** The user's rules as a live value: a LanguageEntryInfo per language (behavior 0 always translate, 1 never). */
    public static final class Store {
        public final ValueLiveData<Set<LanguageEntryInfo>> languages = new ValueLiveData<>();
    }

    /** The languages the pushed translation config serves; empty before a config arrives. */
    public static Set<SettingKey> supportedLanguages(Context context) {
        WebPageTranslationSettings.WebPageTranslationConfig config =
                (WebPageTranslationSettings.WebPageTranslationConfig)
                        WebPageTranslationSettings.getInstance(context).getData();
        if (config == null) {
            return Collections.emptySet();
        }
        return Collections.unmodifiableSet(config.rules.keySet());
    }

    /** Translation can be used when the config serves at least one language. */
    public static boolean isTranslateAvailable(Context context) {
        return !supportedLanguages(context).isEmpty();
    }

    public final String getString(int resId) {
        return context.getString(resId);
    }

    /** Whether translation can be used on this install at all. */
    public final boolean isAvailable() {
        return isTranslateAvailable(context);
    }

    /** Whether the user turned page translation on. */
    public final boolean isEnabled() {
        return translatePrefs.getBooleanPref("translate_web_pages_enabled");
    }

    /**
     * Whether a backup translation method can be offered (the user's "backup translation method" switch then
     * applies): the pushed translation config serves languages.
     */
    public final boolean hasBackupMethod() {
        return isAvailable();
    }

    /** Whether pages are translated: translation can be used and the user turned it on. */
    public final boolean isTranslationEnabled() {
        return translatePrefs.shouldDetectLanguageAutomatically();
    }

    public final boolean isSupported(SettingKey language) {
        return language != null && supportedLanguages(context).contains(language);
    }

    /** The language the user translates pages to, or null while none is chosen. */
    public final SettingKey getTargetLanguage() {
        return SettingKey.of(SettingKey.FROM_SETTINGS,
                translatePrefs.getStringPref("translate_web_pages_to_language"));
    }

    /**
     * The language pages are translated to, as the language picker shows it chosen: the user's
     * pick; without one, when orDefault, the language the app shows itself in.
     */
    public final SettingKey selectedLanguages(boolean orDefault) {
        SettingKey picked = getTargetLanguage();
        if (picked == null && orDefault) {
            return SettingKey.of(SettingKey.FROM_SETTINGS, context.getResources().getConfiguration().getLocales().get(0).toLanguageTag());
        }
        return picked;
    }
    /** Languages the user picked for single pages, by page URL; kept in memory. */
    private final java.util.Map<String, SettingKey> pageLanguages = new java.util.HashMap<>();

    /** The language the user picked for the page, or null: the page follows detection. */
    public final synchronized SettingKey find(String pageUrl) {
        return pageLanguages.get(pageUrl);
    }

    /** The repository's language list as the page translator observes it (its selection; TranslationSettings.selectedItems). */
    public final AutofillLoader languageLists = new AutofillLoader();
    /**
     * The third slot of the translation settings state (TranslationSettingsStore.refreshState): the
     * language pages are translated to as the settings show it, with the app's language as the
     * default when orDefault.
     */
    public final SettingKey getTranslationMethod(boolean orDefault) {
        return selectedLanguages(orDefault);
    }
    /** The sites never to be translated (the excluded_sites table). */
    public final SiteList siteList = new SiteList(this);
    /** The translation settings as they are now; the target language falls back as selectedLanguages(orDefault). */
    public final TranslateState buildState(boolean orDefault) {
        return new TranslateState(isEnabled(), selectedLanguages(orDefault));
    }

    /** The translate state last applied (null before the first). */
    public final ValueLiveData<TranslateState> appliedState = new ValueLiveData<>();

    /** Applies a new translate state: it becomes the state observers see. */
    public final void applyState(TranslateState state, int source, boolean fromUser) {
        appliedState.postValue(state);
    }
}
