/*
 * Receives push messages, parses their data into a message object and shows it through
 * NotificationHelper, choosing the notification id from the message type. It also stores each
 * refreshed registration token in Prefs before passing it to a method that only logs.
 */
package com.dravirix.portaladmin.fcm

import android.annotation.SuppressLint
import android.util.Log
import com.blankj.utilcode.util.LogUtils
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.dravirix.portaladmin.util.Prefs

class MyFirebaseMessagingService : FirebaseMessagingService() {


    @SuppressLint("LogNotTimber")
    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        // Parses the string form of the data map, expecting a message key whose object has text,
        // title, type and tripid fields.
        val data: FcmDataType1 = Gson().fromJson(remoteMessage.data.toString(), FcmDataType1::class.java)
        val messagePayload: MessageType1 = data.message
        LogUtils.e(messagePayload)

        if (messagePayload.type == 2) {
            // Trip messages use the trip id as notification id
            val n1 = NotificationHelper(this).getNotification1(messagePayload.title, messagePayload.text, messagePayload.text)
            // Long.toInt keeps only the low 32 bits: trip 42 gets id 42, so a later message for
            // the same trip replaces the one shown.
            NotificationHelper(this).notify(messagePayload.tripid.toInt(), n1)
        } else {
            // Create the notification to be displayed
            val n1 = NotificationHelper(this).getNotification1(messagePayload.title, messagePayload.text, messagePayload.text)
            // Every non-trip message shares id 1, so each one replaces the previous one still on
            // screen.
            NotificationHelper(this).notify(1, n1)

        }
    }

    /**
     * Called if the FCM registration token is updated.
     */
    @SuppressLint("LogNotTimber")
    override fun onNewToken(token: String) {
        Log.e("TAG", "Refreshed token")

        // Saved locally before the server hand-off, so the latest token is always kept in Prefs.
        Prefs(baseContext).fcm = token

        sendRegistrationToServer(token)
    }

    @SuppressLint("LogNotTimber")
    private fun sendRegistrationToServer(token: String) {
        // Only logs; the token is not sent anywhere.
        Log.d("TAG", "sendRegistrationTokenToServer")


    }
}
