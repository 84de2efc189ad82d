package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/** The social SDK's settings fetched so far, by application id. */
public final class AppSettingsCache {
    public static final AppSettingsCache INSTANCE = new AppSettingsCache();

    private static final ConcurrentHashMap<String, AppSettings> settingsById = new ConcurrentHashMap<>();

    private AppSettingsCache() {
    }

    /** The settings fetched for the application, or null before any were. */
    public static AppSettings getSettings(String applicationId) {
        return applicationId == null ? null : settingsById.get(applicationId);
    }
}
