/*
 * Runs the VPN as an Android foreground VpnService. onStartCommand decides whether to connect and
 * hands the work to a fresh ConnectionController. Status events that arrive through
 * onStatusChanged update the stored status, the foreground notification and the sinkhole. Each
 * published status is sent as an OpenVPNConnection on BaseOpenVPNManager's shared connection
 * subject, built from the current status plus the profile data in ProfileSettingsStore. The
 * Sinkhole and NotificationBuilder2 are created lazily on first use and then reused. Revocation,
 * authentication failure and the disconnect actions all end through stopConnection.
 */
package com.valtavo.network.vpn.connection;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import android.content.Intent;
import android.net.VpnService;

import com.valtavo.network.core.filter.Sinkhole;
import com.valtavo.network.general.entities.OpenVPNConnection;
import com.valtavo.network.general.entities.OpenVPNConnectionStatus;
import com.valtavo.network.general.entities.OpenVPNServer;
import com.valtavo.network.general.status.connection.ConnectionStatusListener;
import com.valtavo.network.notifications.NotificationBuilder2;
import com.valtavo.network.storage.NotificationSettingsStore;
import com.valtavo.network.storage.ProfileSettingsStore;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class OpenVPNService extends VpnService implements ConnectionStatusListener {
    /**
     * Property references for the two lazy fields: index 0 is sinkhole and index 1 is
     * notificationBuilder. The getters read their entry but use only the Lazy value.
     */
    static final KProperty[] propertyDelegates;
    /**
     * Set on each start from the intent: it is true only when the action is
     * DisconnectFromNotification. It appears in the published connection only while the status is
     * NOT_CONNECTED.
     */
    private boolean disconnectRequested;
    private ConnectionController connectionController;
    /**
     * Last status set by updateStatus. getConnection reads it, so updateStatus has to assign it
     * before publishing.
     */
    private OpenVPNConnectionStatus connectionStatus = OpenVPNConnectionStatus.NOT_CONNECTED;
    private final Lazy sinkhole;
    private final Lazy notificationBuilder;

    public OpenVPNService() {
        OpenVPNService.sinkholeFactory sinkholeFactory = new OpenVPNService.sinkholeFactory();
        this.sinkhole = LazyKt.lazy(sinkholeFactory);
        OpenVPNService.notificationBuilderFactory notificationBuilderFactory = new OpenVPNService.notificationBuilderFactory();
        this.notificationBuilder = LazyKt.lazy(notificationBuilderFactory);
    }

    /**
     * NOT_CONNECTED gives a null profile name, id and server together with the stored disconnect
     * flag. Any other status reads all three from ProfileSettingsStore and forces the flag to
     * false.
     */
    private final OpenVPNConnection getConnection() {
        String profileId;
        OpenVPNServer openVPNServer;
        OpenVPNConnection openVPNConnection;
        OpenVPNConnectionStatus openVPNConnectionStatus = this.connectionStatus;
        if (openVPNConnectionStatus == OpenVPNConnectionStatus.NOT_CONNECTED) {
            openVPNConnection = new OpenVPNConnection(null, null, null, this.disconnectRequested, openVPNConnectionStatus);
        } else {
            ProfileSettingsStore profileStore = ProfileSettingsStore.INSTANCE;
            profileId = profileStore.getProfileId(this);
            openVPNServer = profileStore.getServer(this);
            String profileName = profileStore.getProfileName(this);
            openVPNConnection = new OpenVPNConnection(profileName, profileId, openVPNServer, false, openVPNConnectionStatus);
        }

        return openVPNConnection;
    }

    /**
     * Bit 0 of defaultsMask replaces the given status with NOT_CONNECTED. For example, mask 1 with
     * a null status, as onRevoke passes, stops with NOT_CONNECTED and so disables the sinkhole.
     * With mask 0 the passed status is used as given.
     */
    public static void stopConnectionDefaults(OpenVPNService service, OpenVPNConnectionStatus status, int defaultsMask, Object unusedMarker) {
        if ((defaultsMask & 1) != 0) {
            status = OpenVPNConnectionStatus.NOT_CONNECTED;
        }

        service.stopConnection(status);
    }

    private final NotificationBuilder2 getNotificationBuilder2() {
        Lazy lazyBuilder = this.notificationBuilder;
        KProperty property = propertyDelegates[1];
        return (NotificationBuilder2) lazyBuilder.getValue();
    }

    /**
     * The sinkhole is disabled only for NOT_CONNECTED, so an AUTH_FAILED stop leaves it as it was.
     * The status is published before the controller is stopped, then the notification is removed
     * and the service stops itself.
     */
    private final void stopConnection(OpenVPNConnectionStatus openVPNConnectionStatus) {
        if (openVPNConnectionStatus == OpenVPNConnectionStatus.NOT_CONNECTED) {
            this.getSinkhole2().disable();
        }

        this.updateStatus(openVPNConnectionStatus);
        ConnectionController controller = this.connectionController;
        if (controller != null) {
            controller.stop();
        }

        this.stopForeground(true);
        this.stopSelf();
    }

    private final Sinkhole getSinkhole2() {
        Lazy lazySinkhole = this.sinkhole;
        KProperty property = propertyDelegates[0];
        return (Sinkhole) lazySinkhole.getValue();
    }

    private final void updateStatus(OpenVPNConnectionStatus openVPNConnectionStatus) {
        this.connectionStatus = openVPNConnectionStatus;
        BaseOpenVPNManager.Companion.getConnectionSubject().onNext(this.getConnection());
    }

    @Override
    public void onStatusChanged(OpenVPNConnectionStatus openVPNConnectionStatus) {
        // NOT_CONNECTED events are ignored here and AUTH_FAILED ends the session. Any other status
        // is published and shown in the foreground notification.
        switch (openVPNConnectionStatus) {
            case NOT_CONNECTED:
                break;
            case AUTH_FAILED:
                this.stopConnection(OpenVPNConnectionStatus.AUTH_FAILED);
                return;
            // CONNECTED disables the sinkhole and, having no break, falls through to publish and
            // refresh the notification like the other states.
            case CONNECTED:
                this.getSinkhole2().disable();
            default:
                this.updateStatus(openVPNConnectionStatus);
                // Every call uses the same notification id, so each one replaces the current
                // notification instead of adding another.
                this.startForeground(420, this.getNotificationBuilder2().buildNotification(openVPNConnectionStatus));
                break;
        }

    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registering here routes status events into onStatusChanged; onDestroy removes the
        // registration.
        com.valtavo.network.general.status.connection.ConnectionStatusNotifier.INSTANCE.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        com.valtavo.network.general.status.connection.ConnectionStatusNotifier.INSTANCE.unregister();
    }

    @Override
    public void onRevoke() {
        // The system calls this when VPN permission is revoked; mask 1 makes the stop use
        // NOT_CONNECTED.
        stopConnectionDefaults(this, (OpenVPNConnectionStatus) null, 1, (Object) null);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The service goes foreground with the current status before any check, so it is already
        // foreground even on the paths that stop right away.
        this.startForeground(420, this.getNotificationBuilder2().buildNotification(this.connectionStatus));
        // A repeated start replaces the controller. The old one is stopped first so that its
        // receiver and monitor do not keep running alongside the new one.
        ConnectionController previousController = this.connectionController;
        if (previousController != null) {
            previousController.stop();
        }

        this.connectionController = new ConnectionController(this);
        String action;
        // Started by the system without a stored server configuration
        boolean missingServer = Intrinsics.areEqual(intent != null ? intent.getAction() : null, "android.net.VpnService")
                && null == ProfileSettingsStore.INSTANCE.getServerWithConfigs(this);
        // The service stops when the system started it with no stored server, or, for any other
        // start, when ConnectionController reports no network.
        boolean shouldStop;
        if (missingServer) {
            shouldStop = true;
        } else {
            shouldStop = !this.connectionController.isNetworkAvailable();
        }
        // A null intent, which Android delivers when it restarts a sticky service, gives a null
        // action. Such a start counts as neither a disconnect nor the system start, so it goes on
        // to connect if the network is up.
        this.disconnectRequested = Intrinsics.areEqual(intent != null ? intent.getAction() : null, "DisconnectFromNotification");

        if (shouldStop) {
            // This path calls stopSelf without publishing a new status, so subscribers keep the
            // last one they received.
            this.stopSelf();
        } else {
            List disconnectActions = CollectionsKt.listOf(new String[]{"DisconnectFromNotification", "DisconnectManually"});
            if (intent != null) {
                action = intent.getAction();
            } else {
                action = null;
            }
            // Any action other than the two disconnect actions, null included, starts a
            // connection.
            if (!CollectionsKt.contains(disconnectActions, action)) {
                // When the notification setting is off, the sinkhole is disabled first and then
                // enabled again below, just before the connection starts.
                if (!NotificationSettingsStore.INSTANCE.isEnabled(this)) {
                    this.getSinkhole2().disable();
                }

                this.startForeground(420, this.getNotificationBuilder2().buildNotification(this.connectionStatus));
                this.getSinkhole2().enable();
                this.connectionController.start2();
                // START_STICKY: the system may restart the service after killing it.
                return 1;
            }

            // Both disconnect actions end up here and stop with NOT_CONNECTED.
            stopConnectionDefaults(this, (OpenVPNConnectionStatus) null, 1, (Object) null);
        }

        // START_NOT_STICKY: after a stop or a disconnect the system is not asked to restart the
        // service.
        return 2;
    }

    static {
        PropertyReference1Impl sinkholeProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(OpenVPNService.class), "sinkhole", "getSinkhole()Lcom/valtavo/network/vpn/utilities/Sinkhole;");
        propertyDelegates = new KProperty[]{sinkholeProperty, new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(OpenVPNService.class), "notificationBuilder", "getNotificationBuilder()Lcom/valtavo/network/notifications/NotificationBuilder;")};
    }

    /**
     * Factory for the lazy notificationBuilder; as an inner class it passes the enclosing service
     * as the Context.
     */
    final class notificationBuilderFactory extends Lambda<NotificationBuilder2> implements Function0<NotificationBuilder2> {
        notificationBuilderFactory() {
            super(0);
        }

        @Override
        public final NotificationBuilder2 invoke() {
            return new NotificationBuilder2(OpenVPNService.this);
        }
    }

    /**
     * Factory for the lazy sinkhole, which is built with the enclosing service on the first call
     * to getSinkhole2.
     */
    final class sinkholeFactory extends Lambda<Sinkhole> implements Function0<Sinkhole> {
        sinkholeFactory() {
            super(0);
        }

        @Override
        public final Sinkhole invoke() {
            return new Sinkhole(OpenVPNService.this);
        }
    }
}
