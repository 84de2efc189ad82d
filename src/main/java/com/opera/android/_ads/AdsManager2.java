package com.opera.android._ads;

import android.content.SharedPreferences;

import com.opera.api.Callback;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import unnamed.ActivityWrapper;
import unnamed.AdsSettings;
import unnamed.LazyValue;

/**
 * The ads configuration manager: the ads settings of the controller config the ads server last
 * sent (kept in preferences by ConfigReader), the listeners told when they change, and the
 * providers' configs cached by provider and origin (ConfigStore).
 */
public class AdsManager2 {
    /** Told the new settings whenever the controller config changes. */
    public interface AdsListener {
        void onSettingsChanged(AdsSettings settings);
    }

    /** The facade the manager works for (AdsFacadeRef), checked for being destroyed. */
    public interface Observer {
    }

    public final Set<AdsListener> listeners = new HashSet<>();
    public final ConfigReader configReader;
    public final ConfigStore configStore;
    /** Preloads ads for the current settings (AdsFacade.updateAdsState, started on resume). */
    public final Prefetcher prefetcher;
    /** The executor the ad providers are initialized on, also the core's stats reporter (ProviderInitializer). */
    public final unnamed.ProviderInitializer initializer = new unnamed.ProviderInitializer();
    /** The tracking params sent with the ads, kept in step with the news feed (AdsNewsParamsTracker). */
    public final unnamed.TrackingParams params = new unnamed.TrackingParams();

    /** sessionTracker is the SessionTracker, held as Object so that AdsManager2 stays in the build. */
    public AdsManager2(LazyValue<SharedPreferences> preferences, AdsUrlSource urlSource,
            Object sessionTracker, Observer facadeRef) {
        this.configReader = new ConfigReader(this, preferences, sessionTracker, facadeRef);
        this.configStore = new ConfigStore(this, preferences, urlSource);
        this.prefetcher = new Prefetcher(new LazyValue<>(this::getSettings),
                new AdsAvailabilityCheck(((AdsFacadeRef) facadeRef).facade));
    }

    /**
     * The ad prefetcher: the settings, made on start(); the conditions (an AdsAvailabilityCheck,
     * held as Object) the facade checks before it asks the loader to preload for the settings.
     */
    public static final class Prefetcher {
        /** Preloads the ads the given settings describe. */
        public interface Loader {
            void preload(AdsSettings settings);
        }

        public final LazyValue<AdsSettings> settings;
        public final Object conditions;
        /** No preloading until a loader is set. */
        public Loader loader = settings -> { };

        public Prefetcher(LazyValue<AdsSettings> settings, Object conditions) {
            this.settings = settings;
            this.conditions = conditions;
        }

        /** Makes the settings, so the facade's next update can preload for them. */
        public final void start() {
            settings.get();
        }
    }

    public final void addListener(AdsListener listener) {
        listeners.add(listener);
    }

    /** The settings of the current controller config (empty ones before any was received). */
    public final AdsSettings getSettings() {
        return configReader.settings.get();
    }

    /** Tells every listener (from a copy, so they may unregister while told). */
    public final void notifySettingsChanged(AdsSettings settings) {
        for (AdsListener listener : new HashSet<>(listeners)) {
            listener.onSettingsChanged(settings);
        }
    }

    /** The controller config as stored in preferences ("controller_config_*"). */
    public static final class ConfigReader {
        /** How long a received controller config is valid. */
        public static final long lifetime = TimeUnit.DAYS.toMillis(1L);

        public final AdsManager2 owner;
        public final LazyValue<SharedPreferences> preferences;
        /** The settings read from the stored config on first use; updated with each new config. */
        public final ActivityWrapper<AdsSettings> settings;
        /** Told when a config with other text than the stored one arrives: the manager's listeners. */
        public final AdsListener settingsListener;
        public boolean requestPending;
        /** Told when a config request failed or its config was rejected (a SessionTracker). */
        public final Object sessionTracker;
        /** The facade (AdsFacadeRef): a config arriving after it is destroyed is dropped. */
        public final Observer facadeRef;

        /**
         * Puts a stored config in the form it is reported in (the ads debug report): the config is
         * stored as received, so there is nothing to change.
         */
        public static void normalize(unnamed.JsonObjectWrapper config) {
        }

        public ConfigReader(AdsManager2 owner, LazyValue<SharedPreferences> preferences,
                Object sessionTracker, Observer facadeRef) {
            this.owner = owner;
            this.preferences = preferences;
            this.sessionTracker = sessionTracker;
            this.facadeRef = facadeRef;
            this.settingsListener = owner::notifySettingsChanged;
            this.settings = new ActivityWrapper<AdsSettings>() {
                @Override
                public AdsSettings create() {
                    AdsSettings result = new AdsSettings();
                    String stored = currentConfig();
                    if (stored != null) {
                        result.update(stored, null);
                    }
                    return result;
                }
            };
        }

        /** The stored controller config's JSON, or null when none was received. */
        public final String currentConfig() {
            return preferences.get().getString("controller_config_data", null);
        }
    }

    /**
     * The providers' configs: in memory by ProviderKey, and in preferences under
     * keyPrefix(key) + "_data", "_url", "_timestamp" and "_request_time".
     */
    public static final class ConfigStore {
        /** How long a stored provider config is used. */
        public static final long lifetime = TimeUnit.DAYS.toMillis(1L);

        public final AdsManager2 owner;
        public final LazyValue<SharedPreferences> preferences;
        public final AdsUrlSource urlSource;
        /** Parsed provider configs by key. */
        public final HashMap<ProviderKey, Object> configCache = new HashMap<>();
        /** Callbacks waiting for a provider config request, by key. */
        public final HashMap<ProviderKey, List<Callback>> pendingCallbacks = new HashMap<>();

        /** The timings of the current ads load (AdRequestLoader records the config's). */
        public final unnamed.AdsLoadMetrics metrics = new unnamed.AdsLoadMetrics();

        /** Told when a provider config request fails (a response without a body). */
        public ErrorReporter errorReporter = failure -> { };

        public ConfigStore(AdsManager2 owner, LazyValue<SharedPreferences> preferences, AdsUrlSource urlSource) {
            this.owner = owner;
            this.preferences = preferences;
            this.urlSource = urlSource;
        }

        /** "providers_config_<provider>_<origin>,<domain>"; "null,null" when there is no origin. */
        public static String keyPrefix(ProviderKey key) {
            return "providers_config_" + key.id + "_" + key.origin + "," + key.domain;
        }

        /** Removes the entries stored under the prefix. */
        public static void removeEntries(SharedPreferences preferences, String prefix) {
            preferences.edit().remove(prefix + "_data").remove(prefix + "_url")
                    .remove(prefix + "_timestamp").remove(prefix + "_request_time").apply();
        }
    }

    /** A provider config's key: the provider of the request options, and the page's origin and domain. */
    public static final class ProviderKey {
        public final String id;
        public final String origin;
        public final String domain;

        public ProviderKey(AdsSettings.AdsRequestOptions options, String origin, String domain) {
            this.id = options.providerId;
            this.origin = origin;
            this.domain = domain;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof ProviderKey)) return false;
            ProviderKey other = (ProviderKey) o;
            return id.equals(other.id) && Objects.equals(origin, other.origin) && Objects.equals(domain, other.domain);
        }

        @Override
        public int hashCode() {
            return Objects.hash(id, origin, domain);
        }
    }

    /** Hears the ads requests' failures. */
    public interface ErrorReporter {
        void report(unnamed.AdFailure failure);
    }

    /** Sends the provider config requests (AdRequestLoader). */
    public final unnamed.AdsHttpClient httpClient = new unnamed.AdsHttpClient();

    /** Sends the ads pings of a provider config response. */
    public unnamed.AdsFetcher fetcher;
}
