/*
 * Lets an admin view pending distance requests and approve or reject each one from a bottom sheet.
 * A row is removed once the server confirms. Calls go through the injected view model, and its
 * three live streams (list, approve, reject) are observed here. Each SUCCESS or ERROR hides the
 * progress dialog, and only a success with responsestatus 200 fills the list or drops the matching
 * trip. Injection must come before the view model is fetched, and the adapter must exist before
 * any approve or reject result, which holds because the sheet opens only from a row.
 */
package com.dravirix.portaladmin.add_distance

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.dravirix.portaladmin.R
import com.dravirix.portaladmin.base.BaseActivity
import com.dravirix.portaladmin.data.Resource
import com.dravirix.portaladmin.data.StatusCodes
import com.dravirix.portaladmin.distance_approve.DistanceApproveActivity
import dagger.android.AndroidInjection
import javax.inject.Inject

class AddDistanceActivity : BaseActivity() {
    private lateinit var viewModel: ViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * This is set only by setAdapter after the first successful load; the approve and reject
     * observers rely on it being there.
     */
    private lateinit var mAdapter: DistanceAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before init(), which reads viewModelFactory.
        AndroidInjection.inject(this)
        setToolBar("Add Distance")
        init()
    }

    private fun init() {
        viewModel = ViewModelProviders.of(this, viewModelFactory)[ViewModel::class.java]
        // Observers are attached before the first request, so its result reaches setAdapter.
        observers()
        getList()
    }

    private fun getList() {
        // The progress dialog stays up until the getAddDistance observer sees SUCCESS or ERROR;
        // LOADING leaves it shown.
        showDialog(true)
        viewModel.getAddDistance()
    }

    private fun observers() {
        viewModel.getAddDistance.observe(this) { resource ->
            when (resource.statusCodes) {
                StatusCodes.SUCCESS -> {
                    LogUtils.e("SUCCESS")
                    showDialog(false)
                    val data = resource.data
                    // A SUCCESS whose body is null or whose responsestatus is not 200 only hides
                    // the dialog, and the list is left unchanged.
                    if (data != null && data.responsestatus == 200) {
                        setAdapter(data.approvallist)
                    }
                }
                StatusCodes.LOADING -> LogUtils.e("LOADING")
                StatusCodes.ERROR -> {
                    // On ERROR, only the dialog is hidden, with no message shown to the user.
                    LogUtils.e("ERROR")
                    showDialog(false)
                }
                else -> {}
            }
        }
        viewModel.approveAddDistance.observe(this) { resource ->
            when (resource.statusCodes) {
                StatusCodes.SUCCESS -> {
                    LogUtils.e("SUCCESS")
                    showDialog(false)
                    val data = resource.data
                    if (data != null && data.responsestatus == 200) {
                        // The confirmed trip is dropped from the visible list by its tripid, which
                        // the server echoes back in the response.
                        mAdapter.removeTrip(data.tripid)
                    }
                }
                StatusCodes.LOADING -> LogUtils.e("LOADING")
                StatusCodes.ERROR -> {
                    LogUtils.e("ERROR")
                    showDialog(false)
                }
                else -> {}
            }
        }
        viewModel.rejectAddDistance.observe(this) { resource ->
            when (resource.statusCodes) {
                StatusCodes.SUCCESS -> {
                    LogUtils.e("SUCCESS")
                    showDialog(false)
                    val data = resource.data
                    if (data != null && data.responsestatus == 200) {
                        mAdapter.removeTrip(data.tripid)
                    }
                }
                StatusCodes.LOADING -> LogUtils.e("LOADING")
                StatusCodes.ERROR -> {
                    LogUtils.e("ERROR")
                    showDialog(false)
                }
                else -> {}
            }
        }
    }

    private fun setAdapter(trips: List<ApprovallistItem>) {
        // Each successful load builds a new adapter that replaces the previous one; a row click
        // opens the approve/reject sheet, and the icons call or message the mobile number.
        mAdapter = DistanceAdapter(trips, object : DistanceAdapter.ItemAdapterListener {
            override fun onClick(rider: ApprovallistItem) {
                contactSheet(rider)
            }

            override fun onCallIb(mobile: String) {
                makeCall(mobile)
            }

            override fun onWhatsAppIb(mobile: String) {
                chooseWhatsappClient(mobile)
            }

        })
        val myTripRv = findViewById<RecyclerView>(R.id.tripRv)
        myTripRv.layoutManager = LinearLayoutManager(myTripRv.context)
        myTripRv.adapter = mAdapter
        // This tells RecyclerView that content changes do not resize it, so rows can be removed
        // without a new layout pass for the list itself.
        myTripRv.setHasFixedSize(true)
    }

    // sheet for the admin to approve or reject a requested distance
    private fun contactSheet(trip: ApprovallistItem) {
        val dialog = BottomSheetDialog(context)
        val view = layoutInflater.inflate(R.layout.sheet_add_distance, null)
        val text = view.findViewById<TextView>(R.id.text)
        // For example, km "12" and comment "Fuel" render as "Requested Distance : 12" with "Reason
        // : Fuel" on the next line.
        text.text = "Requested Distance : " + trip.km + "\nReason : " + trip.comment
        val acceptBt = view.findViewById<MaterialButton>(R.id.acceptBt)
        acceptBt.setOnClickListener {
            // The sheet closes first, and the progress dialog then covers the request until the
            // approve observer hides it.
            dialog.cancel()
            showDialog(true)
            viewModel.approveAddDistance(
                ApproveAddDistanceReq(trip.tripid, trip.date)
            )
        }
        val rejectBt = view.findViewById<MaterialButton>(R.id.rejectBt)
        rejectBt.setOnClickListener {
            // Rejecting needs a non-empty reason; a reason of only spaces still passes this check.
            if (view.findViewById<AppCompatEditText>(R.id.rejectReasonEt).text
                    .toString().isNotEmpty()
            ) {
                dialog.cancel()
                showDialog(true)
                viewModel.rejectAddDistance(
                    RejectAddDistanceReq(
                        trip.tripid, trip.date,
                        view.findViewById<AppCompatEditText>(R.id.rejectReasonEt).text.toString()
                    )
                )
            } else {
                // With an empty reason, the sheet stays open so the admin can type one.
                ToastUtils.showLong("Please enter valid reason")
            }
        }
        dialog.setContentView(view)
        dialog.show()
    }

    override fun getLayoutResource(): Int {
        return R.layout.activity_add_distance
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_add, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.action_history) {
            val intent = Intent(context, DistanceApproveActivity::class.java)
            // This forwards the "date" extra this activity was started with; if it was absent,
            // null is passed on.
            intent.putExtra("date", getIntent().getStringExtra("date"))
            startActivity(intent)
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}
