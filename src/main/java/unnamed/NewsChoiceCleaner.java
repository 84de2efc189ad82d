/*
 * Moves two older stores of a news country-and-language choice into the recommendation loader,
 * then clears the preferences they lived in. On each change it reads the discover pair first and
 * the JSON user choice second. Each choice found is passed to saveLanguage before its keys are
 * removed. When both exist, saveLanguage is called twice and the user choice comes last.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.opera.android.OperaApplication;
import com.opera.android.settings.SettingsManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hands each stored news choice to the callback, then deletes the prefs it came from. It observes
 * the callback's recommendations and does this once they are loaded.
 */
public final class NewsChoiceCleaner implements Observer2<LabelSource> {

    public final Context appContext;
    public final RecommendationLoader callback;

    public NewsChoiceCleaner(Context context, RecommendationLoader callback) {
        // Keeps the application context instead of the passed one, so holding this observer does
        // not keep, for example, an activity reachable.
        this.appContext = context.getApplicationContext();
        this.callback = callback;
    }

    @Override
    public void onChanged(LabelSource source) {
        // The changed source is not read; the change only triggers the check.
        LabelKey discoverSelection = this.readDiscoverSelection();
        Context appContext = this.appContext;
        RecommendationLoader callback = this.callback;

        if (discoverSelection != null) {
            // Keys are removed only after saveLanguage returns, so a save that throws leaves the
            // stored choice in place for the next change.
            callback.saveLanguage(discoverSelection);
            PreferenceStore storage = OperaApplication.fromContext(appContext)
                                .getSettingsManager().preferences;
            storage.remove("discover_selected_country");
            storage.remove("discover_selected_language");
        }

        LabelKey userChoice = readUserChoice();
        if (userChoice != null) {
            callback.saveLanguage(userChoice);
            OperaApplication.fromContext(appContext).getSettingsManager()
                    .preferences.remove("news_server_configuration_user_choice");
        }
    }

    /** Nothing is left to clean once the stored choices were handed on. */
    @Override
    public void onCleared() {
    }

    /**
     * Expects JSON like {"language":{"code":"en"},"country":{"code":"us"}} and builds the key as
     * country first, then language. Missing or null members give null. Malformed JSON, or a member
     * that is not an object, lands in the empty catch and also gives null, which leaves the
     * preference stored.
     */
    public LabelKey readUserChoice() {
        SettingsManager manager = OperaApplication.fromContext(this.appContext).getSettingsManager();
        String savedChoice = manager.getStringPref("news_server_configuration_user_choice");
        if (!TextUtils.isEmpty(savedChoice)) {
            try {
                JSONObject obj = new JSONObject(savedChoice);
                if (!obj.isNull("language") && !obj.isNull("country")) {
                    JSONObject lang = obj.getJSONObject("language");
                    JSONObject country = obj.getJSONObject("country");
                    if (!lang.isNull("code") && !country.isNull("code")) {
                        return new LabelKey(country.getString("code"), lang.getString("code"));
                    }
                }
            } catch (JSONException e) {
            }
        }
        return null;
    }

    public LabelKey readDiscoverSelection() {
        SettingsManager manager = OperaApplication.fromContext(this.appContext).getSettingsManager();
        String country = manager.getStringPref("discover_selected_country");
        String language = manager.getStringPref("discover_selected_language");
        // Both values must be non-empty. If only one is stored, null is returned and neither key
        // is removed.
        if (!TextUtils.isEmpty(country) && !TextUtils.isEmpty(language)) {
            return new LabelKey(country, language);
        }
        return null;
    }
}
