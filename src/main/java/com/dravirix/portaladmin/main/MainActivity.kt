/*
 * Runs a dashboard screen that shows trip counts and live trip positions on a map, filtered by a
 * chosen state, branch and date. Startup asks the view model for states, and the states observer
 * fills the state and branch spinners. Choosing a branch requests trip counts, a successful count
 * response requests live status, and a successful live status response redraws the map markers.
 * The fields state, branch and date act as shared filters for count requests and for most of the
 * screens opened from here. Any screen opened through screenLauncher reloads the counts when it
 * returns, and tapping a marker opens a bottom sheet for that trip.
 */
package com.dravirix.portaladmin.main

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.LogUtils.e
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.TimeUtils.millis2String
import com.blankj.utilcode.util.ToastUtils
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMap.OnMarkerClickListener
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.dravirix.portaladmin.R
import com.dravirix.portaladmin.add_distance.AddDistanceActivity
import com.dravirix.portaladmin.base.BaseActivity
import com.dravirix.portaladmin.branch.BranchesActivity
import com.dravirix.portaladmin.data.StatusCodes
import com.dravirix.portaladmin.end.EndTripsActivity
import com.dravirix.portaladmin.on_going.OnGoingTripsActivity
import com.dravirix.portaladmin.util.CommonUtil
import com.dravirix.portaladmin.wfa.WFAActivity
import dagger.android.AndroidInjection
import java.util.Calendar
import javax.inject.Inject
import kotlinx.android.synthetic.main.dash.*
import kotlinx.android.synthetic.main.map_details.view.*
import org.jetbrains.anko.alert
import org.jetbrains.anko.backgroundColor

class MainActivity : BaseActivity(), OnMapReadyCallback {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    private lateinit var viewModel: ViewModel
    private lateinit var mMap: GoogleMap
    /**
     * A value of -1 means no branch has been picked yet; it stays -1 until the branch spinner
     * reports a selection.
     */
    private var branch = -1
    /**
     * Holds the date as day-month-year text with two-digit day and month, the form sent in
     * requests and extras. The label shows a separate month-and-day form.
     */
    private lateinit var date: String
    private lateinit var states: List<StateItem>
    /**
     * Holds the trips from the last successful live status response so that a marker tap can find
     * its trip by id.
     */
    private lateinit var trips: List<TripsItem>
    private lateinit var screenLauncher: ActivityResultLauncher<Intent>
    override fun getLayoutResource(): Int {
        return R.layout.dash
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidInjection.inject(this)
        // viewModel is assigned in init(), so init() must run before observers() and getStates().
        // Observers are attached before the first request is sent.
        listners()
        registerActivityResults()
        init()
        observers()
        getStates()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Stays -1 until the states response arrives or a state is chosen in the spinner.
     */
    private var state = -1
    private fun getStates() {
        showDialog(true)
        viewModel.getStates()
    }

    private fun getCounts() {
        showDialog(true)
        // Sends the current state, branch and date filters together. The count observer hides the
        // progress dialog again on success or error.
        viewModel.getTripCounts(TripCountsReq(state, branch, date))
    }

    private fun getLiveStatus() {
        // Live status is filtered by branch only, not by state or date.
        viewModel.getLiveStatus(LiveStatusReq(branch))
    }

    private fun setCounts(data: Count) {
        // Counts of 0 or 1 get the singular label, for example "1 Trip", while 5 gives "5 Trips".
        if (data.totaltrip in 0..1) {
            totalTripsTv.text = data.totaltrip.toString() + " Trip"
        } else {
            totalTripsTv.text = data.totaltrip.toString() + " Trips"
        }
        wfaTv.text = data.wfatrip.toString()
        onGoingTripsTv.text = data.ontrip.toString()
        endedTripsTv.text = data.ended.toString()
        totalWfaTripsTv.text = data.totalwfatrip.toString()
        branchTv.text = data.closedbranch.toString()
        additionalRequestTv.text = data.kmapproval.toString()
    }

    private fun init() {
        val calendar: Calendar = Calendar.getInstance()
        // Starts the filter at today's date so the first count request has a date before any
        // picker use.
        date = millis2String(calendar.timeInMillis, "dd-MM-yyyy")
        dateTv.text = millis2String(calendar.timeInMillis, "MMM dd")
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ViewModel::class.java)
        val mapFragment =
            supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        mapFragment!!.getMapAsync(this)
    }

    private fun listners() {
        refresh.setOnClickListener {
            getCounts()
        }
        addKML.setOnClickListener {
            val i = Intent(context, AddDistanceActivity::class.java)
            i.putExtra("date", date)
            screenLauncher.launch(i)

        }
        logOut.setOnClickListener {
            alert("Are you sure want to logout?", init = LogoutConfirmation(this)).show()

        }
        // Unlike wfaTripsL, this button ignores the current branch and date and passes -1 and an
        // empty date, keeping only the state.
        allWFA.setOnClickListener {
            val i = Intent(context, WFAActivity::class.java)
            i.putExtra("state", state)
            i.putExtra("branch", -1)
            i.putExtra("date", "")
            screenLauncher.launch(i)
        }
        wfaTripsL.setOnClickListener {
            val i = Intent(context, WFAActivity::class.java)
            i.putExtra("state", state)
            i.putExtra("branch", branch)
            i.putExtra("date", date)
            screenLauncher.launch(i)
        }
        endedTripsL.setOnClickListener {
            val i = Intent(context, EndTripsActivity::class.java)
            i.putExtra("state", state)
            i.putExtra("branch", branch)
            i.putExtra("date", date)
            screenLauncher.launch(i)
        }
        onGoingTripsL.setOnClickListener {
            val i = Intent(context, OnGoingTripsActivity::class.java)
            i.putExtra("state", state)
            i.putExtra("branch", branch)
            i.putExtra("date", date)
            screenLauncher.launch(i)
        }
        dateTv.setOnClickListener {
            showDatePicker()
        }
        branchCloseL.setOnClickListener {
            // This screen gets no filter extras, but its return still triggers a count reload
            // through screenLauncher.
            screenLauncher.launch(Intent(context, BranchesActivity::class.java))
        }
    }

    private fun registerActivityResults() {

        // The Activity Result API requires registration before the activity starts, which is why
        // this is called from onCreate. The callback runs for every returning screen, whatever the
        // result code.
        screenLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                e("registerForActivityResult")
                getCounts()
            }
    }

    /**
     * The picker always opens on today's date, not on the date already chosen.
     */
    private fun showDatePicker() {
        // Get Current Date
        val c: Calendar = Calendar.getInstance()
        val mYear = c.get(Calendar.YEAR)
        val mMonth = c.get(Calendar.MONTH)
        val mDay = c.get(Calendar.DAY_OF_MONTH)
        val datePickerDialog =
            DatePickerDialog(this,
                { view, year, monthOfYear, dayOfMonth ->
                    date = TimeUtils.date2String(view.getDate(), "dd-MM-yyyy")
                    dateTv.text = TimeUtils.date2String(view.getDate(), "MMM dd")
                    getCounts()
                }, mYear, mMonth, mDay
            )
        // The dialog cannot be dismissed with back or an outside tap, so it closes only through
        // its own buttons.
        datePickerDialog.setCancelable(false)
        datePickerDialog.show()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        // Sets a fixed starting view at zoom 14 that is used until a branch with coordinates or a
        // set of trip markers moves the camera.
        val tvm = LatLng(10.00341, 76.3093122)
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(tvm, 14f))
        // Each marker's tag holds its trip id, set in setMarker, and is converted back to Long
        // here. Returning true consumes the click, so the map's default marker behaviour is
        // skipped.
        mMap.setOnMarkerClickListener(OnMarkerClickListener { marker ->
            setSheet(marker.tag.toString().toLong())
            true
        })
    }

    private fun observers() {
        e("getBranch")
        viewModel.getBranch.observe(this, Observer { resource ->
            when (resource.statusCodes) {
                StatusCodes.SUCCESS -> {
                    showDialog(false)
                    // A SUCCESS status alone is not enough; the body must also report
                    // responsestatus 200.
                    if (resource.data != null && resource.data.responsestatus == 200) {
                        states = resource.data.state
                        if (states.isNotEmpty()) {
                            // A single state needs no state picker
                            if (states.size == 1) {
                                stateSpinner.visibility = View.GONE
                                // The branch spinner is built before state is assigned. Its
                                // selection callback, which sends the count request, arrives after
                                // this assignment.
                                setBranchAdapter(0)
                                state = resource.data.state[0].id
                            } else {
                                stateSpinner.visibility = View.VISIBLE
                                setStateAdapter()
                            }
                        }

                        // This is a log only. The try block absorbs the failure when the state
                        // list is empty and index 0 does not exist.
                        try {
                            e(resource.data.state[0].branch)
                        } catch (e: Exception) {

                        }
                    }
                }

                StatusCodes.ERROR -> {
                    showDialog(false)
                    e("ERROR")
                }
            }
        })
        viewModel.getTripCounts.observe(this, Observer { resource ->
            when (resource.statusCodes) {
                StatusCodes.SUCCESS -> {
                    showDialog(false)
                    if (resource.data != null && resource.data.responsestatus == 200) {
                        setCounts(resource.data.count)
                        // Chaining live status here means every count reload also refreshes the
                        // markers.
                        getLiveStatus()
                    }
                }

                StatusCodes.ERROR -> {
                    showDialog(false)
                    e("ERROR")
                }
            }
        })
        // No progress dialog is hidden here because getLiveStatus never shows one.
        viewModel.getLiveStatus.observe(this, Observer { resource ->
            when (resource.statusCodes) {
                StatusCodes.SUCCESS -> {
                    if (resource.data != null && resource.data.responsestatus == 200) {
                        trips = resource.data.trips
                        setMarker(resource.data.trips)
                    }
                }

                StatusCodes.ERROR -> {
                    e("ERROR")
                }
            }
        })
    }

    private fun setMarker(trips: List<TripsItem>) {
        // Removes the previous markers so that only the latest trips stay on the map.
        mMap.clear()
        val builder: LatLngBounds.Builder = LatLngBounds.Builder()
        for (item in trips) {
            // A trip without latitude or longitude throws here.
            val latLng: LatLng = LatLng(item.location.lat!!, item.location.lng!!)
            builder.include(latLng)
            val marker = mMap.addMarker(
                MarkerOptions()
                    .position(latLng)
                    .title(item.user.name)
                    .anchor(0.5f, 0.5f)
                    .flat(true)
                    .icon(
                        CommonUtil.getMarkerIconCircle(
                            context,
                            Color.parseColor(item.status.color)
                        )
                    )
            )
            marker.tag = item.tripid
        }
        // LatLngBounds.Builder.build() throws when no point has been included, so the camera fits
        // the markers only when there is at least one trip. The value 20 is padding in pixels.
        if (trips.isNotEmpty()) {
            val bounds: LatLngBounds = builder.build()
            mMap.animateCamera(
                CameraUpdateFactory.newLatLngBounds(bounds, 20)
            )
        }
    }

    private fun setStateAdapter() {
        val adapter = ArrayAdapter(
            this, R.layout.spinner_textview, states
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        stateSpinner.adapter = adapter
        stateSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // selectedItem is the StateItem at position, because the adapter was built from
                // states.
                val stateItem = parent!!.selectedItem as StateItem
                // Logs the branch filter as it stood before this state change.
                e(Gson().toJson(branch))
                setBranchAdapter(position)
                // The new branch spinner's callback, which sends the count request, runs after
                // this assignment, so that request carries the new state.
                state = stateItem.id
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }
    }

    private fun setBranchAdapter(position: Int) {
        // This local list shadows the branch field, which is why the listener below writes through
        // this@MainActivity.
        val branch: List<BranchItem> = states[position].branch
        val adapter = ArrayAdapter(
            this, R.layout.spinner_textview, branch
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        branchSpinner.adapter = adapter
        branchSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val branchItem = parent!!.selectedItem as BranchItem
                this@MainActivity.branch = branchItem.id
                // The camera moves only when the branch has a latitude, and the code assumes
                // longitude is present whenever latitude is.
                if (branchItem.location.lat != null) {
                    val latLng: LatLng = LatLng(
                        branchItem.location.lat,
                        branchItem.location.lng!!
                    )
                    mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14f))
                }
                // Every branch selection reloads counts, including the spinner's initial selection
                // after a new adapter is set.
                getCounts()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }
    }


    private fun setSheet(tripId: Long) {
        val bottomSheetDialog = BottomSheetDialog(context)
        // find returns null if the tapped id is not in the latest trips list. The sheet is then
        // shown with its layout left unfilled.
        val trip = trips.find { it.tripid == tripId }
        @SuppressLint("InflateParams") val view: View =
            layoutInflater.inflate(R.layout.map_details, null)
        if (trip != null) {
            view.tripIdTv.text = trip.tripid.toString()
            view.nameTv.text = "Emp Name : " + trip.user.name
            view.mobileTv.text = "Mobile :  " + trip.user.mobile
            view.statusTv.text = trip.status.name
            view.statusTv.backgroundColor = Color.parseColor(trip.status.color)
            view.callIb2.setOnClickListener {
                makeCall(trip.user.mobile.toString())
            }
            view.tripIdTv.setOnClickListener {
                // Tapping the trip id copies it to the clipboard as plain text.
                ClipboardUtils.copyText(trip.tripid.toString())
                ToastUtils.showShort("Trip Id Copied")
            }
        }
        bottomSheetDialog.setContentView(view)
        bottomSheetDialog.show()
    }
}
