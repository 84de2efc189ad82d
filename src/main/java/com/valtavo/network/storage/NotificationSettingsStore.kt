package com.valtavo.network.storage

import android.content.Context
import android.content.SharedPreferences
import com.valtavo.network.general.entities.OpenVPNConnectionStatus
import unnamed.Pair2

/**
 * Keeps the notification settings of the OpenVPN connection: the icon for each status and the
 * title. Notifications count as enabled once icons were saved.
 */
object NotificationSettingsStore {
    private const val PREFERENCES = "com.valtavo.network.notification"
    private const val TITLE = "notificationTitle"
    private const val ICONS_SAVED = "iconsSaved"

    private fun preferences(context: Context): SharedPreferences =
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    fun saveConnectionIcons(context: Context, icons: List<Pair2<OpenVPNConnectionStatus, Int>>?) {
        val editor = preferences(context).edit()
        icons?.forEach { editor.putInt(it.first.name, it.second) }
        editor.putBoolean(ICONS_SAVED, icons != null)
        editor.apply()
    }

    fun saveNotificationTitle(context: Context, title: String?) {
        preferences(context).edit().putString(TITLE, title).apply()
    }

    fun isEnabled(context: Context): Boolean = preferences(context).getBoolean(ICONS_SAVED, false)
}
