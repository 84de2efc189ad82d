/*
 * Runs the IKEv2 tunnel as a foreground VpnService around a native engine. onStartCommand reads
 * the intent action and either drops the connection, marks no network, or starts connecting.
 * connect initializes the engine and hands it the stored configuration, and if initialization
 * fails it retries every 15 seconds on the main thread. The engine reports back through
 * updateStatus, which either updates the notification and the onConnectionStatusChanged hook or
 * stops the service. connectionStatus and wasCharonInitializedSuccessfully are shared across these
 * paths, and reconnect and dropConnection post their teardown to the main-looper handler.
 */
package ikev2.network.sdk.network.vpn

import android.app.Service
import android.content.Intent
import android.net.VpnService
import android.os.Handler
import android.os.Looper

import ikev2.network.sdk.entities.IKEv2Connection
import ikev2.network.sdk.entities.IKEv2ConnectionStatus
import ikev2.network.sdk.network.tools.VpnBuilderHelper
import ikev2.network.sdk.notification.NotificationBuilder
import ikev2.network.sdk.receivers.NetworkStateObserver
import ikev2.network.sdk.utils.StateMapper
import ikev2.network.sdk.utils.preferences.ConfigurationPreferences
import ikev2.network.sdk.utils.preferences.ConnectionPreferences

import java.util.concurrent.TimeUnit

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

@Suppress("FunctionName", "unused")
abstract class BaseIKEv2VPNService : VpnService() {

    private var connectionStatus = IKEv2ConnectionStatus.DISCONNECTED
    /**
     * Holds the pending retry timer. It starts already disposed, so connect and onDestroy can
     * dispose it before any timer exists.
     */
    private var disposable: Disposable = Disposable.disposed()

    /**
     * Set only when initializeCharon returns true and cleared on deinitialization, so
     * deinitializeCharon runs only for an engine that actually started.
     */
    private var wasCharonInitializedSuccessfully = false
    /**
     * Reported in getConnection while disconnected, so a client can tell a disconnect made from
     * the notification apart from other disconnects.
     */
    private var wasDisconnectedFromNotification = false

    private val handler = Handler(Looper.getMainLooper())

    private val notificationBuilder: NotificationBuilder by lazy { NotificationBuilder(this) }
    private val networkStateObserver: NetworkStateObserver by lazy { NetworkStateObserver(this) }

    ////////////////////////////////////////////
    // Native methods
    ////////////////////////////////////////////
    private external fun initializeCharon(
        utils: VpnBuilderHelper, logPath: String, strongswanPath: String
    ): Boolean

    private external fun deinitializeCharon()

    private external fun initiate(conf: String?)

    ////////////////////////////////////////////
    // Native callbacks
    ////////////////////////////////////////////

    @Suppress("unused")
    private fun updateStatus(status: Int) {
        // Native codes are mapped to statuses. A mapped DISCONNECTED is ignored here because
        // stopping goes through dropConnection instead. UNAUTHORIZED tears the engine down and
        // stops the service with that status.
        val mappedStatus = StateMapper.INSTANCE.mapState(status)
        if (mappedStatus == IKEv2ConnectionStatus.DISCONNECTED) {
            return
        }
        if (mappedStatus == IKEv2ConnectionStatus.UNAUTHORIZED) {
            dropConnection(mappedStatus)
        } else {
            updateConnectionStatus(mappedStatus)
        }
    }

    fun getConnection(): IKEv2Connection {
        val status = connectionStatus
        // While disconnected, source, server and virtual IP are null. Otherwise they come from
        // preferences and the notification flag is always false.
        return when (status == IKEv2ConnectionStatus.DISCONNECTED) {
            true -> IKEv2Connection(null, null, null, status, wasDisconnectedFromNotification)
            else -> IKEv2Connection(
                ConnectionPreferences.INSTANCE.getLastConnectionSource(this),
                ConnectionPreferences.INSTANCE.getLastConnectedServer(this),
                ConnectionPreferences.INSTANCE.getLastVirtualIP(this), status, false
            )
        }
    }

    open fun onConnectionStatusChanged(status: IKEv2ConnectionStatus) {
        // By default, NO_NETWORK starts a reconnect, which sets CONNECTING again. A subclass that
        // overrides this without calling super loses that retry.
        if (status == IKEv2ConnectionStatus.NO_NETWORK) {
            reconnect()
        }
    }

    private fun updateNotification() {
        // Reusing the same notification id replaces the shown notification on each status change
        // instead of adding a new one.
        startForeground(420, notificationBuilder.buildNotification(getConnection()))
    }

    private fun updateConnectionStatus(connectionStatus: IKEv2ConnectionStatus) {
        this.connectionStatus = connectionStatus
        updateNotification()
        onConnectionStatusChanged(connectionStatus)
    }

    fun reconnect() {
        // Posted to the main looper, so teardown and the new connect run together after any work
        // already queued there.
        handler.post {
            deinitializeCharonIfNeeded()
            connect()
        }
    }

    private fun deinitializeCharonIfNeeded() {
        if (wasCharonInitializedSuccessfully) {
            deinitializeCharon()
            wasCharonInitializedSuccessfully = false
        }
    }

    private fun connect() {
        // Cancels any pending retry so that two timers cannot both call connect.
        disposable.dispose()
        disposable = Disposable.disposed()

        updateConnectionStatus(IKEv2ConnectionStatus.CONNECTING)

        // If the engine is already running, only the status is refreshed. Initialize and initiate
        // run once per engine lifetime.
        if (wasCharonInitializedSuccessfully) return

        val strongswanPath = "/"
        val workingDirPath = filesDir.absolutePath

        wasCharonInitializedSuccessfully =
            initializeCharon(VpnBuilderHelper(this), strongswanPath, workingDirPath)

        if (wasCharonInitializedSuccessfully) {
            initiate(ConfigurationPreferences.INSTANCE.getConnectionConfiguration(this))
        } else {
            // Retry the connection after 15 seconds
            val timer = Observable.timer(15L, TimeUnit.SECONDS, Schedulers.from { handler.post(it) })
            disposable = timer.subscribe { connect() }
        }
    }

    private fun dropConnection(status: IKEv2ConnectionStatus = IKEv2ConnectionStatus.DISCONNECTED) {
        handler.post {
            deinitializeCharonIfNeeded()
            // The status is set directly without updateNotification, because stopForeground(true)
            // removes the notification right after.
            connectionStatus = status
            onConnectionStatusChanged(connectionStatus)
            stopForeground(true)
            stopSelf()
        }
    }

    private fun registerNetworkStateObserver() {
        unregisterNetworkStateObserver()
        networkStateObserver.registerNetworkCallback()
    }

    private fun unregisterNetworkStateObserver() {
        networkStateObserver.unregisterNetworkCallback()
    }

    override fun onCreate() {
        super.onCreate()
        registerNetworkStateObserver()
    }

    override fun onDestroy() {
        unregisterNetworkStateObserver()
        disposable.dispose()
        disposable = Disposable.disposed()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Calls startForeground first, since a service started with startForegroundService must do
        // so promptly.
        updateNotification()
        // Any running engine is shut down before each command is handled, so a new connect always
        // initializes from scratch.
        deinitializeCharonIfNeeded()
        wasDisconnectedFromNotification = intent?.action == "DisconnectFromNotification"
        // Despite its name, this only checks that a last connected server is stored. Without one
        // there is nothing to connect to, so the service stops.
        val isNetworkAvailable = ConnectionPreferences.INSTANCE.getLastConnectedServer(this) != null
        when (intent?.action) {
            "DisconnectFromNotification", "DisconnectManually" -> {
                dropConnection()
                return Service.START_NOT_STICKY
            }
            "networkUnavailable" -> {
                // Through the default onConnectionStatusChanged, this NO_NETWORK status also
                // triggers reconnect.
                updateConnectionStatus(IKEv2ConnectionStatus.NO_NETWORK)
                return Service.START_STICKY
            }
        }
        if (isNetworkAvailable) {
            connect()
            return Service.START_STICKY
        } else {
            dropConnection()
            return Service.START_NOT_STICKY
        }
    }

    override fun onRevoke() {
        // Called when VPN permission is revoked for this service, for example when another VPN
        // takes over. The engine is torn down and the service stops.
        dropConnection()
    }
}
