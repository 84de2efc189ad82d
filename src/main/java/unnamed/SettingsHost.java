package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The news feed's user store: the "newsfeed" preferences (user id, its host, known ids per host),
 * the language list, the feedback reason maps and the local-news cities with their matches.
 * Cities and matches are kept in memory.
 */
public final class SettingsHost {
    public final SharedPreferences preferences;
    public final LanguageRepository languageRepository;
    public final ReasonMapStore reasonStore;
    /** The languages last read from the repository, and the selected one; null until read. */
    public List<Category> languageSnapshot;
    public Category languageSelection;

    private List<CityEntry> cities = Collections.emptyList();
    private CityEntry selectedCity;
    private boolean automatic;
    /** The feed (country, language, location id) the cities were stored for; null when none. */
    private String citiesKey;
    private final Map<String, CityMatch> matches = new HashMap<>();

    public SettingsHost(Context context, TaskExecutor taskExecutor) {
        this.preferences = context.getApplicationContext().getSharedPreferences("newsfeed", 0);
        this.languageRepository = new LanguageRepository(context, taskExecutor);
        this.reasonStore = new ReasonMapStore(context, taskExecutor);
    }

    /** The key a news host's known user id is stored under: the host of its URL. */
    public static String hostKey(URL url) {
        return url.getHost();
    }

    public final SharedPreferences getPreferences() {
        return preferences;
    }

    public final SharedPreferences preferences() {
        return preferences;
    }

    /**
     * The article settings as last stored (RelatedArticlesCallback writes them): a threshold never
     * stored is null, a switch never stored is off, and the reason maps are the store's current
     * ones (null while none are loaded).
     */
    public final ArticleSettings currentSettings() {
        Integer duration = preferences.contains("duration_threshold") ? Integer.valueOf(preferences.getInt("duration_threshold", 0)) : null;
        Integer percent = preferences.contains("percent_threshold") ? Integer.valueOf(preferences.getInt("percent_threshold", 0)) : null;
        ReasonMapStore.ReasonMaps maps = reasonStore.reasons;
        return new ArticleSettings(duration, percent, maps != null ? maps.notInterested : null, maps != null ? maps.report : null,
                preferences.getBoolean("enable_local_push", false), preferences.getBoolean("enable_native_push", false),
                preferences.getBoolean("enable_video_theater", false));
    }

    /** Makes sure the stored language list is loaded. */
    public final void prepare() {
        if (languageRepository.entries == null) {
            languageRepository.cache.ensureLoaded();
        }
    }

    public final String getUserId() {
        return preferences.getString("user_id", null);
    }

    /** Stores the user id; null removes it. */
    public final void setUserId(String id) {
        if (id == null) {
            preferences.edit().remove("user_id").apply();
        } else {
            preferences.edit().putString("user_id", id).apply();
        }
    }

    public final void setUserIds(String id) {
        setUserId(id);
    }

    /** The account news pushes are registered for: the stored user id, or null while none is stored. */
    public final PushAccount getPushAccount() {
        String userId = getUserId();
        return userId == null ? null : new PushAccount(userId);
    }

    public final String getPushToken() {
        return preferences.getString("push_token", null);
    }

    public final List<CityEntry> getCities() {
        return cities;
    }

    public final CityEntry getSelectedCity() {
        return selectedCity;
    }

    public final boolean isAutomatic() {
        return automatic;
    }

    public final void setCities(List<CityEntry> list, CityEntry selected, boolean automatic) {
        this.cities = list == null ? Collections.<CityEntry>emptyList() : new ArrayList<>(list);
        this.selectedCity = selected;
        this.automatic = automatic;
    }

    /** Stores the cities found for a feed's country, language and location. */
    public final void updateCities(String countryCode, String languageCode, String locationId,
            List<CityEntry> list, CityEntry selected, boolean automatic) {
        this.citiesKey = countryCode + "/" + languageCode + "/" + locationId;
        setCities(list, selected, automatic);
    }

    /** True when cities are stored for this feed's country, language and location. */
    public final boolean hasSavedCities(Feed feed) {
        return citiesKey != null && !cities.isEmpty()
                && citiesKey.equals(feed.countryCode + "/" + feed.languageCode + "/" + feed.location.id);
    }

    public final CityMatch findMatch(String primaryKey, String secondaryKey) {
        return matches.get(primaryKey + "/" + secondaryKey);
    }

    /** Keeps the match's city with a new automatic flag. */
    public final void updateMatch(CityMatch match, boolean automatic) {
        matches.put(match.primaryKey + "/" + match.secondaryKey,
                new CityMatch(match.city, automatic, match.primaryKey, match.secondaryKey));
    }

    /** Keeps the city the server took (CityUpdateRequest's PersistTask) as its place's match. */
    public final void save(CityInfo info, boolean automatic) {
        if (info instanceof CityMatch) {
            updateMatch((CityMatch) info, automatic);
        }
    }

    /** The second category list as last handed out and its selection (cleared with the list, like languageSnapshot/languageSelection). */
    public List<Category> cacheBSnapshot;
    public Category cacheBSelection;
    /** The second category list (NewsFeedBackend's reset empties it with the languages). */
    public final CacheB cacheB = new CacheB();
}
