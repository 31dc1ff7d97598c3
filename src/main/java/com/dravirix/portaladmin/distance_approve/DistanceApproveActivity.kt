/*
 * Lists trips for the date passed in the intent extra "date" and, when a row is tapped, loads that
 * trip's approval history into a bottom sheet. onCreate injects the factory, then init gets the
 * ViewModel, registers both observers and requests the trip list. Each request shows the progress
 * dialog, and the SUCCESS and ERROR branches of the matching observer hide it again. A SUCCESS
 * whose responsestatus is 200 either fills approveRv or opens the history sheet, and row taps on
 * the trip list feed back into getHistory.
 */
package com.dravirix.portaladmin.distance_approve

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dravirix.portaladmin.R
import com.dravirix.portaladmin.base.BaseActivity
import com.dravirix.portaladmin.data.StatusCodes
import dagger.android.AndroidInjection
import kotlinx.android.synthetic.main.activity_distance_approve.*
import kotlinx.android.synthetic.main.sheet_add_aprove_list.view.*
import javax.inject.Inject

class DistanceApproveActivity : BaseActivity() {
    private lateinit var viewModel: ViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    override fun getLayoutResource(): Int {
        return R.layout.activity_distance_approve
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolBar("Approve List")
        // Injection must come before init, since init reads the lateinit viewModelFactory and
        // would throw if it were still unset.
        AndroidInjection.inject(this)
        init()
    }

    private fun init() {
        // Scoped to this activity, so the same ViewModel instance is returned after a
        // configuration change.
        viewModel = ViewModelProviders.of(this, viewModelFactory)[ViewModel::class.java]
        observers()
        showDialog(true)
        val date = intent.getStringExtra("date")
        if (date != null) {
            viewModel.getDistanceList(ApproveReq(date))
        }
    }

    private fun observers(){
        // Updates arrive only while this activity is at least started, and observation ends when
        // it is destroyed.
        viewModel.getDistanceList.observe(this) { resource ->
            when (resource.statusCodes) {
                StatusCodes.SUCCESS -> {
                    LogUtils.e("SUCCESS")
                    showDialog(false)
                    resource.data?.let {
                        // Any other responsestatus leaves the list unchanged; the dialog is
                        // already hidden above.
                        if (it.responsestatus == 200) {
                            setAdapter(it.approvallist)
                        }

                    }
                }
                // LOADING only logs; the dialog shown by the caller stays up.
                StatusCodes.LOADING -> {
                    LogUtils.e("LOADING")
                }
                StatusCodes.ERROR -> {
                    LogUtils.e("ERROR")
                    showDialog(false)
                }
                else -> {}
            }

        }

        viewModel.getHistory.observe(this) { resource ->
            when (resource.statusCodes) {
                StatusCodes.SUCCESS -> {
                    LogUtils.e("SUCCESS")
                    showDialog(false)
                    resource.data?.let {
                        if (it.responsestatus == 200) {
                            // Every successful history reply opens a new bottom sheet.
                            setSheet(it.approvallist)
                        }
                    }
                }
                StatusCodes.LOADING -> {
                    LogUtils.e("LOADING")
                }
                StatusCodes.ERROR -> {
                    LogUtils.e("ERROR")
                    showDialog(false)
                }
                else -> {}
            }

        }

    }

    /**
     * Builds a fresh adapter per reply, replacing any earlier one on approveRv.
     */
    private fun setAdapter(approvallist: List<ApprovallistItem>) {
        val adapter = DistanceApproveAdapter(approvallist,
            object : DistanceApproveAdapter.ItemAdapterListener {
                override fun onClick(rider: ApprovallistItem) {
                    // History is requested by tripid, not by the displayid shown in the row.
                    getHistory(rider.tripid)
                }
            })
        approveRv.apply {
            layoutManager = LinearLayoutManager(context)
            approveRv.adapter = adapter
            setHasFixedSize(true)
        }
    }


    private fun getHistory(tripId: Long){
        showDialog(true)
        viewModel.getHistory(HistoryReq(tripId))
    }

    private fun setSheet(approvallist: List<Approvallist>) {
        val mBottomSheetDialog = BottomSheetDialog(context)
        val sheetView: View =
            layoutInflater.inflate(R.layout.sheet_add_aprove_list, null)
        val adapter = HistoryAdapter(context, approvallist,
            object : HistoryAdapter.ItemAdapterListener {
                override fun onClick(rider: Approvallist) {
                    // Tapping any history row just dismisses the sheet.
                    mBottomSheetDialog.cancel()
                }

            })
        // historyRv is looked up in the inflated sheet, not in the activity layout.
        sheetView.historyRv.apply {
            layoutManager = LinearLayoutManager(context)
            historyRv.adapter = adapter
            setHasFixedSize(true)
        }
        mBottomSheetDialog.setContentView(sheetView)
        mBottomSheetDialog.show()
    }
}
