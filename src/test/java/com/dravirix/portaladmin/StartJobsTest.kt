package com.dravirix.portaladmin

import com.dravirix.portaladmin.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class StartJobsTest : AppTest() {
    @Test
    fun startOpensTheLoginScreenThroughTheVersionCheck() {
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launcher.component!!.className)
        val splash = launch(SplashActivity::class.java, launcher)
        assertTrue(texts(splash.window.decorView).contains("Portal Admin"))
        assertEquals(".login.LoginActivity", startedName())
    }
}
