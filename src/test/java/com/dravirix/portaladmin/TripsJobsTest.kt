/*
 * Drives the three trip lists (waiting for approval, ongoing and ended) for a signed-in admin
 * against the backend's data. Each test opens a list activity for one state, branch and today's
 * date. It reads rows as their texts, taps them, and checks the details sheet, the toasts and the
 * intents that were started. Expected dates and times are built from today, because the backend
 * counts each trip's day from today. The waiting list's test also covers a tap on a row whose trip
 * has already left the list, and a rotation.
 */
package com.dravirix.portaladmin

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.dravirix.portaladmin.end.EndTripsActivity
import com.dravirix.portaladmin.on_going.OnGoingTripsActivity
import com.dravirix.portaladmin.wfa.WFAActivity
import com.dravirix.portaladmin.wfa.WFAAdapter
import org.jetbrains.anko.backgroundColor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class TripsJobsTest : AppTest() {
    /**
     * The form in which the list activities take their "date" extra, and in which the backend
     * compares it with each trip's day.
     */
    private val today = format(day(0), "dd-MM-yyyy")

    /**
     * The backend answers trip requests only for an app token that its login gave out.
     */
    @Before
    fun session() = signIn()

    /**
     * State 1, branch 11 and today's date select the backend trips that the assertions below
     * expect.
     */
    private fun <T : AppCompatActivity> open(type: Class<T>): T =
        launch(type, Intent(app, type).putExtra("state", 1).putExtra("branch", 11).putExtra("date", today))

    private fun list(activity: AppCompatActivity, id: Int) = rows(activity.findViewById(id))

    // Today at a time, as the app shows it
    private fun today(time: String, pattern: String) =
        format(day(0, time.substringBefore(":").toInt(), time.substringAfter(":").toInt()), pattern)

    /**
     * Shared by the waiting and ended details: the first lead opens Google Maps with a geo query
     * built from the lead's coordinates.
     */
    private fun leadOpensGoogleMaps(sheet: View) {
        click(rows(sheet.findViewById(R.id.leadsRv))[0])
        val intent = shadowOf(app).nextStartedActivity
        assertEquals("com.google.android.apps.maps", intent.`package`)
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("geo:0,0?q=10.0511,76.3152", intent.data.toString())
    }

    @Test
    fun waitingTripsAreApprovedOrRejected() {
        var wfa = open(WFAActivity::class.java)
        val first = list(wfa, R.id.wfaRv)[0]
        // The row shows the user, trip id, source, destination, date, time, km and lead count.
        assertEquals(listOf("Chacko Varghese", "103", "Aluva", "Kaloor", today("07:15", "MMM dd, yyyy"), today("07:15", "hh:mm a"), "21", "2 Leads"),
            texts(first))
        assertEquals(2, list(wfa, R.id.wfaRv).size)
        click(first)
        val details = sheet().window!!.decorView
        assertEquals("2 Leads", details.findViewById<TextView>(R.id.leadsTv).text.toString())
        // A lead row shows its date and time, its location and its comment.
        assertEquals(listOf(today("07:40", "MMM dd, yyyy hh : mm a"), "Kalamassery", "Collected documents"),
            texts(rows(details.findViewById(R.id.leadsRv))[0]))
        leadOpensGoogleMaps(details)
        click(list(wfa, R.id.wfaRv)[0])
        click(sheet().findViewById(R.id.approveIb))
        // The toast repeats the backend's reply to the approval, which names the trip and its new
        // state.
        assertEquals("Trip 103 approved", toast())
        // The approved trip leaves the list, so only trip 104 remains.
        assertEquals(listOf("104"), list(wfa, R.id.wfaRv).map { it.findViewById<TextView>(R.id.tripIdTv).text.toString() })
        // a tap that lands after a trip left the list and before the list is laid out again
        val row = list(wfa, R.id.wfaRv)[0]
        (wfa.findViewById<RecyclerView>(R.id.wfaRv).adapter as WFAAdapter).removeTrip(103)
        // The row was captured before the removal, and this tap only has to pass without throwing.
        click(row)
        // rotate returns the recreated activity, so the old reference is replaced before the list
        // is read again.
        wfa = rotate(wfa) as WFAActivity
        assertEquals(listOf("104"), list(wfa, R.id.wfaRv).map { it.findViewById<TextView>(R.id.tripIdTv).text.toString() })

        click(list(wfa, R.id.wfaRv)[0])
        val detailsSheet = sheet()
        click(detailsSheet.findViewById(R.id.rejectIb))
        // The reject button opens a second sheet that holds the reason field.
        val reject = sheet()
        click(reject.findViewById(R.id.rejectBt))
        // An empty reason is refused with this toast, and the sheet stays open.
        assertEquals("Please enter reason", toast())
        reject.findViewById<EditText>(R.id.rejectReasonEt).setText("Not an official trip")
        click(reject.findViewById(R.id.rejectBt))
        assertEquals("Trip 104 rejected", toast())
        assertEquals(0, list(wfa, R.id.wfaRv).size)
        // After a rejection, both the reason sheet and the details sheet are closed.
        assertFalse(reject.isShowing || detailsSheet.isShowing)
        // A fresh activity for the same day finds no waiting trips, because the backend kept both
        // the approval and the rejection.
        assertEquals(0, rows(open(WFAActivity::class.java).findViewById(R.id.wfaRv)).size)
    }

    @Test
    fun ongoingTripsShowTheirStatusAndFilterByIt() {
        val ongoing = open(OnGoingTripsActivity::class.java)
        val trips = list(ongoing, R.id.onGoingTripsRv)
        assertEquals(listOf("Anil Joseph", "101", "Edappally", "Infopark", today("08:30", "MMM dd, yyyy"), today("08:30", "hh:mm a"), "14", "1 Leads", "On trip"),
            texts(trips[0]))
        // The status badge takes its background from the colour of the trip's status.
        assertEquals(Color.parseColor("#16A34A"), trips[0].findViewById<TextView>(R.id.statusTv).backgroundColor)
        assertEquals(View.GONE, trips[1].findViewById<View>(R.id.leadsTv).visibility)

        // Opens the filter sheet from the menu and taps the status with this name. It returns the
        // texts of every row in that sheet, read before the tap.
        fun filter(name: String): List<String> {
            shadowOf(ongoing).clickMenuItem(R.id.action_filter)
            settle()
            val statuses = rows(sheet().findViewById(R.id.filterRv))
            click(statuses.first { texts(it) == listOf(name) })
            return statuses.flatMap { texts(it) }
        }
        // The sheet lists each status name and ends with "Clear Filter".
        assertEquals(listOf("Going to pickup", "On trip", "Waiting", "Clear Filter"), filter("Going to pickup"))
        // Filtering by "Going to pickup" leaves only trip 102.
        assertEquals(listOf("102"), list(ongoing, R.id.onGoingTripsRv).map { it.findViewById<TextView>(R.id.tripIdTv).text.toString() })
        filter("Clear Filter")
        // Clearing the filter brings back both ongoing trips.
        assertEquals(2, list(ongoing, R.id.onGoingTripsRv).size)

        click(list(ongoing, R.id.onGoingTripsRv)[0])
        val details = sheet()
        // An ongoing trip can't be approved or rejected. INVISIBLE hides both buttons but keeps
        // their space.
        assertEquals(View.INVISIBLE, details.findViewById<View>(R.id.approveIb).visibility)
        assertEquals(View.INVISIBLE, details.findViewById<View>(R.id.rejectIb).visibility)
        assertEquals("1 Leads", details.findViewById<TextView>(R.id.leadsTv).text.toString())
    }

    @Test
    fun endedTripsShowTheirReadingsAndLeads() {
        val ended = open(EndTripsActivity::class.java)
        assertEquals(listOf("103", "104", "105"), list(ended, R.id.endTripRv).map { it.findViewById<TextView>(R.id.tripIdTv).text.toString() })
        click(list(ended, R.id.endTripRv)[0])
        val details = sheet().window!!.decorView
        // The sheet's first seven texts are the start label, time and reading, the end label, time
        // and reading, and the lead count.
        assertEquals(listOf("Start", today("07:15", "hh:mm a"), "5400", "End", today("08:50", "hh:mm a"), "5421", "2 Leads"),
            texts(details).take(7))
        leadOpensGoogleMaps(details)
    }

    @Test
    fun aCallThatIsNotAllowedOpensTheDialler() {
        click(list(open(WFAActivity::class.java), R.id.wfaRv)[0])
        click(sheet().findViewById(R.id.callIb))
        // The call asks for CALL_PHONE through a separate activity, and the test takes that
        // activity so it can answer its request.
        val dexter = started()
        shadowOf(app).denyPermissions(Manifest.permission.CALL_PHONE)
        // The denial goes back with the request code that the activity asked with. Otherwise the
        // result would not match its request.
        dexter.onRequestPermissionsResult(shadowOf(dexter).lastRequestedPermission.requestCode,
            arrayOf(Manifest.permission.CALL_PHONE), intArrayOf(PackageManager.PERMISSION_DENIED))
        // settle lets the denial reach the app before the next started intent is read.
        settle()
        val dial = shadowOf(app).nextStartedActivity
        // When the call is denied, the app opens the dialler with the driver's number instead of
        // calling it.
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:9000000003", dial.data.toString())
    }

    @Test
    fun whatsAppOpensTheChatAndAsksWhichAppWhenBusinessIsThere() {
        click(list(open(EndTripsActivity::class.java), R.id.endTripRv)[0])
        val details = sheet()
        click(details.findViewById(R.id.whatsAppIb))
        var chat = shadowOf(app).nextStartedActivity
        // With only WhatsApp installed, the chat opens directly in it, on a wa.me link with the
        // number and an empty text.
        assertEquals(listOf("com.whatsapp", "https://wa.me/+919000000003/?text="), listOf(chat.`package`, chat.data.toString()))

        // Installing the Business package makes two WhatsApp apps available to the app.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.whatsapp.w4b"
            applicationInfo = ApplicationInfo().apply { packageName = "com.whatsapp.w4b" }
        })
        click(details.findViewById(R.id.whatsAppIb))
        // When both are present, the app asks which one to use before opening anything.
        val choice = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        assertEquals("Choose WhatsApp", shadowOf(choice).title.toString())
        // The negative button picks WhatsApp Business, and the chat opens in that package.
        click(choice.getButton(DialogInterface.BUTTON_NEGATIVE))
        chat = shadowOf(app).nextStartedActivity
        assertEquals("com.whatsapp.w4b", chat.`package`)
    }
}
