/*
 * Exercises the dashboard. Each test signs in, launches MainActivity and waits for the map
 * fragment's GoogleMap. It then checks the state and branch spinners, the trip counts and the
 * markers. It also checks the logout dialog and the intents that each tile starts. today holds the
 * day in the dd-MM-yyyy form that count requests and tile intents are expected to carry.
 */
package com.dravirix.portaladmin

import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import com.dravirix.portaladmin.main.MainActivity
import com.dravirix.portaladmin.util.Prefs
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import java.util.Calendar
import org.jetbrains.anko.backgroundColor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class DashboardJobsTest : AppTest() {
    private lateinit var main: MainActivity
    private lateinit var map: GoogleMap
    private val today = format(day(0), "dd-MM-yyyy")

    @Before
    fun openDashboard() {
        signIn()
        main = launch(MainActivity::class.java)
        (main.supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync { map = it }
        settle()
    }

    private fun text(id: Int) = main.findViewById<TextView>(id).text.toString()

    /**
     * Lists the spinner adapter's entries through toString, in adapter order.
     */
    private fun items(id: Int) = main.findViewById<Spinner>(id).adapter.let { adapter -> (0 until adapter.count).map { adapter.getItem(it).toString() } }

    private fun select(id: Int, position: Int) {
        // Selection changes reach the listener through the main looper, so settle() lets the
        // resulting requests and camera moves finish.
        main.findViewById<Spinner>(id).setSelection(position)
        settle()
    }

    @Test
    fun theStatesAndBranchesLoadAndABranchMovesTheMap() {
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.stateSpinner).visibility)
        assertEquals(listOf("Kerala", "Tamil Nadu"), items(R.id.stateSpinner))
        assertEquals(listOf("Kochi", "Trivandrum", "Kozhikode"), items(R.id.branchSpinner))
        select(R.id.branchSpinner, 1)
        assertEquals(LatLng(8.5241, 76.9366), map.camera!!.target)
        select(R.id.branchSpinner, 2)
        // The third branch is expected at the same coordinates as the second, so the camera target
        // does not change.
        assertEquals(LatLng(8.5241, 76.9366), map.camera!!.target)
        select(R.id.stateSpinner, 1)
        assertEquals(listOf("Chennai", "Coimbatore"), items(R.id.branchSpinner))
        // Changing state reloads the branch list and the counts. The label is singular for 1 and,
        // later, for 0, and plural for 5.
        assertEquals("1 Trip", text(R.id.totalTripsTv))
    }

    @Test
    fun aSingleStateNeedsNoStatePicker() {
        // With one state left the spinner is expected to be GONE. signIn runs again against the
        // rebuilt backend.
        useBackend { it.getAsJsonArray("states").remove(1) }
        signIn()
        main = launch(MainActivity::class.java)
        assertEquals(View.GONE, main.findViewById<View>(R.id.stateSpinner).visibility)
        assertEquals(listOf("Kochi", "Trivandrum", "Kozhikode"), items(R.id.branchSpinner))
    }

    @Test
    fun theCountsAreTheServersForTheStateBranchAndDay() {
        assertEquals(format(day(0), "MMM dd"), text(R.id.dateTv))
        assertEquals("5 Trips", text(R.id.totalTripsTv))
        assertEquals(listOf("2", "3", "2", "3", "1", "2"),
            listOf(R.id.wfaTv, R.id.totalWfaTripsTv, R.id.onGoingTripsTv, R.id.endedTripsTv, R.id.branchTv, R.id.additionalRequestTv).map { text(it) })
        // The count request is expected to name state 1, branch 11 and today's date.
        assertTrue(bodies("trip/count").last().contains("\"state\":1,\"branch\":11,\"date\":\"$today\""))
    }

    @Test
    fun anotherDayRefreshAndComingBackReloadTheCounts() {
        // bodies consumes the recorded requests, so this call drains them and later calls see only
        // newer ones.
        bodies("trip/count")
        click(main.findViewById(R.id.dateTv))
        val yesterday = Calendar.getInstance().apply { timeInMillis = day(-1) }
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(yesterday[Calendar.YEAR], yesterday[Calendar.MONTH], yesterday[Calendar.DAY_OF_MONTH])
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE))
        assertEquals(format(day(-1), "MMM dd"), text(R.id.dateTv))
        assertEquals("0 Trip", text(R.id.totalTripsTv))
        // Exactly one count request is expected for the new day.
        assertTrue(bodies("trip/count").single().contains("\"date\":\"${format(day(-1), "dd-MM-yyyy")}\""))
        click(main.findViewById(R.id.refresh))
        // Refresh is expected to send one more count request.
        assertEquals(1, bodies("trip/count").size)
        click(main.findViewById(R.id.endedTripsL))
        // Delivers a cancelled result from the ended-trips screen, as if the user came back.
        // Coming back is expected to reload the counts once more.
        shadowOf(main).receiveResult(shadowOf(app).nextStartedActivity, Activity.RESULT_CANCELED, null)
        settle()
        assertEquals(1, bodies("trip/count").size)
    }

    @Test
    fun theOngoingTripsAreMarkersThatOpenTheirTrip() {
        assertEquals(listOf("Anil Joseph", "Beena Thomas"), map.markers.map { it.title })
        assertTrue(map.markers.all { it.icon != null })
        // The camera is expected to frame the ongoing trips between these two corners.
        val bounds = map.camera!!.bounds!!
        assertEquals(LatLng(9.9674, 76.3188), bounds.southwest)
        assertEquals(LatLng(10.0159, 76.3419), bounds.northeast)
        map.tap(map.markers[0])
        settle()
        val sheet = ShadowDialog.getLatestDialog()
        // Tapping the first marker is expected to open a sheet with that trip's id, name, mobile
        // and status.
        assertEquals(listOf("101", "Emp Name : Anil Joseph", "Mobile :  9000000001", "On trip"),
            listOf(R.id.tripIdTv, R.id.nameTv, R.id.mobileTv, R.id.statusTv).map { sheet.findViewById<TextView>(it).text.toString() })
        // An ongoing trip's status label is expected on this green background.
        assertEquals(Color.parseColor("#16A34A"), sheet.findViewById<TextView>(R.id.statusTv).backgroundColor)
        click(sheet.findViewById(R.id.tripIdTv))
        // Clicking the trip id copies it, and the clipboard is then checked to hold the id itself.
        assertEquals("Trip Id Copied", toast())
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("101", clipboard.primaryClip!!.getItemAt(0).text.toString())
        // The permission is granted first, so the call button is expected to start an activity
        // with a tel: URI of the mobile.
        shadowOf(app).grantPermissions(android.Manifest.permission.CALL_PHONE)
        click(sheet.findViewById(R.id.callIb2))
        assertEquals("tel:9000000001", shadowOf(app).nextStartedActivity.data.toString())
    }

    @Test
    fun logoutAsksFirst() {
        click(main.findViewById(R.id.logOut))
        var dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Are you sure want to logout?", shadowOf(dialog).message.toString())
        // Declining keeps the session and the activity. Confirming clears isLogin, finishes
        // MainActivity and starts LoginActivity.
        click(dialog.getButton(DialogInterface.BUTTON_NEGATIVE))
        assertTrue(Prefs(app).isLogin)
        assertFalse(main.isFinishing)
        click(main.findViewById(R.id.logOut))
        dialog = ShadowDialog.getLatestDialog() as AlertDialog
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE))
        assertFalse(Prefs(app).isLogin)
        assertTrue(main.isFinishing)
        assertEquals(".login.LoginActivity", startedName())
    }

    @Test
    fun everyTileOpensItsScreen() {
        fun open(id: Int): Intent {
            click(main.findViewById(id))
            return shadowOf(app).nextStartedActivity
        }
        // open clicks a tile and takes the intent it started. extras pairs the target's short
        // class name with the state, branch and date extras; a missing int reads 0 and a missing
        // date reads null.
        fun Intent.extras() = listOf(component!!.shortClassName, getIntExtra("state", 0), getIntExtra("branch", 0), getStringExtra("date"))
        assertEquals(listOf(".wfa.WFAActivity", 1, 11, today), open(R.id.wfaTripsL).extras())
        // Unlike the day's WFA tile, this one is expected to carry branch -1 and an empty date.
        assertEquals(listOf(".wfa.WFAActivity", 1, -1, ""), open(R.id.allWFA).extras())
        assertEquals(listOf(".on_going.OnGoingTripsActivity", 1, 11, today), open(R.id.onGoingTripsL).extras())
        assertEquals(listOf(".end.EndTripsActivity", 1, 11, today), open(R.id.endedTripsL).extras())
        assertEquals(".branch.BranchesActivity", open(R.id.branchCloseL).component!!.shortClassName)
        val requests = open(R.id.addKML)
        // The extra-distance tile is expected to carry only the date.
        assertEquals(listOf(".add_distance.AddDistanceActivity", today), listOf(requests.component!!.shortClassName, requests.getStringExtra("date")))
        assertNotNull(main)
    }
}
