package com.valtavo.network.vpn.connection

import android.content.Context
import android.content.Intent
import com.getkeepsafe.relinker.ReLinker
import com.valtavo.network.config.OpenVPNConfigBuilder
import com.valtavo.network.config.OpenVPNConnectionConfiguration
import com.valtavo.network.general.entities.OpenVPNConnection
import com.valtavo.network.general.entities.OpenVPNConnectionStatus
import com.valtavo.network.general.entities.UserCredentials2
import com.valtavo.network.settings.NotificationSettingsStore
import com.valtavo.network.settings.ProfileSettingsStore
import java.io.FileWriter
import unnamed.ip5
import unnamed.qr5
import unnamed.tr5
import unnamed.uk1
import unnamed.y77
import unnamed.yj0

open class BaseOpenVPNManager(private val context: Context) {

	companion object {

		/**
		 * Also the fallback from getCurrentConnection when the subject holds no connection.
		 */
		private val disconnectedConnection = OpenVPNConnection(null, null, null, false, OpenVPNConnectionStatus.NOT_CONNECTED)
		/**
		 * Kept in the companion, so every manager instance shares this one subject.
		 */
		val connectionSubject = yj0.g(disconnectedConnection)

		@JvmStatic
		fun initialize(context: Context) {
			ReLinker.a(context)
		}

	}

	open fun applyConfiguration(configuration: OpenVPNConnectionConfiguration) {
		ProfileSettingsStore.saveSource(context, configuration.source)
		ProfileSettingsStore.saveServer(context, configuration.server)

		NotificationSettingsStore.saveConnectionIcons(context, configuration.connectionIcons)
		NotificationSettingsStore.saveNotificationTitle(context, configuration.notificationTitle)

		ProfileSettingsStore.saveCredentials(context, UserCredentials2(configuration.username, configuration.password))
	}

	open fun buildConfigText(configuration: OpenVPNConnectionConfiguration): String = OpenVPNConfigBuilder.buildConfig(context, configuration)

	private fun writeConfigFile(data: String) {
		// Every connect overwrites the same fixed file in the cache directory.
		val writer = FileWriter("${context.cacheDir.absolutePath}/android.conf")
		writer.write(data)
		writer.flush()
		writer.close()
	}

	/**
	 * Settings are stored and the config file written before the service intent is sent.
	 */
	fun connect(configuration: OpenVPNConnectionConfiguration) {
		applyConfiguration(configuration)

		val data = buildConfigText(configuration)

		writeConfigFile(data)

		val intent = Intent(context, OpenVPNService::class.java)
		uk1.c(context, intent)
	}

	fun disconnect() {
		val oldConnection = this.getCurrentConnection()
		// Only NOT_CONNECTED returns early; AUTH_FAILED and every connecting state still send the
		// disconnect intent.
		if (oldConnection.connectionStatus == OpenVPNConnectionStatus.NOT_CONNECTED) {
			return
		}

		val intent = Intent(context, OpenVPNService::class.java)
		intent.action = "DisconnectManually"
		uk1.c(context, intent)
	}

	fun getConnectionObservable(allValues: Boolean = true): qr5<OpenVPNConnection> {
		val connectionPublisher = connectionSubject.d(y77.b)

		return if (allValues) tr5(connectionPublisher) else connectionPublisher
	}

	fun getCurrentConnection(): OpenVPNConnection {
		val value = connectionSubject.b.get()

		// A completed or failed subject holds no connection
		val con: OpenVPNConnection? =
				if (value === ip5.COMPLETE || value is ip5.b) {
					null
				} else {
					value as OpenVPNConnection?
				}

		// Never returns null: an empty subject also yields the idle NOT_CONNECTED connection.
		return con ?: disconnectedConnection
	}

}
