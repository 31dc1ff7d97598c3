/*
 * Lists trips in a RecyclerView and passes the tapped trip to the listener. Each bind fills one
 * row: the trip's date is shown twice, as a calendar day and as a clock time, the lead label
 * appears only for a nonzero count, and the status label takes its text and background colour from
 * the trip's status.
 */
package com.dravirix.portaladmin.on_going

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.TimeUtils
import com.dravirix.portaladmin.R

import kotlinx.android.synthetic.main.on_going_trip_adapter.view.*

import org.jetbrains.anko.backgroundColor

class OnGoingTripAdapter(
    private val riders: List<TripsItem>,
    private val listener: ItemAdapterListener
) : RecyclerView.Adapter<OnGoingTripAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.on_going_trip_adapter,
            parent, false
        )
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(riders[position])
    }

    override fun getItemCount(): Int = riders.size

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        init {

            itemView.setOnClickListener {
                listener.onClick(riders[adapterPosition])
            }
        }

        fun bind(trip: TripsItem) {
            itemView.emloyeeNameTv.text = trip.user
            itemView.tripIdTv.text = trip.id.toString()
            itemView.sourceTv.text = trip.source
            itemView.destinationTv.text = trip.destination
            // The date is read as epoch milliseconds, so 0 formats as Jan 01, 1970 when the device
            // zone is UTC.
            itemView.dateTV.text = TimeUtils.millis2String(trip.date, "MMM dd, yyyy")
            // hh with a gives 12-hour time, so 13:05 shows as 01:05 PM.
            itemView.timeTv.text = TimeUtils.millis2String(trip.date, "hh:mm a")
            itemView.distanceTV.text = trip.km
            // GONE removes the label from layout; otherwise a count of 3 reads "3 Leads".
            if (trip.leads == 0) {
                itemView.leadsTv.visibility = View.GONE
            } else {
                itemView.leadsTv.visibility = View.VISIBLE
                itemView.leadsTv.text = trip.leads.toString() + " Leads"
            }
            itemView.statusTv.text = trip.status.status
            itemView.statusTv.backgroundColor = Color.parseColor(trip.status.colour)


        }
    }

    interface ItemAdapterListener {
        fun onClick(trip: TripsItem)
    }
}
