/*
 * Wraps the default SharedPreferences in typed properties for the session token, FCM token, user
 * name and login flag. Each setter writes through apply(), so the value is saved in the
 * background.
 */
package com.dravirix.portaladmin.util

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

class Prefs(context: Context) {
    private var prefs: SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * A missing key reads as the empty-string default, so the !! does not throw for an absent key.
     */
    var token: String
        get() = prefs.getString("token", "")!!
        set(value) = prefs.edit().putString("token", value).apply()

    var fcm: String
        get() = prefs.getString("fcm", "")!!
        set(value) = prefs.edit().putString("fcm", value).apply()

    var name: String
        get() = prefs.getString("name", "")!!
        set(value) = prefs.edit().putString("name", value).apply()

    var isLogin: Boolean
        get() = prefs.getBoolean("login", false)
        set(value) = prefs.edit().putBoolean("login", value).apply()

    fun clearPrefs() {
        // The FCM token survives a logout
        val value = prefs.getString("fcm", "")!!
        // The fcm value must be read before clear(), because it is written back afterwards.
        prefs.edit().clear().apply()

        prefs.edit().putString("fcm", value).apply()
    }
}
