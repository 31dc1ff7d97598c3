/*
 * Shows end trips as rows in the activity's list and tells the activity which trip was tapped. The
 * RecyclerView asks it for a row count, inflates a row per holder and binds each row from the
 * fixed list by position. Each holder sets its click listener once, when it is created. At tap
 * time it looks up the trip by its current adapter position and passes that trip to the listener.
 * The activity then uses the trip's id to load its details.
 */
package com.dravirix.portaladmin.end

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.TimeUtils
import com.dravirix.portaladmin.R

import kotlinx.android.synthetic.main.end_trips_adapter.view.*

class EndTripsAdapter(
    private val trips: List<TripsItem>,
    private val listener: ItemAdapterListener
) :
    RecyclerView.Adapter<EndTripsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.end_trips_adapter, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(trips[position])
    }

    override fun getItemCount() = trips.size

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        init {
            itemView.setOnClickListener {
                listener.onClick(trips[adapterPosition])
            }
        }

        fun bind(trip: TripsItem) {
            // The user field is shown directly as the employee name.
            itemView.emloyeeNameTv.text = trip.user
            itemView.tripIdTv.text = "${trip.id}"
            itemView.sourceTv.text = trip.source
            itemView.destinationTv.text = trip.destination
            // The same millisecond time fills both the date and time fields, for example "Mar 05,
            // 2021" and "03:07 PM".
            itemView.dateTV.text = TimeUtils.millis2String(trip.date, "MMM dd, yyyy")
            itemView.timeTv.text = TimeUtils.millis2String(trip.date, "hh:mm a")
            itemView.distanceTV.text = trip.km
            // The leads field is shown as given, so 4 reads "4 Leads".
            itemView.leadsTv.text = "${trip.leads} Leads"
        }

    }

    interface ItemAdapterListener {
        fun onClick(rider: TripsItem)
    }

}
