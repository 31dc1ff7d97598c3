/*
 * Checks the start-up path from the launcher activity through the backend's version check to the
 * screen that follows. Each test first shapes the backend's reply, either by editing its data or
 * by giving one fixed answer to every request. It then launches SplashActivity and reads the name
 * of the activity that the splash started, which is null when it started none.
 */
package com.dravirix.portaladmin

import com.dravirix.portaladmin.splash.SplashActivity
import com.dravirix.portaladmin.util.Prefs
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowLog

class StartJobsTest : AppTest() {
    @Test
    fun startOpensTheLoginScreenThroughTheVersionCheck() {
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launcher.component!!.className)
        val splash = launch(SplashActivity::class.java, launcher)
        assertTrue(texts(splash.window.decorView).contains("Portal Admin"))
        // Without a signed-in admin, a passed version check leads to the login screen, named
        // relative to the app's package.
        assertEquals(".login.LoginActivity", startedName())
    }

    @Test
    fun startOpensTheDashboardForALoggedInAdmin() {
        signIn()
        launch(SplashActivity::class.java)
        assertEquals(".main.MainActivity", startedName())
    }

    @Test
    fun aNewerVersionThatStillSupportsThisOneGoesOn() {
        // Raising only the current version leaves this build still supported, so the start goes on
        // as if no update existed.
        useBackend { it.getAsJsonObject("version").addProperty("current", 10) }
        launch(SplashActivity::class.java)
        assertEquals(".login.LoginActivity", startedName())
    }

    @Test
    fun anUnsupportedVersionAsksPlayForAnUpdateAndOpensNothing() {
        // Raising the supported version instead stops the start and sends the request to Play
        // Core.
        useBackend { it.getAsJsonObject("version").addProperty("supporting", 10) }
        launch(SplashActivity::class.java)
        assertNull(startedName())
        // Play Core asked for the update info; without the Play Store here it answers "API not available"
        assertTrue(ShadowLog.getLogsForTag("PlayCore").any { it.msg.contains("onError(-9)") })
    }

    @Test
    fun aFailedVersionCheckShowsTheServersMessage() {
        // answerAll gives this failure to every request, so the version check fails and the toast
        // shows the server's message after "✖ ".
        answerAll(MockResponse().setBody("""{"responsestatus":503,"response":"failure","message":"Down for maintenance"}"""))
        launch(SplashActivity::class.java)
        assertEquals("✖ Down for maintenance", toast())
        assertNull(startedName())
        // A body of JSON null also opens nothing.
        answerAll(MockResponse().setBody("null"))
        launch(SplashActivity::class.java)
        assertNull(startedName())
    }
}
