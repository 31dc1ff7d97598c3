/*
 * Lists on-going trips for the state, branch and date passed in the intent, filtered by a status
 * the user picks from a bottom sheet. Tapping a trip loads its details into a second sheet, from
 * which leads open in Maps and the user can be called or messaged. onCreate must inject before
 * init, because init reads the injected factory. It then registers observers before requesting
 * filters. Trips are re-requested on every resume. The fields status and filterData are shared
 * between the filter sheet and the request builder.
 */
package com.dravirix.portaladmin.on_going

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.LogUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dravirix.portaladmin.R
import com.dravirix.portaladmin.base.BaseActivity
import com.dravirix.portaladmin.data.StatusCodes
import com.dravirix.portaladmin.end.EndLeadsAdapter
import com.dravirix.portaladmin.end.LeadsItem
import com.dravirix.portaladmin.end.TripDetailsReq
import com.dravirix.portaladmin.end.Trips

import dagger.android.AndroidInjection

import java.util.ArrayList

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_on_going_trips.*
import kotlinx.android.synthetic.main.sheet_filter.view.*
import kotlinx.android.synthetic.main.sheet_wfa_trip_details.view.*

class OnGoingTripsActivity : BaseActivity() {
    // Filled by AndroidInjection.inject in onCreate; reading it earlier throws because it is
    // lateinit.
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private lateinit var viewModel: ViewModel
    // state, branch and date are overwritten from the intent on every getTrips call.
    private var state = -1
    private var branch = -1
    private var date = ""
    private var page = 0
    // Starts at -1, the same id as the appended "Clear Filter" entry, so clearing restores the
    // first request.
    private var status = -1
    // Stays empty until the filter response arrives, so opening the menu earlier shows an empty
    // sheet.
    private var filterData = ArrayList<StatusItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidInjection.inject(this)
        setToolBar("On Going Trips")
        init()
        observers()
        // Filters are fetched once per creation, while trips are fetched in onResume.
        getFilter()
    }

    override fun onResume() {
        super.onResume()
        // Runs after onCreate on first start and again on every return, so the list refreshes.
        getTrips()
    }

    private fun getTrips() {
        state = intent.getIntExtra("state", -1)
        branch = intent.getIntExtra("branch", -1)
        // The date extra is required; !! throws if it is absent.
        date = intent.getStringExtra("date")!!
        // Hidden again by the trips observer on both success and error.
        showDialog(true)
        viewModel.getOnGoingTrips(OnGoingTripsReq(state, branch, date, status, page))
    }

    private fun getFilter() {
        viewModel.getFilters()
    }

    private fun setFilter() {
        val contactSheetDialog = BottomSheetDialog(context)
        val contactView: View = layoutInflater.inflate(R.layout.sheet_filter, null)
        val mAdapter =
            FilterAdapter(filterData, object : FilterAdapter.ItemAdapterListener {
                override fun onClick(filter: StatusItem) {
                    // Picking "Clear Filter" sets status back to -1.
                    status = filter.id
                    getTrips()
                    contactSheetDialog.dismiss()
                }
            })

        contactView.filterRv.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
            setHasFixedSize(true)
        }

        contactSheetDialog.setContentView(contactView)
        contactSheetDialog.show()
    }

    private fun init() {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ViewModel::class.java)
    }

    private fun observers() {
        // Other status codes fall through the when untouched. A success whose responsestatus is
        // not 200 leaves the previous list on screen.
        viewModel.getOnGoingTrips.observe(this, Observer {
            when (it.statusCodes) {
                StatusCodes.SUCCESS -> {
                    showDialog(false)
                    val data = it.data
                    if (data != null) {
                        if (data.responsestatus == 200) {
                            setAdapter(data.trips)
                        }
                    }
                }

                StatusCodes.ERROR -> {
                    showDialog(false)
                    LogUtils.e("ERROR")
                }
            }
        })

        viewModel.getFilters.observe(this, Observer {
            when (it.statusCodes) {
                StatusCodes.SUCCESS -> {
                    showDialog(false)
                    val data = it.data
                    if (data != null) {
                        if (data.responsestatus == 200) {
                            // The server's list is replaced rather than appended to, so a repeated
                            // response still ends with exactly one "Clear Filter" entry, placed
                            // last.
                            filterData = data.status
                            filterData.add(StatusItem("#C70039", "Clear Filter", -1))
                        }
                    }
                }

                StatusCodes.ERROR -> {
                    showDialog(false)
                    LogUtils.e("ERROR")
                }
            }
        })

        // A successful detail load opens the details sheet.
        viewModel.getTripsDetails.observe(this, Observer {
            when (it.statusCodes) {
                StatusCodes.SUCCESS -> {
                    showDialog(false)
                    val data = it.data

                    if (data != null) {
                        if (data.responsestatus == 200) {
                            contactSheet(data.trips)
                        }
                    }
                }

                StatusCodes.ERROR -> {
                    showDialog(false)
                    LogUtils.e("ERROR")
                }
            }
        })
    }

    // A new adapter is built on every response and replaces the previous one.
    private fun setAdapter(trips: List<TripsItem>) {
        val mAdapter =
            OnGoingTripAdapter(trips, object : OnGoingTripAdapter.ItemAdapterListener {
                override fun onClick(trip: TripsItem) {
                    showDialog(true)
                    // The result arrives through the getTripsDetails observer, which hides this
                    // dialog.
                    viewModel.getTripsDetails(TripDetailsReq(trip.id))
                }
            })

        onGoingTripsRv.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
            setHasFixedSize(true)
        }
    }

    private fun contactSheet(trips: Trips) {
        val contactSheetDialog = BottomSheetDialog(context)
        val contactView: View = layoutInflater.inflate(R.layout.sheet_wfa_trip_details, null)
        val mAdapter =
            EndLeadsAdapter(trips.leads, object : EndLeadsAdapter.ItemAdapterListener {
                override fun onClick(rider: LeadsItem) {
                    // Create a Uri from an intent string. Use the result to create an Intent.
                    val gmmIntentUri = Uri.parse("geo:0,0?q=${rider.coordinates.latitude},${rider.coordinates.longitude}")
                    // Create an Intent from gmmIntentUri. Set the action to ACTION_VIEW
                    val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                    // Make the Intent explicit by setting the Google Maps package
                    mapIntent.setPackage("com.google.android.apps.maps")
                    // Attempt to start an activity that can handle the Intent
                    startActivity(mapIntent)
                    // Closes the sheet after handing off to Maps.
                    contactSheetDialog.cancel()
                }
            })
        // INVISIBLE keeps the buttons' space in the layout while hiding them.
        contactView.rejectIb.visibility = View.INVISIBLE
        contactView.approveIb.visibility = View.INVISIBLE
        // For example, three leads show "3 Leads".
        contactView.leadsTv.text = "${trips.leads.size} Leads"

        contactView.leadsRv.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
            setHasFixedSize(true)
        }

        contactView.whatsAppIb.setOnClickListener {
            chooseWhatsappClient(trips.user.mobile.toString())
        }

        contactView.callIb.setOnClickListener {
            makeCall(trips.user.mobile.toString())
        }

        contactSheetDialog.setContentView(contactView)
        contactSheetDialog.show()
    }

    override fun getLayoutResource(): Int {
        return R.layout.activity_on_going_trips
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        return true
    }

    // Every menu item opens the filter sheet, and returning true marks the event consumed.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        setFilter()
        return true
    }
}
