/*
 * Loads the branch list through the ViewModel, shows it with BrancheAdapter, and sends open or
 * close requests built as a CloseReq. The closeReq field is shared state: each button handler
 * replaces it first, and the date and time pickers may then fill in its timeupto before setClose
 * sends it. Each request shows a progress dialog that the observers hide on success or error, and
 * a successful close request reloads the list. A timed close runs the date picker, then the time
 * picker, then setClose, in that order.
 */
package com.dravirix.portaladmin.branch

import android.app.DatePickerDialog
import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageButton
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.dravirix.portaladmin.R
import com.dravirix.portaladmin.base.BaseActivity
import com.dravirix.portaladmin.data.StatusCodes
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import com.wdullaer.materialdatetimepicker.time.Timepoint
import dagger.android.AndroidInjection
import java.util.Calendar
import javax.inject.Inject

class BranchesActivity : BaseActivity() {
    private lateinit var viewModel: ViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * The request being built; a click handler must assign it before setClose, showDatePicker or
     * getDayDiff read it.
     */
    private lateinit var closeReq: CloseReq


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before init, which reads viewModelFactory, and init must come before
        // observers and getBranches, which use viewModel.
        AndroidInjection.inject(this)
        setToolBar("Branches");
        init();
        observers();
        getBranches();
        listeners();
    }

    private fun listeners() {
        findViewById<AppCompatImageButton>(R.id.openIb).setOnClickListener {
            // Top-level buttons send id -1 rather than a branch id; timeupto stays -1L unless the
            // pickers overwrite it.
            closeReq = CloseReq(-1, false, -1L);
            setClose();
        }
        findViewById<AppCompatImageButton>(R.id.closeIb).setOnClickListener {
            closeReq = CloseReq(-1, true, -1L);
            setClose();
        }
        findViewById<AppCompatImageButton>(R.id.timePickerIv).setOnClickListener {
            // A timed close starts from the same id -1 request and lets the pickers fill in
            // timeupto.
            closeReq = CloseReq(-1, true, -1L);
            showDatePicker();
        }
    }

    private fun getBranches() {
        showDialog(true);
        viewModel.getBranches();
    }

    private fun setClose() {
        showDialog(true);
        viewModel.setClose(closeReq);
    }

    private fun observers() {
        viewModel.getBranches.observe(this, Observer { resource ->

            when (resource.statusCodes) {
                StatusCodes.SUCCESS -> {
                    showDialog(false);
                    // Only a status 200 body replaces the list; any other body leaves the current
                    // rows unchanged.
                    if (resource.data != null && resource.data.responsestatus == 200) {
                        LogUtils.e(resource.data)
                        setAdapter(resource.data.branch)
                    }
                }
                StatusCodes.ERROR -> {
                    showDialog(false);
                    LogUtils.e("ERROR")
                }
                else -> {
                }
            }

        })
        viewModel.setClose.observe(this, Observer { resource ->

            when (resource.statusCodes) {
                StatusCodes.SUCCESS -> {
                    showDialog(false);
                    if (resource.data != null && resource.data.responsestatus == 200) {
                        ToastUtils.showLong(resource.data.message)
                        // Reload so the rows show the new states, rebuilt from the fresh response.
                        getBranches()
                    }
                }
                StatusCodes.ERROR -> {
                    showDialog(false);
                    LogUtils.e("ERROR")
                }
                else -> {
                }
            }

        })
    }

    /**
     * Builds a new layout manager and adapter on every load, because BrancheAdapter's list cannot
     * change after construction.
     */
    private fun setAdapter(data: List<BranchItem>) {
        val rv = findViewById<RecyclerView>(R.id.branchesRv)
        rv.layoutManager = LinearLayoutManager(rv.context)
        rv.adapter = BrancheAdapter(data, object : BrancheAdapter.ItemAdapterListener {
            override fun onClick(branch: BranchItem) {
                // Toggles the state: an open branch gets a close request and a closed one an open
                // request, both without a time.
                closeReq = CloseReq(branch.id, !branch.isClosed, -1L)
                setClose();
            }

            override fun onTimeClick(branch: BranchItem) {
                closeReq = CloseReq(branch.id, true, -1L)
                showDatePicker();
            }

        })
        rv.setHasFixedSize(true)
    }

    private fun init() {
        viewModel = ViewModelProviders
            .of(this, viewModelFactory)[ViewModel::class.java]
    }

    override fun getLayoutResource(): Int {
        return R.layout.activity_branches;
    }

    private fun showDatePicker() {
        val c = Calendar.getInstance()
        val year = c[Calendar.YEAR]
        val month = c[Calendar.MONTH]
        val day = c[Calendar.DAY_OF_MONTH]

        val datePickerDialog = DatePickerDialog(
            this,
            { view, year, monthOfYear, dayOfMonth ->
                closeReq.timeupto = TimeUtils.date2Millis(view.getDate())
                // Must run after timeupto is set, since getDayDiff reads it to decide the earliest
                // allowed time.
                showTimePicker();
            },
            year,
            month,
            day
        )
        datePickerDialog.setCancelable(false);
        // A minimum of now keeps past days out of the picker.
        datePickerDialog.datePicker.minDate = c.timeInMillis
        datePickerDialog.show()
    }

    private fun showTimePicker() {
        val timeDelayModel: TimeDelayModel = getDayDiff();
        // The picker is in 12-hour mode and opens at the earliest allowed time; picking 2:30 PM
        // adds 14*3,600,000 + 30*60,000 = 52,200,000 ms to timeupto.
        val timePickerDialog = TimePickerDialog.newInstance(
            { view, hourOfDay, minute, second ->
            // Add the chosen time of day to the picked date
            closeReq.timeupto += ((hourOfDay * 60 * 60 * 1000) + (minute * 60) * 1000)
            setClose();
        },
            timeDelayModel.hour,
            timeDelayModel.min,
            false
        );
        // Blocks times earlier than now only when the picked day is today; other days allow any
        // time from midnight.
        timePickerDialog.setMinTime(Timepoint(timeDelayModel.hour, timeDelayModel.min));
        timePickerDialog.show(supportFragmentManager, "");
    }

    /**
     * Compares days as yyyyMMdd numbers, so a difference of zero means the picked date is today;
     * it then returns the current hour and minute, else 0:00.
     */
    private fun getDayDiff(): TimeDelayModel {
        val c = Calendar.getInstance()
        val today = TimeUtils.millis2String(c.timeInMillis, "yyyyMMdd");
        val todayNum = today.toInt();
        val pickedDay = TimeUtils.millis2String(closeReq.timeupto, "yyyyMMdd");
        // When the picked date is today, times before now are not allowed
        if (pickedDay.toInt() - todayNum == 0) {
            return TimeDelayModel(
                c[Calendar.HOUR_OF_DAY],
                c[Calendar.MINUTE]
            );
        } else {
            return TimeDelayModel(0, 0);
        }

    }


}
