package com.opera.android.vpn;

import android.content.Context;
import android.util.Pair;

import androidx.annotation.AnyThread;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.opera.api.Callback;

import java.util.List;
import java.util.Set;

import unnamed.ConnectRequest;
import unnamed.VpnLocation;

/**
 * VPN backend. setEnabled and the with* methods return the service so calls can be chained.
 */
public interface VpnService2 {

    VpnService2 withCredentials(long expireTime, @NonNull String username, @NonNull String password);
    VpnService2 setEnabled(boolean enable);
    VpnService2 withProtocol(int protocol);

    /**
     * The id of the selected location among the given ones, or null without a selection.
     */
    String getSelectedLocationId(@NonNull List<VpnLocation> locations);

    @NonNull
    Set<VpnLocationStore.GeoLocation> getFeatures();

    int getProtocol();
    /**
     * Location and ip may each be null.
     */
    VpnService2 withServer(@Nullable VpnLocationStore.Subscription location,
                          @Nullable String ip);

    @Nullable
    ConnectRequest getServerInfo();
    @Nullable
    ConnectRequest getStatus();

    boolean isBusy();
    boolean isConnected();
    boolean isEnabled();

    /**
     * connect, disconnect and reconnect may be called from any thread. initialize and refresh need
     * the main thread.
     */
    @AnyThread
    void connect();

    @AnyThread
    void disconnect();

    @AnyThread
    void reconnect();

    void fetchStatus(@NonNull Callback<? super ConnectRequest> callback);

    @UiThread
    @MainThread
    void initialize(@NonNull Context context);

    @UiThread
    @MainThread
    void refresh();
    void reset();

    /**
     * The returned pair has the same shape as withServer's arguments: a subscription plus a
     * string.
     */
    Pair<VpnLocationStore.Subscription, String> pickServer(@NonNull Context context,
                                                                   @NonNull List<VpnLocationStore.Subscription> locations);

    public interface VpnStateListener {

        /** The protocol changed. */
        void onStatusChanged();
        /** The service was enabled or disabled. */
        void onAccountChanged();
        /** The address the VPN gives, or null when it could not be had. */
        void onIpAddress(@Nullable String ip);
        /** The server list or login failed; true when the credentials were refused. */
        void onConnectionLost(boolean resetUsage);

        /**
         * May return null.
         */
        @Nullable VpnController.ActivityIntentSenderLauncher createIntentSenderLauncher();
    }
}
