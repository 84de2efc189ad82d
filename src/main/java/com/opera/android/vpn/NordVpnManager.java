/*
 * Keeps the state for one VPN account: whether it is enabled, the chosen protocol and location,
 * the API credentials, and a cached server list with the position in that list. It loads this
 * state from shared preferences when constructed, and initialize writes it back under the same
 * keys. Whenever a server list is needed, login() yields a Completable that BundlesTask follows
 * with RxJava requests on the io scheduler, and LoginCallback stores the results on the main
 * thread. nextServer filters that list by location, then walks it through a ConnectionIterator to
 * build each ConnectRequest. Callers reset, cancel or restart that walk through connect,
 * disconnect, reset, withServer and withProtocol.
 */
package com.opera.android.vpn;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import com.opera.android.GeneralPrefs;
import com.opera.android.utilities.MainThread;
import com.opera.api.Callback;

import bridavex.com.clientapisdk.exceptions.InvalidRenewTokenException;
import bridavex.com.clientapisdk.exceptions.UnauthorizedException;
import bridavex.com.clientapisdk.extensions.implementations.DefaultRetryExtension;
import bridavex.com.clientapisdk.extensions.interfaces.Extension;
import bridavex.com.clientapisdk.extensions.interfaces.TokensStorageExtension;
import bridavex.com.clientapisdk.general.ClientAPI;
import bridavex.com.clientapisdk.general.entities.Configuration;
import bridavex.com.clientapisdk.ip.entities.IpInsights;
import bridavex.com.clientapisdk.servers.entities.AbstractServerBundle;
import bridavex.com.clientapisdk.servers.entities.Connection;
import bridavex.com.clientapisdk.servers.entities.ServerBundle;
import bridavex.com.clientapisdk.servers.managers.ServerBundlesManager;
import bridavex.com.clientapisdk.tokens.entities.Tokens;
import bridavex.com.clientapisdk.user.entities.UserCredentials;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty;
import io.reactivex.rxjava3.internal.operators.completable.CompletableObserveOn;
import io.reactivex.rxjava3.internal.operators.completable.CompletableSubscribeOn;
import io.reactivex.rxjava3.internal.operators.observable.ObservableSingleSingle;
import io.reactivex.rxjava3.internal.operators.single.SingleCreate;
import io.reactivex.rxjava3.internal.operators.single.SingleDelayWithObservable;
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap;
import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn;
import io.reactivex.rxjava3.internal.operators.single.SingleSubscribeOn;
import io.reactivex.rxjava3.observers.DisposableCompletableObserver;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import unnamed.AndroidThreads;
import unnamed.BundleMapper;
import unnamed.BundlesCombiner;
import unnamed.CityPredicate;
import unnamed.ConnectRequest;
import unnamed.ConnectionIdPredicate;
import unnamed.ContextLoader;
import unnamed.FilteredIterable;
import unnamed.FunctionAdapters;
import unnamed.JsonArrayWrapper;
import unnamed.JsonObjectWrapper;
import unnamed.LocationCache;
import unnamed.MainThreadScheduler;
import unnamed.ManagerTask;
import unnamed.UserMapper;
import unnamed.ValueProvider;
import unnamed.VpnLocation;

public final class NordVpnManager implements VpnService2 {
    /**
     * Protocol 0 means no protocol filter: ConnectionIterator then moves through protocols 1, 3
     * and 2 in turn.
     */
    public static final int DEFAULT_PROTOCOL = 0;
    /**
     * A loaded server list counts as fresh for six hours after lastConnectionsTime; fetchStatus
     * and isConnected reload it once it is older.
     */
    public static final long SERVER_LIST_TTL = TimeUnit.HOURS.toMillis(6);
    /**
     * IpInsightsTask delays an IP request so that two checks start at least one second apart.
     */
    public static final long MIN_IP_REQUEST_INTERVAL = TimeUnit.SECONDS.toMillis(1);
    /**
     * stop(true) waits ten minutes before running its ManagerTask, and keeps the server list while
     * that task is pending.
     */
    public static final long RECONNECT_DELAY = TimeUnit.MINUTES.toMillis(10);

    public final Context context;
    public final VpnStateListener listener;
    public final ValueProvider<Map<String, String>> headers;
    public final LocationCache storage;

    public boolean enabled;
    /**
     * Holds 0 for any protocol, or 1, 2 or 3 as mapped by protocolIdentifier.
     */
    public int protocol;
    public NordLocation selectedLocation;
    public String apiUser, apiPassword;
    /**
     * A wall-clock time in milliseconds. The value 0 means no expiry, because isBusy only checks
     * the time when it is above 0.
     */
    public long credentialsExpireTime;
    /**
     * These credentials come from the services-credentials response, not from apiUser and
     * apiPassword, and are copied into every ConnectRequest.
     */
    public String username, password;

    /**
     * The full server list from the last successful load. shuffleConnections shuffles it in place,
     * and null means nothing is loaded.
     */
    public List<Connection> connections;
    /**
     * The number of leading entries of connections that shuffleConnections shuffles as one block,
     * taken from BundleResult.extraCount.
     */
    public int preferredCount;
    /**
     * The last ConnectRequest handed out. getStatus and fetchStatus return it again until a
     * location or protocol change, stop or an exhausted walk clears it.
     */
    public ConnectRequest selectedServer;
    /**
     * A cache of connections limited to selectedLocation, or the same list when no location is
     * set; null makes nextServer rebuild it.
     */
    public List<Connection> filteredConnections;
    public ConnectionIterator connectionIterator;
    public TokenStorage tokensStorage;
    public ClientAPI<Tokens> clientApi;
    public Disposable loginSubscription;
    public Disposable ipSubscription;
    /**
     * Both times use SystemClock.elapsedRealtime, so changes to the wall clock do not affect the
     * TTL or the throttle.
     */
    public long lastConnectionsTime, lastIpCheckTime;
    /**
     * At most one caller of fetchStatus waits here at a time; a new fetchStatus call drops the
     * earlier one without answering it.
     */
    public Callback<? super ConnectRequest> pendingCallback;
    /**
     * Set only while the delayed task posted by stop(true) is pending. nextServer and fetchStatus
     * cancel it and reshuffle the list.
     */
    public Runnable cancelTask;

    /**
     * Holds a country, or a city within a country. A city also carries the coordinates of the
     * subscription entries that share its name.
     */
    public static final class NordLocation {
        public final String countryId, countryName;
        public final String cityName;
        public final com.google.common.collect.ImmutableSet<VpnLocationStore.GeoLocation> locations;

        public NordLocation(String countryId, String countryName) {
            this.countryId = countryId;
            this.countryName = countryName;
            cityName = null;
            locations = null;
        }

        public NordLocation(String countryId, String countryName, String cityName,
                            com.google.common.collect.ImmutableSet<VpnLocationStore.GeoLocation> locations) {
            this.countryId = countryId;
            this.countryName = countryName;
            this.cityName = cityName;
            this.locations = locations;
        }

        /**
         * A missing city_name gives a country-only location. Otherwise each string in the
         * locations array goes through GeoLocation.parse, so this reads back the output of
         * locationToJson.
         */
        public static NordLocation fromJson(JsonObjectWrapper json) throws JSONException {
            String cityName = json.optStringOrDefault("city_name", null);
            if (cityName == null) {
                return new NordLocation(
                        json.getString("country_identifier"),
                        json.getString("country_name"));
            }
            JsonArrayWrapper locations = json.getJsonArray("locations");
            com.google.common.collect.ImmutableSet.Builder<VpnLocationStore.GeoLocation> locationsBuilder =
                    new com.google.common.collect.ImmutableSet.Builder<>();
            for (int i = 0; i < locations.length(); i++) {
                locationsBuilder.add(VpnLocationStore.GeoLocation.parse(locations.getString(i)));
            }
            return new NordLocation(
                    json.getString("country_identifier"),
                    json.getString("country_name"),
                    cityName, locationsBuilder.build());
        }

        /**
         * Only countryId and cityName count. A location whose countryName or coordinates differ
         * still equals the old one, so withServer does not reset the selection for such a change.
         */
        @Override
        public final boolean equals(Object object) {
            if (object == null || object.getClass() != NordLocation.class) return false;
            NordLocation other = (NordLocation) object;
            return countryId.equals(other.countryId) &&
                    java.util.Objects.equals(cityName, other.cityName);
        }

        @Override
        public final int hashCode() {
            return Objects.hash(countryId, cityName);
        }

        @Override
        public final String toString() {
            return super.toString();
        }
    }

    /**
     * Note that putObject takes the value first and the key second. A null location gives null,
     * which then gets stored as the preference value.
     */
    public static String locationToJson(NordLocation nl) {
        if (nl == null)
            return null;

        JsonObjectWrapper json = new JsonObjectWrapper();
        json.putObject(nl.countryId, "country_identifier");
        json.putObject(nl.countryName, "country_name");
        if (nl.cityName != null) {
            json.putObject(nl.cityName, "city_name");
            JsonArrayWrapper locations = new JsonArrayWrapper();
            Iterator iterator = nl.locations.iterator();
            while (iterator.hasNext()) {
                VpnLocationStore.GeoLocation location = (VpnLocationStore.GeoLocation) iterator.next();
                // Locale.ROOT keeps the decimal point as '.' in every locale. For example, 52.52
                // and 13.405 are written as "52.520000,13.405000".
                locations.put(String.format(Locale.ROOT, "%.6f,%.6f",
                        Double.valueOf(location.latitude), Double.valueOf(location.longitude)));
            }
            json.putObject(locations, "locations");
        }
        return json.toString();
    }

    /**
     * Any other value, including 0, gives an empty string, which is then compared with each
     * connection's protocol identifier.
     */
    public static String protocolIdentifier(int protocol) {
        switch (protocol) {
        case 1:
            return AbstractServerBundle.Protocol.IKEV2.getIdentifier();
        case 2:
            return AbstractServerBundle.Protocol.TCP.getIdentifier();
        case 3:
            return AbstractServerBundle.Protocol.UDP.getIdentifier();
        }
        return "";
    }

    /**
     * Walks the connection list for the current protocol. With no protocol filter it
     * falls back from one protocol to the next and allows more attempts per round.
     */
    public static final class ConnectionIterator implements Iterator<Connection> {
        public final int protocolFilter;
        public final List<Connection> connectionList;
        public Iterator<Connection> connectionsIterator;
        public Connection nextConnection;
        /**
         * The protocol whose connections are being returned now. It starts at the filter, or at 1
         * when there is no filter.
         */
        public int protocolStep;
        /**
         * attemptIndex counts the matching connections seen in the current protocol during the
         * current round. Round r returns only the matches at positions 2r and 2r+1.
         */
        public int attemptIndex = -1, round;
        /**
         * Set by disconnect(). Until the current protocol runs out, each of its remaining matches
         * is returned and no quota check is made.
         */
        public boolean cancelled;
        /**
         * Indexed by protocol number 0 to 3. A protocol is marked once its connections run out
         * before the round's quota is filled, and the switch loop skips it from then on.
         */
        public final boolean[] triedProtocols = new boolean[4];

        public ConnectionIterator(int protocolFilter, List<Connection> connectionList) {
            this.protocolFilter = protocolFilter;
            protocolStep = protocolFilter == 0 ? 1 : protocolFilter;
            this.connectionList = connectionList;
            connectionsIterator = connectionList.iterator();
            nextConnection = advance();
        }

        /**
         * Trace with no filter, in round 0: two IKEV2 matches, then two UDP, then two TCP, then
         * null, with round set to 1. Round 1 then skips the first two matches of each protocol and
         * returns the third and fourth. With a filter, round stays 0, so every match of that
         * protocol is returned once, in list order, and then null.
         */
        public final Connection advance() {
            int index = ++attemptIndex;
            int tries = (round + 1) * 2;
            // A switch happens only when no filter is set and no disconnect is pending, and when
            // either this round's quota is used up or the protocol is already exhausted.
            if (!cancelled && (index >= tries || triedProtocols[protocolStep]) &&
                    protocolFilter == 0) {
                // Each protocol rescans the whole list from the start, because the matches for a
                // protocol can be spread anywhere in the list.
                connectionsIterator = connectionList.iterator();
                do {
                    switch (protocolStep) {
                    case 0:
                        return null;
                    case 1:
                        protocolStep = 3;
                        break;
                    case 2:
                        // A round ends after TCP. Returning null here marks the end of the round;
                        // next() then calls advance once more to begin the next round with IKEV2.
                        round++;
                        protocolStep = 1;
                        attemptIndex = -1;
                        return null;
                    case 3:
                        protocolStep = 2;
                        break;
                    }
                } while (triedProtocols[protocolStep]);
                // The first match of the new protocol is returned at once, because 0 >= round * 2
                // holds only in round 0. In later rounds the scan below skips the earlier matches.
                attemptIndex = 0;
            }
            while (connectionsIterator.hasNext()) {
                Connection connection = connectionsIterator.next();
                if (!connection.getProtocol().equals(protocolIdentifier(protocolStep)))
                    continue;
                // For example, in round 1 the first two matches only raise attemptIndex from 0 to
                // 2, and the third match is returned.
                if (cancelled || attemptIndex >= round * 2)
                    return connection;
                attemptIndex++;
            }
            // With a filter there is no other protocol to fall back to, so the end of the list is
            // the end of the walk.
            if (protocolFilter != 0)
                return null;
            // Finding fewer matches than (round + 1) * 2 means this protocol has no more
            // connections for later rounds.
            if (cancelled || attemptIndex < (round + 1) * 2)
                triedProtocols[protocolStep] = true;
            cancelled = false;
            // Setting attemptIndex here makes the recursive call reach the quota check, so it
            // moves on to the next protocol that is not yet exhausted.
            attemptIndex = (round + 1) * 2 - 1;
            return advance();
        }

        @Override
        public final boolean hasNext() {
            return nextConnection != null;
        }

        @Override
        public final Connection next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            Connection current = nextConnection;
            nextConnection = advance();
            // A single null from advance() only marks the end of a round when there is no filter.
            // The walk ends only if the next round also yields null, which happens once all three
            // protocols are exhausted.
            if (nextConnection == null && protocolFilter == 0) {
                nextConnection = advance();
            }
            return current;
        }
    }

    public NordVpnManager(Context context, VpnStateListener listener,
                          ValueProvider<Map<String, String>> headers,
                          LocationCache locations) {
        this.context = context;
        this.headers = headers;
        this.storage = locations;

        GeneralPrefs prefs = GeneralPrefs.getInstance(context);
        protocol = prefs.preferences.getInt("vpn.nordvpn_protocol", DEFAULT_PROTOCOL);
        SharedPreferences sharedPrefs = prefs.preferences;
        String json = sharedPrefs.getString("vpn.nordvpn_location", null);
        NordLocation location = null;
        if (json != null) {
            try {
                location = NordLocation.fromJson(new JsonObjectWrapper(json));
            } catch (JSONException ignored) {
            }
        }
        selectedLocation = location;

        apiUser = sharedPrefs.getString("vpn.nordvpn_api_user", null);
        apiPassword = sharedPrefs.getString("vpn.nordvpn_api_password", null);
        credentialsExpireTime = sharedPrefs.getLong("vpn.nordvpn_api_cred_expire_time", 0L);
        username = sharedPrefs.getString("vpn.nordvpn_user", null);
        password = sharedPrefs.getString("vpn.nordvpn_password", null);
        // A saved server is restored only with usable API credentials and only if every one of its
        // saved parts is present, with a nonzero protocol.
        if (isBusy()) {
            String id = sharedPrefs.getString("vpn.nordvpn_server", null);
            String locId = sharedPrefs.getString("vpn.nordvpn_server_location_id", null);
            int proto = sharedPrefs.getInt("vpn.nordvpn_server_protocol", 0);
            if (username != null && password != null
                    && id != null && locId != null
                    && proto != 0) {
                selectedServer = new ConnectRequest(username, proto, password, id, locId);
            }
        }

        this.listener = listener;
        // The listener is assigned before this point because the stop and fetch paths can report
        // through it.
        if (enabled = sharedPrefs.getBoolean("vpn.use_nordvpn", false)) {
            initClient();
            if (isBusy()) {
                fetchConnections();
            }
        } else {
            stop(false);
        }
    }

    /**
     * Always cancels the running requests and the current pick. With retry false, or while a retry
     * is already pending, it also drops the list and the client, so the next fetch logs in again.
     */
    public void stop(boolean retry) {
        if (loginSubscription != null) {
            loginSubscription.dispose();
            loginSubscription = null;
        }
        if (ipSubscription != null) {
            ipSubscription.dispose();
            ipSubscription = null;
        }
        pendingCallback = null;
        filteredConnections = null;
        connectionIterator = null;
        selectedServer = null;
        if (!retry || cancelTask != null) {
            connections = null;
            preferredCount = 0;
            clientApi = null;
            return;
        }
        // The list survives the ten-minute delay only if the post succeeds; if the post fails, the
        // state is dropped just as it is without retry.
        Runnable task = new ManagerTask(this, 1);
        if (MainThread.postDelayed(task, RECONNECT_DELAY)) {
            cancelTask = task;
        } else {
            connections = null;
            preferredCount = 0;
            clientApi = null;
        }
    }

    /**
     * Expects initClient to have run. The login request runs first and BundlesTask starts the list
     * requests only after it completes.
     */
    public void fetchConnections() {
        if (loginSubscription != null) {
            loginSubscription.dispose();
        }
        if (ipSubscription != null) {
            ipSubscription.dispose();
        }
        Completable login = login();
        BundlesTask task = new BundlesTask();
        login.subscribe(task);
        loginSubscription = task;
    }

    /**
     * Runs once login completes. It asks for the default bundles, the recommended bundle and data
     * loaded from the context, combines them, and pairs the result with the service credentials.
     */
    public final class BundlesTask extends DisposableCompletableObserver {
        @Override
        public final void onComplete() {
            // Disabling during login stops the chain here, leaving pendingCallback unanswered.
            if (!enabled) {
                loginSubscription = null;
                return;
            }
            Observable bundlesByType =
                    clientApi.getServerBundlesManager().getBundlesByType(ServerBundle.class,
                            ServerBundlesManager.BundleType.DEFAULT,
                            null, null, null);
            ObservableSingleSingle bundleSource = new ObservableSingleSingle<>(bundlesByType, null);
            SingleFlatMap singlePair = new SingleFlatMap<>(bundleSource, new BundleMapper());

            Single singleRecommendedBundle =
                    clientApi.getServerBundlesManager().getRecommendedBundle(ServerBundle.class,
                            AbstractServerBundle.Protocol.values());
            SingleFlatMap singleRecommendedPair =
                    new SingleFlatMap<>(singleRecommendedBundle, new BundleMapper());

            SingleCreate singleIdentifiers = new SingleCreate<>(
                    new ContextLoader(context));
            // zipArray emits only after all three sources succeed. An error from any one of them
            // goes to LoginCallback.onError.
            Single mergedIdentifiers = Single.zipArray(
                    new FunctionAdapters.ArrayCombiner<>(new BundlesCombiner(this))::apply,
                    singlePair, singleRecommendedPair, singleIdentifiers);

            Single<UserCredentials> credentials =
                    clientApi.getUserManager().getServicesCredentials();
            UserMapper userMapper = new UserMapper();
            if (credentials == null) {
                throw new NullPointerException("source2 is null");
            }
            Single singleConnections = Single.zipArray(
                    new FunctionAdapters.PairAdapter<>(userMapper)::apply, mergedIdentifiers, credentials);
            Scheduler scheduler = Schedulers.io();
            if (scheduler == null) {
                throw new NullPointerException("scheduler is null");
            }
            // The network work runs on the io scheduler and the results come back on the main
            // thread, where the fields of this class are read and written.
            SingleSubscribeOn subscribedSingle = new SingleSubscribeOn<>(singleConnections, scheduler);
            MainThreadScheduler mainThread = AndroidThreads.mainThread();
            Single finalSingle = new SingleObserveOn<>(subscribedSingle, mainThread);
            LoginCallback callback = new LoginCallback();
            finalSingle.subscribe(callback);
            loginSubscription = callback;
        }

        @Override
        public final void onError(Throwable e) {
            loginSubscription = null;
            pendingCallback = null;
            listener.onConnectionLost(e instanceof UnauthorizedException);
        }
    }

    /**
     * extraCount becomes preferredCount, the size of the leading block that shuffleConnections
     * keeps together. A null list counts as zero.
     */
    public static final class BundleResult {
        public final List<Connection> connections;
        public final int extraCount;

        public BundleResult(List<Connection> connections, List<Connection> remaining) {
            this.connections = connections;
            this.extraCount = remaining != null ? remaining.size() : 0;
        }
    }

    /**
     * Gives PlaceUtils the coordinates and display name of each Connection. A server without full
     * coordinates gets a Location left at its default values.
     */
    public static final class ConnectionAdapter implements PlaceUtils.PlaceAccessor<Object> {
        public final Map<String, String> names;

        public ConnectionAdapter(Map<String, String> names) {
            this.names = names;
        }

        @Override
        public final Location getLocation(Object item) {
            Connection connection = (Connection) item;
            Location location = new Location("");
            bridavex.com.clientapisdk.servers.entities.Location serverLocation =
                    connection.getLocation();
            if (serverLocation != null && serverLocation.getLatitude() != null
                    && serverLocation.getLongitude() != null) {
                location.setLatitude(serverLocation.getLatitude());
                location.setLongitude(serverLocation.getLongitude());
            }
            return location;
        }

        @Override
        public final String getKey(Object item) {
            Connection connection = (Connection) item;
            String name = names.get(connection.getIdentifier());
            // A connection whose identifier is not in the names map gets an empty key rather than
            // null.
            return name == null ? "" : name;
        }
    }

    /**
     * Stores a freshly loaded list and answers the waiting fetchStatus caller with the first
     * server picked from it.
     */
    public final class LoginCallback extends DisposableSingleObserver {
        @Override
        public final void onSuccess(Object result) {
            Pair pair = (Pair) result;
            loginSubscription = null;
            if (enabled) {
                lastConnectionsTime = SystemClock.elapsedRealtime();
                BundleResult bundles = (BundleResult) pair.first;
                connections = bundles.connections;
                preferredCount = bundles.extraCount;
                // Clearing both caches makes nextServer filter and walk the new list from its
                // start.
                connectionIterator = null;
                filteredConnections = null;
                username = ((UserCredentials) pair.second).getUsername();
                password = ((UserCredentials) pair.second).getPassword();
                ConnectRequest server = nextServer();
                // pendingCallback is cleared before the call, so the callback can call fetchStatus
                // again without having the new request wiped.
                Callback<? super ConnectRequest> callback = pendingCallback;
                if (callback != null) {
                    pendingCallback = null;
                    callback.onResult(server);
                }
            }
        }

        @Override
        public final void onError(Throwable e) {
            boolean unauthorized = e instanceof UnauthorizedException;
            // An unauthorized error while the token still looks valid clears the token, so that
            // fetchConnections runs a fresh login instead of reusing it.
            if (unauthorized && tokensStorage.hasValidToken()) {
                tokensStorage.deleteTokens();
                fetchConnections();
                return;
            }
            // Stamping the time on failure means an earlier list, if one is kept, counts as fresh
            // for another TTL.
            lastConnectionsTime = SystemClock.elapsedRealtime();
            loginSubscription = null;
            pendingCallback = null;
            listener.onConnectionLost(unauthorized);
        }
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public boolean isBusy() {
        // Example: credentialsExpireTime 0, with a non-empty user and password, gives true. Any
        // positive time in the past gives false.
        return !(credentialsExpireTime > 0 && credentialsExpireTime < System.currentTimeMillis()) &&
                !TextUtils.isEmpty(apiUser) && !TextUtils.isEmpty(apiPassword);
    }

    /**
     * Turning on builds the client and loads the list only when the credentials are usable.
     * Turning off drops everything through stop(false). The listener hears about either change.
     */
    @Override
    public VpnService2 setEnabled(boolean enabled) {
        if (enabled != this.enabled) {
            if (this.enabled = enabled) {
                initClient();
                if (isBusy()) {
                    fetchConnections();
                }
            } else {
                stop(false);
            }
            listener.onAccountChanged();
        }
        return this;
    }

    /**
     * Matches the selected location against the subscriptions by country id, and by city name if
     * one is set. The returned pair holds the subscription and the matched city, or null for the
     * city.
     */
    @Override
    public Pair<VpnLocationStore.Subscription, String> pickServer(
            Context context, List<VpnLocationStore.Subscription> subscriptions) {
        if (selectedLocation == null) return null;
        for (VpnLocationStore.Subscription sub : subscriptions) {
            if (sub.identifier.equals(selectedLocation.countryId)) {
                String city = null;
                if (selectedLocation.cityName != null) {
                    for (VpnLocationStore.LocationEntry se : sub.locations) {
                        if (se.name.equals(selectedLocation.cityName)) {
                            city = se.name;
                            break;
                        }
                    }
                }
                // The stored location is rewritten only to pick up a changed country name. equals
                // ignores that name, so the cached filter and the walk stay as they are.
                if (city != null || selectedLocation.cityName == null) {
                    if (!selectedLocation.countryName.equals(sub.name)) {
                        selectedLocation = new NordLocation(selectedLocation.countryId, sub.name,
                                selectedLocation.cityName, selectedLocation.locations);
                        GeneralPrefs.Editor editor = GeneralPrefs.getInstance(context).edit();
                        editor.editor.putString("vpn.nordvpn_location",
                                locationToJson(selectedLocation));
                        editor.apply();
                    }
                } else {
                    // The saved city no longer exists, so the selection drops to the whole
                    // country. This is not written to preferences.
                    withServer(sub, null);
                }
                return new Pair<>(sub, city);
            }
        }
        // No subscription has the country any more, so the selection is cleared.
        withServer(null, null);
        return null;
    }

    @Override
    public ConnectRequest getServerInfo() {
        // Each call moves one step along the walk.
        if (!enabled || connections == null) return null;
        ConnectRequest connectRequest = nextServer();
        if (connectRequest == null) {
            // Once the walk is exhausted, the next call starts again at the beginning of the walk.
            connectionIterator = null;
            return null;
        }
        return connectRequest;
    }

    @Override
    public int getProtocol() {
        return protocol;
    }

    @Override
    public VpnService2 withProtocol(int protocol) {
        if (this.protocol != protocol) {
            this.protocol = protocol;
            connectionIterator = null;
            // Protocol 0 keeps any server. A specific protocol keeps the saved server only if it
            // uses that same protocol.
            if (selectedServer != null && protocol != 0
                    && protocol != selectedServer.protocol) {
                selectedServer = null;
            }
            listener.onStatusChanged();
        }
        return this;
    }

    @Override
    public VpnService2 withServer(VpnLocationStore.Subscription subscription, String cityName) {
        NordLocation location;
        // A null subscription clears the location. A city collects the coordinates of every entry
        // with that name.
        if (subscription == null) {
            location = null;
        } else if (cityName == null) {
            location = new NordLocation(subscription.identifier, subscription.name);
        } else {
            com.google.common.collect.ImmutableSet.Builder<VpnLocationStore.GeoLocation> locations =
                    new com.google.common.collect.ImmutableSet.Builder<>();
            for (VpnLocationStore.LocationEntry entry : subscription.locations) {
                if (entry.name.equals(cityName)) {
                    locations.add(entry.location);
                }
            }
            location = new NordLocation(subscription.identifier, subscription.name, cityName,
                    locations.build());
        }
        // Only a real change, by country id and city, resets the filtered list, the walk and the
        // saved server.
        if (!java.util.Objects.equals(selectedLocation, location)) {
            selectedLocation = location;
            filteredConnections = null;
            connectionIterator = null;
            selectedServer = null;
        }
        return this;
    }

    @Override
    public VpnService2 withCredentials(long expireTime, String user, String password) {
        // New credentials drop the tokens, so the next login uses them. The expiry time is updated
        // even when the credentials stay the same.
        if (!java.util.Objects.equals(apiUser, user) ||
                !java.util.Objects.equals(apiPassword, password)) {
            apiUser = user;
            apiPassword = password;
            if (tokensStorage != null) {
                tokensStorage.deleteTokens();
            }
        }
        credentialsExpireTime = expireTime;
        return this;
    }

    @Override
    public void refresh() {
        if (!enabled) return;
        // Keeps the list for RECONNECT_DELAY through stop(true), so the next pick within that time
        // reshuffles it rather than loading it again.
        stop(true);
    }

    @Override
    public boolean isConnected() {
        // Returns true only when it has just started a reload. That happens when the account is
        // enabled and the list is missing or at least SERVER_LIST_TTL old.
        if (!enabled || connections != null &&
                SystemClock.elapsedRealtime() - lastConnectionsTime < SERVER_LIST_TTL) {
            return false;
        }
        initClient();
        fetchConnections();
        return true;
    }

    @Override
    public String getSelectedLocationId(List<VpnLocation> locations) {
        // Without a selected location, the id is that of the listed location the saved server is
        // in, if any.
        if (selectedLocation == null) {
            if (selectedServer != null) {
                for (VpnLocation location : locations) {
                    if (location.id.equals(selectedServer.locationId)) {
                        return location.id;
                    }
                }
            }
            return null;
        }
        // The ids are those VpnController gives its locations: the country's, or
        // "<country id>:<city name>".
        return selectedLocation.cityName == null ? selectedLocation.countryId
                : selectedLocation.countryId + ":" + selectedLocation.cityName;
    }

    @Override
    public Set<VpnLocationStore.GeoLocation> getFeatures() {
        if (connections == null) return null;
        int proto = protocol;
        // Gives the coordinates of the servers that match the current protocol, or of all servers
        // for protocol 0. The set merges duplicate coordinates.
        HashSet<VpnLocationStore.GeoLocation> features = new HashSet<>(connections.size());
        for (Connection connection : connections) {
            if (connection.getLocation() == null ||
                    (proto != 0 && !connection.getProtocol().equals(protocolIdentifier(proto))))
                continue;
            features.add(new VpnLocationStore.GeoLocation(connection.getLocation().getLatitude(),
                    connection.getLocation().getLongitude()));
        }
        return features;
    }

    /**
     * Restarts the walk over the same filtered list.
     */
    @Override
    public void reset() {
        connectionIterator = null;
    }

    public ConnectRequest nextServer() {
        // A pending retry task means the list was kept from an earlier stop(true). Cancelling it
        // and shuffling gives a fresh order.
        if (cancelTask != null) {
            MainThread.removeCallbacks(cancelTask);
            cancelTask = null;
            shuffleConnections();
        }
        if (filteredConnections == null) {
            if (selectedLocation != null) {
                // First keeps the connections that match the location's country through
                // ConnectionIdPredicate. For a city, CityPredicate then narrows them further.
                FilteredIterable preFiltered = new FilteredIterable(connections,
                        new ConnectionIdPredicate(selectedLocation));
                List<Connection> filtered = selectedLocation.cityName == null ?
                        com.google.common.collect.ImmutableList.copyOf(preFiltered) :
                        com.google.common.collect.ImmutableList.copyOf(new FilteredIterable(preFiltered,
                                new CityPredicate(selectedLocation)));
                filteredConnections = filtered;
                connectionIterator = null;
            } else {
                filteredConnections = connections;
                connectionIterator = null;
            }
        }
        // The iterator takes the protocol that is current when it is created, so withProtocol has
        // to clear it for a change to take effect.
        if (connectionIterator == null) {
            connectionIterator = new ConnectionIterator(protocol, filteredConnections);
        }
        if (connectionIterator.hasNext()) {
            // This is read before next(), because next() advances the iterator and may move
            // protocolStep on to the following protocol.
            int proto = connectionIterator.protocolStep;
            Connection next = connectionIterator.next();
            return selectedServer = new ConnectRequest(username, proto, password, next.getIpAddress(), next.getIdentifier());
        }
        selectedServer = null;
        return null;
    }

    @Override
    public ConnectRequest getStatus() {
        if (!enabled || !isBusy()) {
            return null;
        }
        if (selectedServer != null) {
            return selectedServer;
        }
        if (connections != null) {
            return nextServer();
        }
        return null;
    }

    @Override
    public void fetchStatus(Callback<? super ConnectRequest> callback) {
        // Remembers whether a retry task was pending, because cancelling it here stops nextServer
        // from reshuffling by itself.
        boolean reSort = cancelTask != null;
        if (reSort) {
            MainThread.removeCallbacks(cancelTask);
            cancelTask = null;
        }
        pendingCallback = null;
        if (!enabled || !isBusy()) {
            callback.onResult(null);
            return;
        }
        // A load is already running, so LoginCallback or an error handler will deal with this
        // caller.
        if (loginSubscription != null) {
            pendingCallback = callback;
            return;
        }
        // Reloads when no list is held or when the list is at least SERVER_LIST_TTL old.
        boolean reload = connections == null ||
                (enabled && (connections == null ||
                        SystemClock.elapsedRealtime() - lastConnectionsTime >= SERVER_LIST_TTL));
        if (!reload) {
            if (selectedServer != null) {
                callback.onResult(selectedServer);
                return;
            }
            // Shuffles here in place of nextServer, since cancelTask was cleared above.
            if (reSort) {
                shuffleConnections();
            }
            callback.onResult(nextServer());
            return;
        }
        pendingCallback = callback;
        initClient();
        fetchConnections();
    }

    @Override
    public void connect() {
        connectionIterator = null;
    }

    @Override
    public void disconnect() {
        // With no walk in progress there is nothing to cancel. Otherwise the walk goes on through
        // the rest of the current protocol's servers.
        ConnectionIterator iter = connectionIterator;
        if (iter == null) return;
        iter.cancelled = true;
    }

    @Override
    public void reconnect() {
        // Expects initClient to have run. It logs in if needed, then checks the public IP through
        // IpInsightsTask.
        if (ipSubscription != null) ipSubscription.dispose();
        Completable ipInsights = login();
        IpInsightsTask task = new IpInsightsTask();
        ipInsights.subscribe(task);
        ipSubscription = task;
    }

    public final class IpInsightsTask extends DisposableCompletableObserver {
        @Override
        public final void onComplete() {
            Single single = clientApi.getIpManager().getIpInsights(IpInsights.class);
            // Example: a check finished 300 ms ago, so this request waits the remaining 700 ms.
            // After 1 s or more it goes at once.
            long waitTime = SystemClock.elapsedRealtime() - lastIpCheckTime;
            if (waitTime < MIN_IP_REQUEST_INTERVAL) {
                waitTime = MIN_IP_REQUEST_INTERVAL - waitTime;
            } else {
                waitTime = 0;
            }
            if (waitTime > 0) {
                Observable timer = Observable.timer(waitTime, TimeUnit.MILLISECONDS, Schedulers.computation());
                // The subscription to the IP request is held back until the timer on the
                // computation scheduler fires.
                single = new SingleDelayWithObservable<>(single, timer);
            }
            Scheduler scheduler = Schedulers.io();
            if (scheduler == null) {
                throw new NullPointerException("scheduler is null");
            }
            SingleSubscribeOn subscribedSingle = new SingleSubscribeOn<>(single, scheduler);
            MainThreadScheduler mainThread = AndroidThreads.mainThread();
            Single async = new SingleObserveOn<>(subscribedSingle, mainThread);
            IpInsightsCallback callback = new IpInsightsCallback();
            async.subscribe(callback);
            ipSubscription = callback;
        }

        @Override
        public final void onError(Throwable e) {
            ipSubscription = null;
            listener.onIpAddress(null);
        }
    }

    public final class IpInsightsCallback extends DisposableSingleObserver {
        @Override
        public final void onSuccess(Object result) {
            IpInsights insights = (IpInsights) result;
            lastIpCheckTime = SystemClock.elapsedRealtime();
            ipSubscription = null;
            String ip = null;
            // An address is reported only when the insights mark the connection as protected;
            // otherwise the listener gets null.
            if (insights.isProtected()) {
                ip = insights.getIp();
            }
            listener.onIpAddress(ip);
        }

        @Override
        public final void onError(Throwable e) {
            lastIpCheckTime = SystemClock.elapsedRealtime();
            // The time is stamped first, so a retry after a cleared token still waits out
            // MIN_IP_REQUEST_INTERVAL.
            if (e instanceof UnauthorizedException && tokensStorage.hasValidToken()) {
                tokensStorage.deleteTokens();
                reconnect();
                return;
            }
            ipSubscription = null;
            listener.onIpAddress(null);
        }
    }

    /**
     * Does nothing while a client exists. stop() drops the client, but the token storage stays
     * across rebuilds, so a still-valid token avoids a new login.
     */
    public void initClient() {
        if (clientApi != null) {
            return;
        }
        if (tokensStorage == null) {
            tokensStorage = new TokenStorage();
        }
        clientApi = new ClientAPI<>(
                new Extension[]{new DefaultRetryExtension()},
                new Configuration("https://api.netaltr.com/", "https://api.netaltr.com/",
                        "YOUR_API_KEY"),
                null, tokensStorage);
    }

    /**
     * Expects initClient to have run, since it reads both tokensStorage and clientApi.
     */
    public Completable login() {
        // A token valid for at least five more minutes skips the network, and the Completable
        // completes at once.
        if (tokensStorage.hasValidToken()) {
            return CompletableEmpty.INSTANCE;
        }
        Completable request = clientApi.getAuthenticationManager()
                .login(apiUser, apiPassword, Tokens.class);
        Scheduler scheduler = Schedulers.io();
        if (scheduler == null) {
            throw new NullPointerException("scheduler is null");
        }
        CompletableSubscribeOn subscribed = new CompletableSubscribeOn(request, scheduler);
        MainThreadScheduler mainThread = AndroidThreads.mainThread();
        return new CompletableObserveOn(subscribed, mainThread);
    }

    // Shuffles the preferred servers first, then each run of servers sharing an identifier.
    public void shuffleConnections() {
        // Shuffles in place through subList views, so connections must be non-null and modifiable,
        // and preferredCount no larger than its size. Example: preferredCount 2 with identifiers
        // A, B, C, C, D shuffles [A, B], then [C, C], then [D]. Only neighbouring entries with
        // equal identifiers form a run.
        int bound = connections.size();
        int index = 0;
        if (preferredCount > 0) {
            Collections.shuffle(connections.subList(index, index + preferredCount));
            index += preferredCount;
        }
        while (index < bound) {
            String id = connections.get(index).getIdentifier();
            int end = index + 1;
            while (end < bound && id.equals(connections.get(end).getIdentifier())) {
                end++;
            }
            Collections.shuffle(connections.subList(index, end));
            index = end;
        }
    }

    public static final class TokenStorage implements TokensStorageExtension<Tokens> {
        public static final long TOKEN_EXPIRY_MARGIN = TimeUnit.MINUTES.toMillis(5);
        public Tokens tokens;

        /**
         * Tokens live only in this field. For example, an access token that expires in four
         * minutes counts as invalid, so login fetches a new one.
         */
        public final boolean hasValidToken() {
            if (tokens == null || tokens.getAccessToken() == null ||
                    tokens.getAccessTokenExpiresAt() == null) return false;
            long expiresAt = tokens.getAccessTokenExpiresAt().getTime();
            long now = System.currentTimeMillis();
            return expiresAt > now && expiresAt - now >= TOKEN_EXPIRY_MARGIN;
        }

        @Override
        public final void updateTokens(Tokens token) {
            tokens = token;
        }

        @Override
        public final Tokens getTokens() {
            return tokens;
        }

        @Override
        public final void deleteTokens() {
            tokens = null;
        }

        @Override
        public final void onInvalidRenewTokenException(InvalidRenewTokenException invalidRenewTokenException) {
        }
    }

    @Override
    public void initialize(Context context) {
        GeneralPrefs.Editor editor = GeneralPrefs.getInstance(context).edit();
        // Writes every field that the constructor reads back. A missing saved server is written as
        // nulls and protocol 0, which the constructor then ignores.
        editor.editor.putBoolean("vpn.use_nordvpn", enabled)
                .putInt("vpn.nordvpn_protocol", protocol)
                .putString("vpn.nordvpn_location", locationToJson(selectedLocation))
                .putString("vpn.nordvpn_api_user", apiUser)
                .putString("vpn.nordvpn_api_password", apiPassword)
                .putLong("vpn.nordvpn_api_cred_expire_time", credentialsExpireTime)
                .putString("vpn.nordvpn_user", username)
                .putString("vpn.nordvpn_password", password)
                .putString("vpn.nordvpn_server", selectedServer != null ? selectedServer.server : null)
                .putString("vpn.nordvpn_server_location_id", selectedServer != null ? selectedServer.locationId : null)
                .putInt("vpn.nordvpn_server_protocol", selectedServer != null ?
                        selectedServer.protocol : 0);
        editor.apply();
    }
}
