/*
 * Exercises behaviour that spans screens: push messages through MyFirebaseMessagingService, the
 * FCM token across a logout, and the offline banner. It also checks the headers on each request
 * and the logout that follows a refused session. push wraps a JSON message in a RemoteMessage's
 * data. It then reads the posted notification back from the shadow NotificationManager.
 */
package com.dravirix.portaladmin

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import com.dravirix.portaladmin.fcm.MyFirebaseMessagingService
import com.dravirix.portaladmin.login.LoginActivity
import com.dravirix.portaladmin.main.MainActivity
import com.dravirix.portaladmin.util.Prefs
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetworkInfo

class SessionJobsTest : AppTest() {
    private fun push(type: Int, tripId: Long): Notification {
        val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)
        val data = Bundle()
        data.putString("message", """{"text":"Trip $tripId ended","title":"Trip update","type":$type,"tripid":$tripId}""")
        service.onMessageReceived(RemoteMessage(data))
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Type 2 is expected under the trip id as notification id, and any other type under id 1.
        return shadowOf(manager).getNotification(if (type == 2) tripId.toInt() else 1)
    }

    @Test
    fun aTripMessageIsNotifiedUnderItsTripId() {
        val notification = push(2, 103)
        assertEquals("Trip update", notification.extras.getString(Notification.EXTRA_TITLE_BIG))
        assertEquals("Trip 103 ended", notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString())
    }

    @Test
    fun otherMessagesAreNotifiedUnderOne() {
        assertEquals("Trip 7 ended", push(1, 7).extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString())
    }

    @Test
    fun aNewFcmTokenIsKeptThroughALogout() {
        signIn()
        Robolectric.setupService(MyFirebaseMessagingService::class.java).onNewToken("fcm-token")
        // clearPrefs is expected to drop the login and the token but keep the FCM token.
        Prefs(app).clearPrefs()
        assertEquals("fcm-token", Prefs(app).fcm)
        assertFalse(Prefs(app).isLogin)
        assertEquals("", Prefs(app).token)
    }

    @Test
    fun theConnectivityBannerShowsWhileOffline() {
        val login = launch(LoginActivity::class.java)
        val manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val online = manager.activeNetworkInfo
        val connectivity = shadowOf(manager)
        // Makes a disconnected Wi-Fi network the active one, then broadcasts the change so the
        // activity's receiver reacts.
        connectivity.setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED)
        )
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        settle()
        assertTrue(texts(login.window.decorView).contains("Connectivity Error"))
        // Restoring the saved network and broadcasting again is expected to remove the banner.
        connectivity.setActiveNetworkInfo(online)
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        settle()
        assertFalse(texts(login.window.decorView).contains("Connectivity Error"))
    }

    @Test
    fun everyRequestCarriesTheSessionAndTheLogHidesItsSecrets() {
        signIn()
        val token = Prefs(app).token
        launch(MainActivity::class.java)
        server.takeRequest()
        server.takeRequest()
        // The first two requests at launch are skipped; the third is expected to be the branch
        // call.
        val request = server.takeRequest()
        assertEquals("/adminbackend/corporate/android/v1/branch", request.path)
        // Each request is expected to carry the key, the session token, a service id and a version
        // header.
        assertEquals("YOUR_SECURITY_KEY", request.getHeader("key"))
        assertEquals(token, request.getHeader("apptoken"))
        assertEquals("1", request.getHeader("serviceid"))
        assertEquals("9", request.getHeader("version"))
        val log = ShadowLog.getLogs().map { it.msg }
        assertTrue(log.any { it.startsWith("apptoken: ") })
        // The log may name the apptoken header, but it must never print the token or the key
        // value.
        assertTrue(log.none { it.contains(token) || it.contains("YOUR_SECURITY_KEY") })
    }

    @Test
    fun aRefusedSessionLogsOutAndStartsOver() {
        signIn()
        Prefs(app).fcm = "fcm-token"
        // A token the backend does not know. The first refused request is expected to clear the
        // login, keep the FCM token and restart at the splash screen in a cleared task.
        Prefs(app).token = "expired"
        launch(MainActivity::class.java)
        assertFalse(Prefs(app).isLogin)
        assertEquals("fcm-token", Prefs(app).fcm)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(".splash.SplashActivity", intent.component!!.shortClassName)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.flags)
    }
}
