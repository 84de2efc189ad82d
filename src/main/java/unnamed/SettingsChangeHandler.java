/*
 * Applies one settings result to the app, then signals completion through the given Runnable.
 * Accent and theme results are matched by key among the enum values and stored as the matched
 * constant's ordinal. An unknown key becomes a Failure and is skipped, but done still runs. Live
 * scores are stored as 1 or 0, unchanged categories just complete, and changed categories go to a
 * CategorySelection built on the news feed manager, which receives done.
 */
package unnamed;

import com.opera.android.settings.SettingsManager;

import java.util.List;

public final class SettingsChangeHandler implements RequestCallback {
    public final NewsFeedCategoryManager actionQueue;
    public final SettingsManager settings;

    public SettingsChangeHandler(
            SettingsManager settingsManager, NewsFeedCategoryManager newsFeedCategoryManager) {
        settings = settingsManager;
        actionQueue = newsFeedCategoryManager;
    }

    @Override
    public final void onResult(String pageToken, ResultData resultData, Runnable done) {
        // The checks run as a chain, so a result of any other type, or a Categories value that is
        // neither Unchanged nor Changed, returns without running done.
        if (resultData instanceof ResultData.ThemeAccent) {
            Object accentOutcome;
            try {
                String accentKey = ((ResultData.ThemeAccent) resultData).accent;
                SettingsManager.AccentColor found = null;
                // A linear scan over the enum values in which the first matching key wins. A key
                // matching none of them throws, and the catch below turns that into a Failure.
                for (SettingsManager.AccentColor accentColor : SettingsManager.AccentColor.values()) {
                    if (accentColor.key.equals(accentKey)) {
                        found = accentColor;
                        break;
                    }
                }
                if (found == null) {
                    throw new IllegalArgumentException("Unknown App theme accent: " + accentKey);
                }
                accentOutcome = found;
            } catch (Throwable th) {
                accentOutcome = new Outcome.Failure(th);
            }
            // The setting is written only when exceptionOrNull reports no exception for the
            // outcome.
            if (Outcome.exceptionOrNull(accentOutcome) == null) {
                SettingsManager.AccentColor accentColor2 = (SettingsManager.AccentColor) accentOutcome;
                SettingsManager settingsManager = settings;
                // The ordinal is what gets stored, so reordering the AccentColor constants would
                // change what existing stored values mean.
                int ordinal = accentColor2.ordinal();
                // getClass serves only as a null check on the settings manager.
                settingsManager.getClass();
                settingsManager.setIntSetting(ordinal, "app_theme_accent");
            }
            // done runs whether or not the accent key was valid.
            done.run();
            return;
        }
        if (resultData instanceof ResultData.AppTheme) {
            Object themeOutcome;
            try {
                String themeKey = ((ResultData.AppTheme) resultData).theme;
                SettingsManager.Theme found = null;
                for (SettingsManager.Theme theme : SettingsManager.Theme.values()) {
                    if (theme.key.equals(themeKey)) {
                        found = theme;
                        break;
                    }
                }
                if (found == null) {
                    throw new IllegalArgumentException("Unknown App theme: " + themeKey);
                }
                themeOutcome = found;
            } catch (Throwable th2) {
                themeOutcome = new Outcome.Failure(th2);
            }
            // Same pattern as the accent case: the theme is written only when the lookup
            // succeeded, stored as the ordinal of the Theme constant under app_theme.
            if (Outcome.exceptionOrNull(themeOutcome) == null) {
                SettingsManager.Theme theme2 = (SettingsManager.Theme) themeOutcome;
                SettingsManager settingsManager2 = settings;
                int ordinal2 = theme2.ordinal();
                settingsManager2.getClass();
                settingsManager2.setIntSetting(ordinal2, "app_theme");
            }
            done.run();
            return;
        }
        if (resultData instanceof ResultData.LiveScores) {
            // The Boolean is stored as an int setting: 1 when enabled, 0 when not.
            settings.setIntSetting(((ResultData.LiveScores) resultData).enabled ? 1 : 0, "live_scores_enabled");
            done.run();
        } else if (resultData instanceof ResultData.Categories) {
            ResultData.Categories categories = (ResultData.Categories) resultData;
            if (categories instanceof ResultData.Categories.Unchanged) {
                done.run();
            } else if (categories instanceof ResultData.Categories.Changed) {
                // done is handed to the new CategorySelection and not run here, and the created
                // object is not kept.
                actionQueue.new CategorySelection(pageToken, (ResultData.Categories.Changed) resultData, done);
            }
        }
    }
    /**
     * A settings request RequestTracker fetches: the config keys to fetch, the results to hand
     * the dispatcher in scope, the device ids it names, the payload handed to the tracker's
     * mapper, and whether the tracker's update runs after it.
     */
    public static final class Request {
        public final List<String> keys;
        public final String scope;
        public final List<ResultData> results;
        public final List<String> deviceIds;
        public final Boolean payload;
        public final boolean updateNeeded;

        public Request(List<String> keys, String scope, List<ResultData> results, List<String> deviceIds,
                Boolean payload, boolean updateNeeded) {
            this.keys = keys;
            this.scope = scope;
            this.results = results;
            this.deviceIds = deviceIds;
            this.payload = payload;
            this.updateNeeded = updateNeeded;
        }
    }

    /** Why a settings request got no configs (the Left side of its answer). */
    public static final class Failure {
    }
}
