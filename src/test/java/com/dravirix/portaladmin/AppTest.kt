package com.dravirix.portaladmin

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.Signature
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.UtilsFileProvider
import com.dravirix.portaladmin.util.Prefs
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.net.ServerSocket
import java.net.URL
import java.time.Duration
import java.util.Calendar
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

// Runs the app as a phone would: Retrofit delivers on the main looper only on Dalvik, and App reads the
// backend's address from portaladmin.server, which points at the backend stand-in on this machine.
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    init {
        // Set in the runner's constructor, before any test class touches Retrofit.
        System.setProperty("java.vm.name", "Dalvik")
        // A value given from outside is kept, so a run can point the app at another server.
        if (System.getProperty("portaladmin.server") == null) {
            // Borrows a free port and releases it at once. MockWebServer binds it again in each
            // test.
            val port = ServerSocket(0).use { it.localPort }
            System.setProperty("portaladmin.server", "http://localhost:$port/")
        }
    }
}

// A tall screen, so that every row of a list is laid out
@RunWith(AppTestRunner::class)
@Config(qualifiers = "h1000dp")
abstract class AppTest {
    lateinit var backend: Backend
    lateinit var server: MockWebServer
    /**
     * Every controller that launch made, torn down after each test.
     */
    private val activities = ArrayList<ActivityController<out Activity>>()
    val app: App get() = RuntimeEnvironment.getApplication() as App

    @Before
    fun startBackend() {
        // Android creates utilcode's provider, which tells utilcode the Application, as the process starts
        Robolectric.setupContentProvider(UtilsFileProvider::class.java)
        // and every installed app is signed
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signatures = arrayOf(Signature("0102"))
        backend = Backend()
        server = MockWebServer()
        server.dispatcher = backend
        // The port is taken from the same property, so the app's fixed address reaches this
        // server.
        server.start(URL(System.getProperty("portaladmin.server")).port)
    }

    // The backend stand-in on its data as edited
    fun useBackend(edit: (JsonObject) -> Unit) {
        // Reread from disk on each call, so one test's edits never reach another. The path is
        // relative to the working directory.
        val data = JsonParser.parseString(File("stubs/backend/data.json").readText()).asJsonObject
        edit(data)
        // The new Backend has its own data and outbox, so tests call signIn again after this.
        backend = Backend(data.toString())
        server.dispatcher = backend
    }

    // A backend that answers every request alike
    fun answerAll(response: MockResponse) {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = response
        }
    }

    @After
    fun stopBackend() {
        // Newest first, so an activity goes before the one that started it.
        activities.reversed().forEach { it.pause().stop().destroy() }
        server.shutdown()
    }

    // Runs the main looper until no request is in flight (OkHttp names its thread after the call) and nothing
    // is left to do
    fun settle() {
        val looper = shadowOf(Looper.getMainLooper())
        var quiet = 0
        val end = System.currentTimeMillis() + 10_000
        // Needs three quiet rounds in a row, so a response that lands between checks restarts the
        // count. After 10 s it stops without failing.
        while (quiet < 3 && System.currentTimeMillis() < end) {
            // This advances only Robolectric's clock. The real sleep below gives OkHttp threads
            // time to deliver.
            looper.idleFor(Duration.ofMillis(20))
            if (looper.isIdle && Thread.getAllStackTraces().keys.none { it.name.startsWith("OkHttp http") }) {
                quiet++
            } else {
                quiet = 0
            }
            Thread.sleep(10)
        }
    }

    fun <T : Activity> launch(type: Class<T>, intent: Intent = Intent(app, type)): T {
        // setup() runs the activity through create, start, resume and visible.
        val controller = Robolectric.buildActivity(type, intent).setup()
        activities.add(controller)
        settle()
        return controller.get()
    }

    // The activity as Android makes it again when the screen turns, its ViewModels kept
    fun rotate(activity: Activity): Activity {
        // Throws NoSuchElementException for an activity that launch did not create. recreate keeps
        // the same controller, so the list stays valid.
        val controller = activities.first { it.get() === activity }.recreate()
        settle()
        return controller.get()
    }

    // The activity that the app started last, launched as Android would
    @Suppress("UNCHECKED_CAST")
    fun started(): Activity {
        val intent = shadowOf(app).nextStartedActivity
        // Goes through launch, so the activity is torn down after the test. Throws if the intent
        // names no component.
        return launch(Class.forName(intent.component!!.className) as Class<Activity>, intent)
    }

    /**
     * Peeks without consuming, unlike started(). Gives null when nothing was started.
     */
    fun startedName(): String? = shadowOf(app).peekNextStartedActivity()?.component?.shortClassName

    // The text of the last toast, a plain one or one with its own view (utilcode's ToastUtils)
    fun toast(): String? =
        ShadowToast.getLatestToast()?.view?.let { texts(it).joinToString() } ?: ShadowToast.getTextOfLatestToast()?.toString()

    // The texts that a person sees on a view
    fun texts(view: View): List<String> = when {
        // Only VISIBLE views count. An INVISIBLE or GONE parent hides all of its children.
        view.visibility != View.VISIBLE -> emptyList()
        // Buttons and EditTexts are TextViews, so their text is included. Children are searched
        // only in ViewGroups.
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    // The time on a day counted from today, in milliseconds
    fun day(offset: Int, hour: Int = 0, minute: Int = 0): Long = Calendar.getInstance().apply {
        // Calendar carries the day over months and years, so offset 1 on Jan 31 gives Feb 1.
        add(Calendar.DAY_OF_MONTH, offset)
        set(Calendar.HOUR_OF_DAY, hour)
        set(Calendar.MINUTE, minute)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    /**
     * Formats in the default locale and time zone, the same ones day() uses.
     */
    fun format(millis: Long, pattern: String): String = TimeUtils.millis2String(millis, pattern)

    // The rows of a list as laid out
    fun rows(list: RecyclerView): List<View> =
        (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }

    /**
     * Throws if no dialog was ever shown. The latest one may already be dismissed.
     */
    fun sheet(): Dialog = ShadowDialog.getLatestDialog()

    // The bodies of the requests that the backend had at an endpoint since the last look
    fun bodies(endpoint: String): List<String> = generateSequence { server.takeRequest(0, TimeUnit.SECONDS) }
        .filter { it.path!!.endsWith(endpoint) }.map { it.body.readUtf8() }.toList()

    fun click(view: View) {
        // The listener runs at once, and settle then lets the network replies arrive.
        view.performClick()
        settle()
    }

    // An admin's session, as the login screen leaves it
    fun signIn(mobile: Long = 9876543210) {
        // Talks to the backend directly rather than through the login screen.
        post("mobile_verification", """{"mobile":$mobile}""")
        // The OTP is the last four characters of the message the backend sent.
        val otp = backend.outbox.last().takeLast(4)
        val corporate = JsonParser.parseString(post("login", """{"mobile":$mobile,"otp":"$otp"}"""))
            .asJsonObject.getAsJsonObject("corporate")
        Prefs(app).isLogin = true
        Prefs(app).name = corporate.get("name").asString
        Prefs(app).token = corporate.get("apptoken").asString
    }

    private fun post(endpoint: String, json: String): String {
        // Built from the same property and path prefix that the app uses.
        val url = System.getProperty("portaladmin.server") + BuildConfig.NORMAL + endpoint
        val request = Request.Builder().url(url).post(json.toRequestBody("application/json".toMediaType())).build()
        // Blocks the test thread while MockWebServer answers from its own threads.
        return OkHttpClient().newCall(request).execute().body!!.string()
    }
}
