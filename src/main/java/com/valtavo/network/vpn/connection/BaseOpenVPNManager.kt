/*
 * Starts and stops OpenVPNService through intents and publishes the connection state. connect
 * saves the settings, builds the config text and writes it to android.conf in the cache directory,
 * then starts the service in the foreground. disconnect sends the DisconnectManually action
 * instead. The state lives in a companion BehaviorSubject seeded with a NOT_CONNECTED snapshot, so
 * every instance shares one stream and each new subscriber gets the latest value at once.
 */
package com.valtavo.network.vpn.connection

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import com.valtavo.network.config.OpenVPNConfigBuilder
import com.valtavo.network.config.OpenVPNConnectionConfiguration
import com.valtavo.network.general.entities.OpenVPNConnection
import com.valtavo.network.general.entities.OpenVPNConnectionStatus
import com.valtavo.network.general.entities.UserCredentials2
import com.valtavo.network.storage.NotificationSettingsStore
import com.valtavo.network.storage.ProfileSettingsStore
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.io.FileWriter

open class BaseOpenVPNManager(private val context: Context) {

	companion object {

		private val disconnectedConnection = OpenVPNConnection(null, null, null, false, OpenVPNConnectionStatus.NOT_CONNECTED)
		val connectionSubject: BehaviorSubject<OpenVPNConnection> = BehaviorSubject.createDefault(disconnectedConnection)

		@JvmStatic
		fun initialize(context: Context) {
			// Stand-in: the SDK's native OpenVPN binaries are not part of this tree, so there is
			// nothing to load here.
		}

	}

	/**
	 * Open so subclasses can replace it; connect calls it before building the config text.
	 */
	open fun applyConfiguration(configuration: OpenVPNConnectionConfiguration) {
		ProfileSettingsStore.saveSource(context, configuration.source)
		ProfileSettingsStore.saveServer(context, configuration.getServer())

		NotificationSettingsStore.saveConnectionIcons(context, configuration.connectionIcons)
		NotificationSettingsStore.saveNotificationTitle(context, configuration.notificationTitle)

		ProfileSettingsStore.saveCredentials(context, UserCredentials2(configuration.username, configuration.password))
	}

	open fun buildConfigText(configuration: OpenVPNConnectionConfiguration): String = OpenVPNConfigBuilder.buildConfig(context, configuration)

	private fun writeConfigFile(data: String) {
		// The same file name is used each time, so each connect overwrites the previous config.
		FileWriter("${context.cacheDir.absolutePath}/android.conf").use { writer ->
			writer.write(data)
			writer.flush()
		}
	}

	fun connect(configuration: OpenVPNConnectionConfiguration) {
		applyConfiguration(configuration)

		val data = buildConfigText(configuration)

		writeConfigFile(data)

		val intent = Intent(context, OpenVPNService::class.java)
		// The config file is fully written and closed before this intent is sent.
		ContextCompat.startForegroundService(context, intent)
	}

	fun disconnect() {
		val oldConnection = this.getCurrentConnection()
		// Only NOT_CONNECTED is skipped; an AUTH_FAILED snapshot still sends the disconnect
		// intent.
		if (oldConnection.connectionStatus == OpenVPNConnectionStatus.NOT_CONNECTED) {
			return
		}

		val intent = Intent(context, OpenVPNService::class.java)
		intent.action = "DisconnectManually"
		ContextCompat.startForegroundService(context, intent)
	}

	fun getConnectionObservable(allValues: Boolean = true): Observable<OpenVPNConnection> {
		// Without allValues, a subscriber sees a status only when it differs from the one before.
		val connectionPublisher = connectionSubject.hide()

		return if (allValues) connectionPublisher else connectionPublisher.distinctUntilChanged()
	}

	fun getCurrentConnection(): OpenVPNConnection {
		// A completed or failed subject holds no connection
		val con: OpenVPNConnection? = connectionSubject.value

		// Falls back to the shared NOT_CONNECTED snapshot.
		return con ?: disconnectedConnection
	}

}
