/*
 * Resolves a FeedBackendUser, a news backend plus a user ID, for CachedValueHolder. Each load
 * builds a UserIdCallback that observes FeedManager. Every backend change then goes through four
 * steps in turn: migrate a legacy "ndid" ID, reuse the stored ID when its host matches, reuse a
 * per-host known ID, or request one from the backend's device_id endpoint. Results reach the
 * consumer unless the callback was cancelled, and onCleared clears the holder.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import com.opera.android.utilities.AdvertisingInfoProvider;
import com.opera.android.utilities.MainThread;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public final class UserIdLoader extends CachedValueHolder<FeedBackendUser> {
    public final Context appContext;
    /**
     * Only its context and client are used, to build a DeviceIdFetcher per request.
     */
    public final ImageLoader deviceIdFetcher;
    public final SettingsHost userStore;
    public final FeedManager registry;

    public UserIdLoader(Context context, SettingsHost userStore, NetworkStateNotifier connectivityMonitor, ImageLoader deviceIdFetcher, FeedManager registry) {
        super(connectivityMonitor);
        this.appContext = context.getApplicationContext();
        this.userStore = userStore;
        this.deviceIdFetcher = deviceIdFetcher;
        this.registry = registry;
    }

    @Override
    public final Cancelable load(CachedValueHolder.Callback2 consumer) {
        return new UserIdCallback(consumer);
    }

    public final class UserIdCallback implements Cancelable, Observer2 {
        public final CachedValueHolder.Callback2<FeedBackendUser> consumer;
        /**
         * The latest non-null backend, read again for the per-host ID lookup.
         */
        public FeedBackend lastResult;
        public boolean cancelled;
        /**
         * The fetcher for an in-flight device_id request, or null when the ID came from storage.
         */
        public DeviceIdFetcher fetcher;
        public final SharedPreferencesSupplier prefs;

        public UserIdCallback(CachedValueHolder.Callback2 consumer) {
            this.consumer = (CachedValueHolder.Callback2<FeedBackendUser>) consumer;
            this.prefs = PrefsUtil.createPrefs(UserIdLoader.this.appContext, MainThread.executor, "id_pref");
            UserIdLoader.this.registry.addObserver(this);
        }

        @Override
        public final void cancel() {
            this.cancelled = true;
        }

        @Override
        public final void onCleared() {
            UserIdLoader.this.clear();
        }

        @Override
        public final void onChanged(Object obj) {
            FeedBackend result = (FeedBackend) obj;
            if (this.cancelled) {
                return;
            }
            // A null backend is passed on as a null user.
            if (result == null) {
                deliver(null);
                return;
            }
            UserIdLoader loader = UserIdLoader.this;
            Context context = loader.appContext;
            SharedPreferences preferences = this.prefs.get();
            String legacyId = preferences.getString("ndid", null);
            // Migrate from old preferences if old host is the same
            if (legacyId != null) {
                SharedPreferences oldPrefs = context.getSharedPreferences("dashboard", 0);
                String hostStr = oldPrefs.getString("news_feed_host", null);
                if (hostStr != null) {
                    try {
                        URL feedUrl = new URL(hostStr);
                        SettingsHost settings = loader.userStore;
                        // Migrate only if no host is stored yet or it is the same one
                        String storedHost = settings.getPreferences().getString("user_host", null);
                        // A missing stored host counts as a match, so a first run adopts the
                        // legacy ID.
                        if (storedHost == null ? true : storedHost.equals(SettingsHost.hostKey(feedUrl))) {
                            settings.getPreferences().edit().putString("user_host", SettingsHost.hostKey(feedUrl)).apply();
                            settings.setUserId(legacyId);
                        }
                    } catch (MalformedURLException e) {
                        // can't migrate
                    }

                    // "ndid" is removed whenever an old "news_feed_host" exists, even when its URL
                    // is malformed or the host differs. Without that host the legacy ID is kept.
                    Iterators.remove(preferences, "ndid");
                }
            }
            lastResult = result;
            SettingsHost settings2 = loader.userStore;
            String userId = settings2.getUserId();
            // The stored user ID is reused only for the host it was stored for
            boolean skip = userId != null;
            if (skip) {
                URL feedUrl = result.server.url;
                String storedHost = settings2.getPreferences().getString("user_host", null);
                // As above, a missing stored host counts as the same host.
                boolean sameHost = storedHost == null ? true : storedHost.equals(SettingsHost.hostKey(feedUrl));
                skip = sameHost;
            }
            if (skip) {
                fetcher = null;
                FeedServer requestKey = result.server;
                long timestamp = result.timestamp;
                String configBundle = result.configBundle;
                FeedBackendUser userId2 = new FeedBackendUser(requestKey, timestamp, configBundle, userId);
                // forced is false, so an existing known ID for this host is not overwritten.
                rememberUserId(userId2, userId, false);
                deliver(userId2);
                return;
            }
            FeedBackend lastResult = this.lastResult;
            // A user ID may already be known for this news host
            URL feedUrl = lastResult.server.url;
            SettingsHost settings3 = loader.userStore;
            // Keyed as "known_user_id_" plus the host key, one ID per host.
            String savedUserId = settings3.getPreferences().getString("known_user_id_" + SettingsHost.hostKey(feedUrl), null);
            boolean foundSavedUserId = !TextUtils.isEmpty(savedUserId);
            // applyUserId stores this ID as current, records its host and delivers it, so no
            // request is made.
            if (foundSavedUserId) {
                this.fetcher = null;
                applyUserId(lastResult, savedUserId);
            }
            if (!foundSavedUserId) {
                ImageLoader fetcher = loader.deviceIdFetcher;
                this.fetcher = new DeviceIdFetcher(fetcher.context, fetcher.client, result, loader.userStore);
                DeviceIdCallback loader2 = new DeviceIdCallback(this, this.fetcher, result);
                DeviceIdFetcher fetcher2 = this.fetcher;
                String deviceId;
                // The advertising ID is sent only with personalized ads on and ad tracking not
                // limited. Otherwise a random UUID is used, stored under "user_uuid" on first use
                // and reused on later requests.
                if (fetcher2.settings.getPersonalizedAds() && !AdvertisingInfoProvider.limitAdTracking()) {
                    deviceId = AdvertisingInfoProvider.getAdvertisingId();
                    if (deviceId == null) {
                        deviceId = "";
                    }
                } else {
                    deviceId = loader.userStore.getPreferences().getString("user_uuid", null);
                    if (deviceId == null) {
                        deviceId = UUID.randomUUID().toString();
                        loader.userStore.getPreferences().edit().putString("user_uuid", deviceId).apply();
                    }
                }
                URL url = result.server.url;
                Uri.Builder builder = new Uri.Builder();
                // The request path is the server URL's path with "device_id" appended, so a path
                // of /api becomes /api/device_id, plus an abgroup query and config_bundle when
                // present.
                builder.scheme(url.getProtocol()).encodedAuthority(url.getAuthority()).encodedPath(url.getPath()).appendEncodedPath("device_id").appendQueryParameter("abgroup", fetcher2.abTests.getGroup());
                String configBundle = result.configBundle;
                if (configBundle != null) {
                    builder.appendQueryParameter("config_bundle", configBundle);
                }
                String url2 = builder.build().toString();
                JSONObject deviceJson = new JSONObject();
                String archivePath = null;
                try {
                    deviceJson.put("advertising_id", deviceId);
                    // The request body is a JSON object with advertising_id; a JSONException
                    // leaves it null.
                    archivePath = deviceJson.toString();
                } catch (JSONException e) {
                    archivePath = null;
                }
                JsonRequest request = new JsonRequest(url2, archivePath);
                // The response goes through DeviceIdResponseHandler to a DeviceIdCallback that
                // holds this callback, the fetcher and the backend.
                DeviceIdResponseHandler handler = new DeviceIdResponseHandler(loader2);
                fetcher2.requestQueue.send(request, handler);
            }
        }

        public final void deliver(FeedBackendUser userId) {
            // Results arriving after cancel are dropped.
            if (this.cancelled) {
                return;
            }
            ((CachedValueHolder.Callback2) this.consumer).onResult(userId);
        }

        /**
         * Saves the ID and its host before delivering. It then reads user_host and user_id from
         * the "newsfeed" preferences to set the news user, and posts a CacheClearedEvent.
         */
        public final void applyUserId(FeedBackend result, String id) {
            UserIdLoader loader = UserIdLoader.this;
            loader.userStore.setUserId(id);
            URL feedUrl = result.server.url;
            loader.userStore.getPreferences().edit().putString("user_host", SettingsHost.hostKey(feedUrl)).apply();
            deliver(new FeedBackendUser(result.server, result.timestamp, result.configBundle, id));
            SharedPreferences newsfeedPrefs = loader.appContext.getSharedPreferences("newsfeed", 0);
            ValuePair<String, String> pair = null;
            String host = newsfeedPrefs.getString("user_host", null);
            if (host != null) {
                String value = newsfeedPrefs.getString("user_id", null);
                pair = value != null ? new ValuePair<>(host, value) : null;
            }
            AppServices.getUserState().setNewsUser(pair.second, pair.first);
            EventBus.post(new CacheClearedEvent());
        }

        /**
         * Writes the per-host known ID only when none is stored yet, or always when forced.
         */
        public final void rememberUserId(FeedBackend result, String id, boolean forced) {
            URL feedUrl = result.server.url;
            UserIdLoader loader = UserIdLoader.this;
            if (loader.userStore.getPreferences().getString("known_user_id_" + SettingsHost.hostKey(feedUrl), null) == null || forced) {
                loader.userStore.getPreferences().edit().putString("known_user_id_" + SettingsHost.hostKey(feedUrl), id).apply();
            }
        }
    }
}
