package ikev2.network.sdk.network.vpn

import android.content.Context
import android.content.Intent
import android.net.VpnService

import com.getkeepsafe.relinker.ReLinker

import ikev2.network.sdk.config.ConfigurationParser
import ikev2.network.sdk.config.IKEv2ConnectionConfiguration
import ikev2.network.sdk.entities.IKEv2Connection
import ikev2.network.sdk.entities.IKEv2ConnectionStatus
import ikev2.network.sdk.utils.preferences.ConfigurationPreferences
import ikev2.network.sdk.utils.preferences.ConnectionPreferences

import unnamed.ip5
import unnamed.qr5
import unnamed.tr5
import unnamed.uk1
import unnamed.y77
import unnamed.yj0

@Suppress("unused")
open class BaseIKEv2VPNManager(val context: Context) {

    companion object {
        @JvmStatic
        fun initialize(context: Context) {
            ReLinker.a(context)
        }

        /**
         * This is held in the companion, so all manager instances share it. It starts as
         * DISCONNECTED so that getCurrentConnection has a value before any service update.
         */
        internal val connectionSubject: yj0<IKEv2Connection> =
            yj0.g(IKEv2Connection.createWithConnectionStatus(IKEv2ConnectionStatus.DISCONNECTED))
    }

    /**
     * Connection details are saved to preferences before the service starts, because the service
     * reads the server and the parsed configuration back from there.
     */
    open fun applyConfiguration(configuration: IKEv2ConnectionConfiguration) {
        ConfigurationPreferences.setSchemeHost(context, configuration.schemeHost)
        ConnectionPreferences.setLastConnectionSource(context, configuration.source)
        ConnectionPreferences.setLastConnectedServer(context, configuration.server)
        ConfigurationPreferences.setConnectionIcons(context, configuration.connectionIcons)
        ConnectionPreferences.setConnectionNotificationTitle(context, configuration.notificationTitle)
        val parsedConfig = ConfigurationParser.parseConfiguration(configuration)
        ConfigurationPreferences.setConnectionConfiguration(context, parsedConfig)
    }

    fun connect(configuration: IKEv2ConnectionConfiguration) {
        // A non-null result from prepare means the user has not yet granted VPN consent. In that
        // case only the status is published and the service is never started.
        val prepareError = VpnService.prepare(context) != null
        if (prepareError) {
            connectionSubject.b(
                IKEv2Connection.createWithConnectionStatus(
                    IKEv2ConnectionStatus.VPN_PERMISSION_NOT_GRANTED
                )
            )
            return
        }
        applyConfiguration(configuration)
        val intent = Intent(context, IKEv2VPNService::class.java)
        uk1.c(context, intent)
    }

    fun disconnect() {
        // A null current connection compares unequal, so the disconnect intent is still sent.
        val isAlreadyDisconnected = getCurrentConnection()?.connectionStatus == IKEv2ConnectionStatus.DISCONNECTED
        if (isAlreadyDisconnected) {
            return
        }
        val intent = Intent(context, IKEv2VPNService::class.java)
        intent.action = "DisconnectManually"
        uk1.c(context, intent)
    }

    fun getConnectionObservable(
        shouldWrap: Boolean = true
    ): qr5<IKEv2Connection> {
        val observable = connectionSubject.d(y77.b)
        return if (shouldWrap) tr5(observable) else observable
    }

    fun getCurrentConnection(): IKEv2Connection? {
        val value = connectionSubject.b.get()
        // The stored value can be an ip5 marker instead of a connection. Those return null so the
        // cast below never sees them.
        if (value == ip5.COMPLETE || value is ip5.b) {
            return null
        }
        return value as IKEv2Connection?
    }
}
