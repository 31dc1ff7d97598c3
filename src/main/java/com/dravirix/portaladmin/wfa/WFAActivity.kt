/*
 * Shows the trips awaiting approval for the state, branch and date passed in the intent, and lets
 * the user approve or reject each one. Each resume and each tap sends a request through the view
 * model, and the three observers in observers() hide the progress dialog and update the screen. A
 * list response fills the adapter, a details response opens the contact sheet, and an approve or
 * reject result removes the trip and closes the sheets. approveRejectReq is written when a request
 * is built and read back by the result observer. init must run before observers, because the
 * observers read the view model that init assigns.
 */
package com.dravirix.portaladmin.wfa

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.dravirix.portaladmin.R
import com.dravirix.portaladmin.base.BaseActivity
import com.dravirix.portaladmin.data.Resource
import com.dravirix.portaladmin.data.StatusCodes
import com.dravirix.portaladmin.end.EndLeadsAdapter
import com.dravirix.portaladmin.end.LeadsItem
import com.dravirix.portaladmin.end.TripDetailsReq
import com.dravirix.portaladmin.end.TripDetailsRes
import com.dravirix.portaladmin.end.Trips
import dagger.android.AndroidInjection
import javax.inject.Inject

class WFAActivity : BaseActivity() {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    private lateinit var viewModel: ViewModel

    private lateinit var mAdapter: WFAAdapter
    /**
     * This value is never changed here, so every trips request is sent with page 0.
     */
    private var page: Int = 0
    /**
     * This field is assigned just before each setApproveReject call. The result observer reads its
     * tripid and isApprove values, and checks isInitialized in case a response arrives before any
     * request is built here.
     */
    private lateinit var approveRejectReq: ApproveRejectReq
    private lateinit var contactSheetDialog: BottomSheetDialog
    private lateinit var rejectSheetDialog: BottomSheetDialog


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before init(), or ViewModelProviders would read viewModelFactory
        // while it is still unset and the lateinit would throw.
        AndroidInjection.inject(this)
        setToolBar("WFA")
        init()
        observers()

    }

    override fun onResume() {
        super.onResume()
        // Reloading here refreshes the list every time the screen returns to the foreground, for
        // example after the maps, dialer or WhatsApp app.
        getTrips()
    }

    override fun getLayoutResource(): Int {
        return R.layout.activity_wfa
    }

    private fun getTrips() {
        // If an extra is missing, state and branch become -1. A missing date makes the !! throw.
        val state = intent.getIntExtra("state", -1)
        val branch = intent.getIntExtra("branch", -1)
        val date = intent.getStringExtra("date")!!
        // The matching observer hides this dialog on SUCCESS or ERROR. Any other status leaves it
        // showing.
        showDialog(true)
        viewModel.getWFATrips(WFATripsReq(state, branch, date, page))
    }

    private fun getDetails(tripId: Int) {
        showDialog(true)
        viewModel.getTripsDetails(TripDetailsReq(tripId))
    }

    private fun setApproveReject() {
        showDialog(true)
        viewModel.setApproveReject(approveRejectReq)
    }

    //region setAdapter
    private fun setAdapter(trips: List<TripsItem>) {
        // Each successful list response builds a new adapter. removeTrip later acts on whichever
        // adapter is current.
        mAdapter = WFAAdapter(trips, object : WFAAdapter.ItemAdapterListener {
            override fun onClick(trip: TripsItem) {
                getDetails(trip.id)
            }

        })
        val view = findViewById<RecyclerView>(R.id.wfaRv)
        with(view) {
            layoutManager = LinearLayoutManager(this.context)
            adapter = mAdapter
            setHasFixedSize(true)
        }
    }
    //endregion

    private fun contactSheet(trips: Trips) {
        // A new dialog is created for each details response and replaces the field, so later
        // dismiss calls act on the newest sheet.
        contactSheetDialog = BottomSheetDialog(context)
        val view = layoutInflater.inflate(R.layout.sheet_wfa_trip_details, null)
        val adapter = EndLeadsAdapter(trips.leads, object : EndLeadsAdapter.ItemAdapterListener {
            override fun onClick(rider: LeadsItem) {
                // The query puts the lead's coordinates after a 0,0 centre. For example, 12.9 and
                // 77.6 become "geo:0,0?q=12.9,77.6". setPackage limits the intent to Google Maps.
                val gmmIntentUri =
                    Uri.parse("geo:0,0?q=" + rider.coordinates.latitude + "," + rider.coordinates.longitude)
                val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                mapIntent.setPackage("com.google.android.apps.maps")
                startActivity(mapIntent)
                contactSheetDialog.cancel()
            }
        })
        view.findViewById<AppCompatTextView>(R.id.leadsTv).text = "${trips.leads.size} Leads"
        view.findViewById<RecyclerView>(R.id.leadsRv).apply {
            layoutManager = LinearLayoutManager(this.context)
            this.adapter = adapter
            setHasFixedSize(true)
        }
        // Approve closes the sheet and sends the request at once, with no reason. The result
        // observer later removes the trip.
        view.findViewById<AppCompatImageButton>(R.id.approveIb).setOnClickListener {
            contactSheetDialog.dismiss()
            approveRejectReq = ApproveRejectReq(trips.id, isApprove = true)
            setApproveReject()
        }
        // Reject does not send anything yet. It opens a second sheet where the user must give a
        // reason.
        view.findViewById<AppCompatImageButton>(R.id.rejectIb).setOnClickListener {
            contactSheetDialog.dismiss()
            rejectTripSheet(trips)
        }
        view.findViewById<AppCompatImageButton>(R.id.callIb).setOnClickListener {
            contactSheetDialog.dismiss()
            makeCall(trips.user.mobile.toString())
        }
        view.findViewById<AppCompatImageButton>(R.id.whatsAppIb).setOnClickListener {
            contactSheetDialog.dismiss()
            chooseWhatsappClient(trips.user.mobile.toString())
        }

        contactSheetDialog.setContentView(view)
        contactSheetDialog.show()
    }

    //region Reject Trip
    private fun rejectTripSheet(trips: Trips) {
        rejectSheetDialog = BottomSheetDialog(context)
        val view = layoutInflater.inflate(R.layout.sheet_reject_trip, null)

        // Only empty text is blocked, so a reason made of spaces is sent. This sheet stays open
        // until a successful result dismisses it.
        view.findViewById<MaterialButton>(R.id.rejectBt).setOnClickListener {
            val reason = view.findViewById<AppCompatEditText>(R.id.rejectReasonEt).text.toString()
            if (reason.isEmpty()) {
                ToastUtils.showLong("Please enter reason")
            } else {
                approveRejectReq = ApproveRejectReq(trips.id, reason, false)
                setApproveReject()
            }
        }

        rejectSheetDialog.setContentView(view)
        rejectSheetDialog.show()
        // The keyboard is requested after show(), so the edit text is already attached to the
        // visible dialog.
        KeyboardUtils.showSoftInput(view.findViewById<AppCompatEditText>(R.id.rejectReasonEt))
    }
    //endregion

    private fun init() {
        // Scoping the view model to this activity keeps it and its LiveData across configuration
        // changes.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ViewModel::class.java)
    }

    private fun observers() {
        viewModel.getWFATrips.observe(this, Observer { resource: Resource<WFATripsRes> ->
            when (resource.statusCodes) {
                StatusCodes.SUCCESS -> {
                    showDialog(false)
                    // A SUCCESS with any responsestatus other than 200 hides the dialog and leaves
                    // the list unchanged.
                    if (resource.data != null && resource.data.responsestatus == 200) {
                        setAdapter(resource.data.trips)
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

        viewModel.getTripsDetails.observe(this, Observer { resource: Resource<TripDetailsRes> ->
            when (resource.statusCodes) {
                StatusCodes.SUCCESS -> {
                    showDialog(false)
                    if (resource.data != null && resource.data.responsestatus == 200) {
                        contactSheet(resource.data.trips)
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

        viewModel.setApproveReject.observe(
            this,
            Observer { resource: Resource<ApproveRejectRes> ->
                when (resource.statusCodes) {
                    StatusCodes.SUCCESS -> {
                        showDialog(false)
                        // removeTrip acts on the adapter from the last list load. Approval closes
                        // only the contact sheet. Rejection also closes the reason sheet, which is
                        // set because a rejection request is built only inside rejectTripSheet.
                        if (resource.data != null && resource.data.responsestatus == 200 && ::approveRejectReq.isInitialized) {
                            mAdapter.removeTrip(approveRejectReq.tripid)
                            ToastUtils.showLong(resource.data.message)
                            if (approveRejectReq.isApprove) {
                                contactSheetDialog.setDismissWithAnimation(true)
                                contactSheetDialog.dismiss()
                            } else {
                                rejectSheetDialog.setDismissWithAnimation(true)
                                contactSheetDialog.setDismissWithAnimation(true)
                                rejectSheetDialog.dismiss()
                                contactSheetDialog.dismiss()
                            }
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


}
