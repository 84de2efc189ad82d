package com.valtavo.network.storage

import android.content.Context
import android.content.SharedPreferences
import com.valtavo.network.general.entities.OpenVPNConnectionProtocol
import com.valtavo.network.general.entities.OpenVPNServer
import com.valtavo.network.general.entities.UserCredentials2

/**
 * Keeps the profile of the last requested OpenVPN connection (its source, server, credentials and
 * the virtual IP the tunnel was given) in the SDK's preferences, so the service can read it back.
 */
object ProfileSettingsStore {
    private const val PREFERENCES = "com.valtavo.network.profile"
    private const val SOURCE = "source"
    private const val SERVER_NAME = "serverName"
    private const val SERVER_IP = "serverIP"
    private const val PROTOCOL = "protocol"
    private const val USERNAME = "username"
    private const val PASSWORD = "password"
    private const val VIRTUAL_IP = "virtualIP"

    private fun preferences(context: Context): SharedPreferences =
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    fun saveSource(context: Context, source: String?) {
        preferences(context).edit().putString(SOURCE, source).apply()
    }

    fun saveServer(context: Context, server: OpenVPNServer) {
        preferences(context).edit()
            .putString(SERVER_NAME, server.serverName)
            .putString(SERVER_IP, server.serverIP)
            .putString(PROTOCOL, server.protocol?.name)
            .apply()
    }

    fun saveCredentials(context: Context, credentials: UserCredentials2) {
        preferences(context).edit()
            .putString(USERNAME, credentials.username)
            .putString(PASSWORD, credentials.password)
            .apply()
    }

    fun saveProfileId(context: Context, virtualIP: String?) {
        preferences(context).edit().putString(VIRTUAL_IP, virtualIP).apply()
    }

    /** The source the connection was requested from. */
    fun getProfileName(context: Context): String? = preferences(context).getString(SOURCE, null)

    /** The virtual IP the tunnel was given, once the management interface reported it. */
    fun getProfileId(context: Context): String? = preferences(context).getString(VIRTUAL_IP, null)

    fun getCredentials(context: Context): UserCredentials2 {
        val preferences = preferences(context)
        return UserCredentials2(preferences.getString(USERNAME, null), preferences.getString(PASSWORD, null))
    }

    /** The saved server, or null when no connection was ever configured. */
    fun getServerWithConfigs(context: Context): OpenVPNServer? {
        val preferences = preferences(context)
        val serverIP = preferences.getString(SERVER_IP, null) ?: return null
        val protocol = preferences.getString(PROTOCOL, null)?.let { OpenVPNConnectionProtocol.valueOf(it) }
        return OpenVPNServer(preferences.getString(SERVER_NAME, null), serverIP, protocol)
    }

    fun getServer(context: Context): OpenVPNServer? = getServerWithConfigs(context)
}
