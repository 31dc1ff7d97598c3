/*
 * Lists the end trips for the state, branch and date passed in the launching intent, and opens a
 * bottom sheet of one trip's details when its row is tapped. On create, the activity injects its
 * dependencies, builds the view model and attaches observers to two LiveData streams, then
 * requests the trip list. Each request shows the progress dialog. The matching observer hides the
 * dialog on success or error and then fills the list or opens the sheet.
 */
package com.dravirix.portaladmin.end

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dravirix.portaladmin.R
import com.dravirix.portaladmin.base.BaseActivity
import com.dravirix.portaladmin.data.StatusCodes

import dagger.android.AndroidInjection

import javax.inject.Inject

import kotlinx.android.synthetic.main.end_trips_activity.*
import kotlinx.android.synthetic.main.sheet_details.view.*

class EndTripsActivity : BaseActivity() {
    // Assigned in init(). It must exist before observers() or getTrips() run, or the lateinit
    // access throws.
    private lateinit var viewModel: ViewModel

    // Sent as the page index in every list request and starts at 0.
    private var page = 0

    // Filled by AndroidInjection.inject in onCreate. init() reads it, so injection has to come
    // first.
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    override fun getLayoutResource() = R.layout.end_trips_activity
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
         AndroidInjection.inject(this)
        setToolBar("End Trips")
        // The order matters: init() creates the view model that both observers() and getTrips()
        // use.
        init()
        observers()
        getTrips()
    }

    private fun getTrips() {
        // Missing number extras fall back to -1 and are sent as is. A missing "date" extra makes
        // the !! below throw.
        val state = intent.getIntExtra("state", -1)
        val branch = intent.getIntExtra("branch", -1)
        val date = intent.getStringExtra("date")!!
        // Only a SUCCESS or ERROR status in the getEndTrips observer closes this dialog.
        showDialog(true)
        viewModel.getEndTrips(EndTripsReq(state, branch, date, page))
    }

    private fun getDetails(tripId: Int) {
        showDialog(true)
        // The reply arrives in the getTripsDetails observer, which opens contactSheet with the
        // full trip.
        viewModel.getTripsDetails(TripDetailsReq(tripId))
    }

    private fun setAdapter(trips: List<TripsItem>) {
        // Each call builds a new adapter over the given list and replaces the previous one. A
        // tapped row passes its trip id on to getDetails.
        val adapter = EndTripsAdapter(trips, object : EndTripsAdapter.ItemAdapterListener {
            override fun onClick(rider: TripsItem) {
                getDetails(rider.id)
            }
        })
        endTripRv.run {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
            setHasFixedSize(true)
        }
    }

    /**
     * Shows a bottom sheet with the trip's readings, its leads and contact buttons for the user.
     */
    private fun contactSheet(trips: Trips) {
        val contactSheetDialog = BottomSheetDialog(context)
        // Inflated without a parent. The dialog becomes its container through setContentView
        // further down.
        val view = layoutInflater.inflate(R.layout.sheet_details, null)


        val adapter = EndLeadsAdapter(trips.leads, object : EndLeadsAdapter.ItemAdapterListener {
            override fun onClick(rider: LeadsItem) {
                // A tapped lead at latitude 12.97 and longitude 77.59 gives
                // "geo:0,0?q=12.97,77.59", which asks the map app to search for that point.
                val uri =
                    Uri.parse("geo:0,0?q=${rider.coordinates.latitude},${rider.coordinates.longitude}")
                val mapIntent = Intent(Intent.ACTION_VIEW, uri)
                mapIntent.setPackage("com.google.android.apps.maps")
                startActivity(mapIntent)
                // The sheet is dismissed once the map intent has been launched.
                contactSheetDialog.cancel()
            }
        })

        //FIND VIEWS
        view.run {

            // Only hour and minute are shown, so 9:05 in the morning reads "09:05 AM".
            startTimeTV.text = TimeUtils.millis2String(trips.start.date, "hh:mm a")
            startReadingTv.text = "${trips.start.reading}"
            endTimeTv.text = TimeUtils.millis2String(trips.end.date, "hh:mm a")
            endReadingTv.text = "${trips.end.reading}"

            // Counted from the leads list itself, so three leads read "3 Leads".
            leadsTv.text = "${trips.leads.size} Leads"
            leadsRv.run {
                layoutManager = LinearLayoutManager(context)
                this.adapter = adapter
                setHasFixedSize(true)
            }

            whatsAppIb.setOnClickListener {
                // The mobile value is turned into a string before it is passed on.
                chooseWhatsappClient("${trips.user.mobile}")
            }

            callIb.setOnClickListener {
                makeCall("${trips.user.mobile}")
            }
        }


        contactSheetDialog.run {
            setContentView(view)
            show()
        }
    }

    private fun observers() {
        viewModel.getEndTrips.observe(this, { res ->
            when (res.statusCodes) {
                StatusCodes.SUCCESS -> {
                    showDialog(false)
                    val response = res.data
                    // Null data, or a status other than 200, closes the dialog but leaves the list
                    // as it was.
                    if (response != null && response.responsestatus == 200) {
                        setAdapter(response.trips)
                    }
                }
                StatusCodes.ERROR -> {
                    showDialog(false)
                    // Errors are only logged, and the user sees no message.
                    LogUtils.e("ERROR")
                }
                else -> {
                }
            }

        })

        viewModel.getTripsDetails.observe(this, { res ->
            when (res.statusCodes) {
                StatusCodes.SUCCESS -> {
                    showDialog(false)
                    val response = res.data
                    if (response != null && response.responsestatus == 200) {
                        // Every successful details reply opens a new sheet.
                        contactSheet(response.trips)
                    }
                }
                StatusCodes.ERROR -> {
                    showDialog(false)
                    LogUtils.e("ERROR")
                }
                else -> {
                }
            }

        })
    }

    private fun init() {
        // The view model is scoped to this activity through the injected factory.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ViewModel::class.java)
    }
}
