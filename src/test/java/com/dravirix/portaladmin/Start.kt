package com.dravirix.portaladmin

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File
import kotlin.system.exitProcess
import org.junit.Test
import org.junit.runner.JUnitCore
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

// The start command (README), no test: the app as a phone starts it, with Robolectric as its host and the
// backend stand-in on this machine. It launches the manifest's launcher activity, follows each activity that
// the app starts, prints each screen as it settles and writes the last one to target/screen.png.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h640dp")
class Start : AppTest() {
    @Test
    fun start() {
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        var activity = launch(Class.forName(launcher.component!!.className) as Class<Activity>, launcher)
        while (true) {
            println("Screen ${activity.javaClass.simpleName}: " + texts(activity.window.decorView).filter { it.isNotBlank() })
            // Ends on the first screen for which startedName() is null; that screen is the one
            // captured.
            if (startedName() == null) break
            activity = started()
        }
        val view = activity.window.decorView
        // The decor view must already be laid out, since createBitmap throws for a width or height
        // of 0.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // The target directory must exist under the working directory, or outputStream throws
        // FileNotFoundException.
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot of ${activity.javaClass.simpleName}: target/screen.png")
    }
}

fun main() {
    val result = JUnitCore.runClasses(Start::class.java)
    result.failures.forEach { println(it.trace) }
    // A non-zero exit code marks a failed start to whatever ran main.
    exitProcess(if (result.wasSuccessful()) 0 else 1)
}
