/*
 * The receiver is registered only while an observer is active: onActive reads the state once and
 * then registers, and onInactive unregisters. Each broadcast is ignored except as a trigger to
 * recheck through Utils.
 */
package com.dravirix.portaladmin.util

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import androidx.lifecycle.LiveData
import com.dravirix.taskidriver.utils.Utils

// Whether the device has a connected network: the current state once observed, then each change
class NetworkConnectionLiveData(private val context: Context) : LiveData<Boolean>() {
    private val utils = Utils(context.applicationContext as Application)

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            update()
        }
    }

    private fun update() {
        val isConnected = utils.isConnectedToInternet()
        // The first check always sets a value, because value starts as null and null differs from
        // false. After that, an unchanged state does not notify observers again.
        if (value != isConnected) value = isConnected
    }

    override fun onActive() {
        // The update runs before registering so that a new observer gets the current state without
        // waiting for a broadcast.
        update()
        context.registerReceiver(receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    override fun onInactive() {
        context.unregisterReceiver(receiver)
    }
}
