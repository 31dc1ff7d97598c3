/*
 * Exercises the screen of pending extra-distance requests, opened for today. Tests accept or
 * reject a request from its sheet, contact its user from the row, and then check the history.
 * history opens the history screen from the menu and launches the activity started last. It taps
 * the row with the given trip id and returns the texts of the rows in the sheet that opens.
 */
package com.dravirix.portaladmin

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dravirix.portaladmin.add_distance.AddDistanceActivity
import com.dravirix.portaladmin.distance_approve.HistoryAdapter
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class ExtraDistanceJobsTest : AppTest() {
    private lateinit var requests: AddDistanceActivity

    @Before
    fun openRequests() {
        signIn()
        val date = format(day(0), "dd-MM-yyyy")
        // The screen takes its day from the date extra in dd-MM-yyyy form.
        requests = launch(AddDistanceActivity::class.java, Intent(app, AddDistanceActivity::class.java).putExtra("date", date))
    }

    private fun rows() = rows(requests.findViewById(R.id.tripRv))

    // The requests of a trip in the history, as their rows read
    private fun history(displayId: String): List<List<String>> {
        shadowOf(requests).clickMenuItem(R.id.action_history)
        val history = started()
        click(rows(history.findViewById(R.id.approveRv)).first { it.findViewById<TextView>(R.id.tripIdTv).text == displayId })
        return rows(sheet().findViewById(R.id.historyRv)).map { texts(it) }
    }

    @Test
    fun aPendingRequestIsAccepted() {
        // The row texts in layout order: user, trip id, places, date, time, distance, and the
        // requested distance with its reason on a second line.
        assertEquals(listOf("Deepa Nair", "5104", "Fort Kochi", "Angamaly", format(day(0, 8, 10), "MMM dd, yyyy"),
            format(day(0, 8, 10), "hh:mm a"), "38", "Requested Distance : 6\nDetour due to road work"), texts(rows()[0]))
        click(rows()[0])
        assertEquals("Requested Distance : 6\nReason : Detour due to road work", sheet().findViewById<TextView>(R.id.text).text.toString())
        click(sheet().findViewById(R.id.acceptBt))
        // Accepting removes the request from the pending list, leaving the other row.
        assertEquals(listOf("5103"), rows().map { it.findViewById<TextView>(R.id.tripIdTv).text.toString() })
        // drop(2) skips the date and distance texts, keeping the status and who decided.
        assertEquals(listOf("Approved", "Approved By : Asha Menon"), history("5104").single().drop(2))
    }

    @Test
    fun aRequestIsRejectedOnlyWithAReason() {
        click(rows()[1])
        val sheet = sheet()
        click(sheet.findViewById(R.id.rejectBt))
        assertEquals("Please enter valid reason", toast())
        // An empty reason is refused with a toast, and both rows stay.
        assertEquals(2, rows().size)
        sheet.findViewById<EditText>(R.id.rejectReasonEt).setText("No stop was agreed")
        click(sheet.findViewById(R.id.rejectBt))
        assertEquals(listOf("5104"), rows().map { it.findViewById<TextView>(R.id.tripIdTv).text.toString() })
        // The typed reason appears in brackets after Rejected.
        assertEquals(listOf("Rejected(No stop was agreed)", "Rejected By : Asha Menon"), history("5103").single().drop(2))
    }

    @Test
    fun aRequestsUserIsContactedFromItsRow() {
        click(rows()[0].findViewById(R.id.whatsAppIb))
        assertEquals("https://wa.me/+919000000004/?text=", shadowOf(app).nextStartedActivity.data.toString())
        shadowOf(app).grantPermissions(android.Manifest.permission.CALL_PHONE)
        click(rows()[0].findViewById(R.id.callIb))
        assertEquals("tel:9000000004", shadowOf(app).nextStartedActivity.data.toString())
    }

    @Test
    fun theHistoryShowsEachDecisionInItsColour() {
        useBackend { it.getAsJsonArray("requests").add(JsonParser.parseString(
            """{"id":5,"trip":105,"km":"2","reason":"Extra stop","day":0,"time":"07:00","status":0}""")) }
        signIn()
        val decided = history("5105")
        assertEquals(listOf(format(day(0, 6, 40), "MMM dd yyyy, hh:mm a"), "Distance : 3", "Approved", "Approved By : Ravi Kumar"), decided[0])
        assertEquals(listOf("Rejected(Not on the route)", "Rejected By : Ravi Kumar"), decided[1].drop(2))
        val colours = rows(sheet().findViewById(R.id.historyRv)).map { it.findViewById<TextView>(R.id.statusTV).currentTextColor }
        // Approved is expected in green and rejected in red.
        assertEquals(listOf(ContextCompat.getColor(app, R.color.green), ContextCompat.getColor(app, R.color.red)), colours.take(2))
        // the pending request scrolled into the view that showed the approved one
        val list = sheet().findViewById<RecyclerView>(R.id.historyRv)
        val reused = list.findViewHolderForAdapterPosition(0) as HistoryAdapter.ViewHolder
        (list.adapter as HistoryAdapter).bindViewHolder(reused, 2)
        // The reused view must read exactly like a freshly bound pending row, with no text left
        // from the approved entry.
        assertEquals(decided[2], texts(reused.itemView))
        sheet().dismiss()
        val pending = history("5104").single()
        assertEquals(listOf("Distance : 6", "Pending"), pending.subList(1, 3))
        // A pending status is expected in colorPrimary.
        assertEquals(ContextCompat.getColor(app, R.color.colorPrimary),
            rows(sheet().findViewById(R.id.historyRv))[0].findViewById<TextView>(R.id.statusTV).currentTextColor)
    }
}
