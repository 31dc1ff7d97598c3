/*
 * Exercises the branches screen against the backend that AppTest starts. Each test signs in and
 * opens BranchesActivity, then reads each row's texts and toggle colour, presses the open and
 * close controls, and checks the rows, the toasts and the body sent to branch/update. Closing
 * until a set time takes a fixed order of steps. The clock icon opens a platform DatePickerDialog,
 * and confirming it shows a library TimePickerDialog fragment. Setting that picker's time and
 * pressing OK completes the close.
 */
package com.dravirix.portaladmin

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dravirix.portaladmin.branch.BranchesActivity
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import com.wdullaer.materialdatetimepicker.time.Timepoint
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

class BranchesJobsTest : AppTest() {
    private lateinit var branches: BranchesActivity

    @Before
    fun openBranches() {
        signIn()
        branches = launch(BranchesActivity::class.java)
    }

    private fun rows() = rows(branches.findViewById(R.id.branchesRv))

    private fun states() = rows().map { texts(it) }

    /**
     * Reads the fill colour of the row's toggle drawable; the cast throws if that background is
     * not a GradientDrawable.
     */
    private fun buttonColour(row: View) = (row.findViewById<View>(R.id.openCloseIb).background as GradientDrawable).color!!.defaultColor

    // Picks a day in the date picker, then returns the time picker that follows
    private fun pickDay(clock: View, offset: Int): TimePickerDialog {
        click(clock)
        val picker = sheet() as DatePickerDialog
        val day = Calendar.getInstance().apply { timeInMillis = day(offset) }
        // The earliest selectable day must lie between midnight today and now, so today can be
        // picked and yesterday cannot.
        assertTrue(picker.datePicker.minDate <= System.currentTimeMillis())
        assertTrue(picker.datePicker.minDate >= day(0))
        picker.updateDate(day[Calendar.YEAR], day[Calendar.MONTH], day[Calendar.DAY_OF_MONTH])
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE))
        // The time picker is a fragment rather than a Dialog, so ShadowDialog cannot find it and
        // it is taken from the fragment manager; last() picks the newest.
        return branches.supportFragmentManager.fragments.filterIsInstance<TimePickerDialog>().last()
    }

    private fun pickTime(picker: TimePickerDialog, hour: Int, minute: Int) {
        val view = picker.requireView()
        // Sets the time on the radial layout directly, as dragging the hands would, before OK
        // confirms it.
        view.findViewById<RadialPickerLayout>(com.wdullaer.materialdatetimepicker.R.id.mdtp_time_picker).setTime(Timepoint(hour, minute))
        click(view.findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok))
    }

    @Test
    fun theBranchesShowWhetherTheyAreOpen() {
        assertEquals(listOf("Kochi", "Open"), states()[0])
        assertEquals(listOf("Trivandrum", "Permanent close"), states()[1])
        assertEquals(ContextCompat.getColor(app, R.color.green), buttonColour(rows()[0]))
        assertEquals(ContextCompat.getColor(app, R.color.red), buttonColour(rows()[1]))
    }

    @Test
    fun aBranchsButtonFlipsIt() {
        click(rows()[0].findViewById(R.id.openCloseIb))
        assertEquals("Kochi closed", toast())
        assertEquals(listOf("Kochi", "Permanent close"), states()[0])
        click(rows()[1].findViewById(R.id.openCloseIb))
        assertEquals("Trivandrum opened", toast())
        assertEquals(listOf("Trivandrum", "Open"), states()[1])
    }

    @Test
    fun aBranchClosesUntilAPickedDayAndTime() {
        val picker = pickDay(rows()[0].findViewById(R.id.timePickerIv), 1)
        // For a day after today the whole day is offered, midnight included.
        assertFalse(picker.isOutOfRange(Timepoint(0, 0)))
        pickTime(picker, 18, 30)
        val until = day(1, 18, 30)
        assertEquals(listOf("Kochi", format(until, "MMM dd, hh:mm a")), states()[0])
        // timeupto is expected as epoch milliseconds, the same value day(1, 18, 30) yields for
        // tomorrow at 18:30 local time.
        assertTrue(bodies("branch/update").last().contains("\"id\":11,\"isClosed\":true,\"timeupto\":$until"))
    }

    @Test
    fun todayOffersNoTimeBeforeNow() {
        val now = Calendar.getInstance()
        val picker = pickDay(rows()[0].findViewById(R.id.timePickerIv), 0)
        // For today the lower bound is the current time: midnight is refused, while the current
        // hour and minute are accepted.
        assertTrue(picker.isOutOfRange(Timepoint(0, 0)))
        assertFalse(picker.isOutOfRange(Timepoint(now[Calendar.HOUR_OF_DAY], now[Calendar.MINUTE])))
    }

    @Test
    fun theHeaderActsOnEveryBranch() {
        click(branches.findViewById(R.id.closeIb))
        assertEquals("All branches closed", toast())
        assertTrue(states().all { it[1] == "Permanent close" })
        click(branches.findViewById(R.id.openIb))
        assertTrue(states().all { it[1] == "Open" })
        pickTime(pickDay(branches.findViewById(R.id.timePickerIv), 2), 9, 0)
        val until = format(day(2, 9), "MMM dd, hh:mm a")
        // The header's time picker is expected to set the same closing time on all five branches
        // in the backend's data.
        assertEquals(5, states().count { it[1] == until })
    }
}
