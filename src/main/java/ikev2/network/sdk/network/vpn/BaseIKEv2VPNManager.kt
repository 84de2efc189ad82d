/*
 * Drives the VPN service from the app side: connect checks VPN consent, stores the configuration
 * in preferences and starts IKEv2VPNService in the foreground, while disconnect sends the service
 * a manual-disconnect action. Connection state lives in one process-wide BehaviorSubject, which
 * callers read either as a stream or as its latest value. When consent is missing, that refusal is
 * published on the subject and the service is not started.
 */
package ikev2.network.sdk.network.vpn

import android.content.Context
import android.content.Intent
import android.net.VpnService

import ikev2.network.sdk.config.ConfigurationParser
import ikev2.network.sdk.config.IKEv2ConnectionConfiguration
import ikev2.network.sdk.entities.IKEv2Connection
import ikev2.network.sdk.entities.IKEv2ConnectionStatus
import ikev2.network.sdk.utils.preferences.ConfigurationPreferences
import ikev2.network.sdk.utils.preferences.ConnectionPreferences

import androidx.core.content.ContextCompat

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

@Suppress("unused")
open class BaseIKEv2VPNManager(val context: Context) {

    companion object {
        @JvmStatic
        fun initialize(context: Context) {
            // Stand-in: the SDK's native tunnel libraries (the IKEv2 engine) are not part of this
            // tree, so there is nothing to load here.
        }

        /**
         * Because it sits in the companion object, every manager instance shares this one subject.
         * It starts as DISCONNECTED, and as a BehaviorSubject it hands each new subscriber the
         * latest connection at once. JvmName keeps the Java getter named getConnectionSubject.
         */
        @get:JvmName("getConnectionSubject")
        internal val connectionSubject: BehaviorSubject<IKEv2Connection> =
            BehaviorSubject.createDefault(IKEv2Connection.createWithConnectionStatus(IKEv2ConnectionStatus.DISCONNECTED))
    }

    /**
     * Writes each field of the configuration into preferences and stores the parsed form last. The
     * service later reads that parsed string in its connect step and passes it to the native
     * initiate call. The method is open, so a subclass can store more or change the order.
     */
    open fun applyConfiguration(configuration: IKEv2ConnectionConfiguration) {
        ConfigurationPreferences.INSTANCE.setSchemeHost(context, configuration.schemeHost)
        ConnectionPreferences.INSTANCE.setLastConnectionSource(context, configuration.source)
        ConnectionPreferences.INSTANCE.setLastConnectedServer(context, configuration.server)
        ConfigurationPreferences.INSTANCE.setConnectionIcons(context, configuration.connectionIcons)
        ConnectionPreferences.INSTANCE.setConnectionNotificationTitle(context, configuration.notificationTitle)
        val parsedConfig = ConfigurationParser.parseConfiguration(configuration)
        ConfigurationPreferences.INSTANCE.setConnectionConfiguration(context, parsedConfig)
    }

    fun connect(configuration: IKEv2ConnectionConfiguration) {
        // VpnService.prepare returns an Intent while the user has not yet granted VPN consent and
        // null once they have. A non-null result therefore means the service must not start.
        val prepareError = VpnService.prepare(context) != null
        if (prepareError) {
            // The refusal is published on the shared subject rather than thrown. The caller has to
            // obtain consent and call connect again.
            connectionSubject.onNext(
                IKEv2Connection.createWithConnectionStatus(
                    IKEv2ConnectionStatus.VPN_PERMISSION_NOT_GRANTED
                )
            )
            return
        }
        // The configuration is stored before the service starts, so the service finds it in
        // preferences when it handles the start command.
        applyConfiguration(configuration)
        val intent = Intent(context, IKEv2VPNService::class.java)
        ContextCompat.startForegroundService(context, intent)
    }

    fun disconnect() {
        // A null current connection does not count as disconnected, so the disconnect intent is
        // still sent in that case.
        val isAlreadyDisconnected = getCurrentConnection()?.connectionStatus == IKEv2ConnectionStatus.DISCONNECTED
        if (isAlreadyDisconnected) {
            return
        }
        val intent = Intent(context, IKEv2VPNService::class.java)
        // The service matches this exact action string in onStartCommand to drop the connection,
        // so the two strings must stay identical.
        intent.action = "DisconnectManually"
        ContextCompat.startForegroundService(context, intent)
    }

    fun getConnectionObservable(
        shouldWrap: Boolean = true
    ): Observable<IKEv2Connection> {
        // Unwrapped, a subscriber sees a status only when it differs from the one before.
        val observable = connectionSubject.hide()
        // Example: the statuses CONNECTING, CONNECTING, CONNECTED reach a wrapped subscriber as
        // three items and an unwrapped one as two. hide() stops callers from casting the result
        // back to the subject and pushing values into it.
        return if (shouldWrap) observable else observable.distinctUntilChanged()
    }

    fun getCurrentConnection(): IKEv2Connection? {
        // A completed or failed subject holds no connection and gives null.
        return connectionSubject.value
    }
}
