/*
 * Returns true only when an active network exists and reports itself connected. A missing active
 * network makes the safe call yield null, and null == true gives false.
 */
package com.dravirix.taskidriver.utils

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager

class Utils(private val app: Application) {
    fun isConnectedToInternet(): Boolean {
        val connectivityManager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return connectivityManager.activeNetworkInfo?.isConnected == true
    }
}
