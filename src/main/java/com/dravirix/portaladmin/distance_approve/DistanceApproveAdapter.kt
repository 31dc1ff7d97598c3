/*
 * Renders a fixed list of ApprovallistItem rows from adapter_distance_approve and passes the
 * tapped item to an ItemAdapterListener. The row count is the list size, and onBindViewHolder
 * fills each row by position through ViewHolder.bind.
 */
package com.dravirix.portaladmin.distance_approve

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.TimeUtils
import com.dravirix.portaladmin.R
import kotlinx.android.synthetic.main.adapter_distance_approve.view.*

class DistanceApproveAdapter(
    private val riders: List<ApprovallistItem>,
    private val listener: ItemAdapterListener
) :
    RecyclerView.Adapter<DistanceApproveAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_distance_approve, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(riders[position])
    }

    override fun getItemCount(): Int {
        return riders.size
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        init {
            // The listener is set once per holder and reads adapterPosition at click time, so a
            // recycled holder reports the item it currently shows.
            itemView.setOnClickListener { listener.onClick(riders[adapterPosition]) }
        }

        fun bind(trip: ApprovallistItem) {
            itemView.emloyeeNameTv.text = trip.user
            // Shows displayid; the tapped item still carries tripid for history lookups.
            itemView.tripIdTv.text = "${trip.displayid}"
            itemView.sourceTv.text = trip.source
            itemView.destinationTv.text = trip.destination
            // Date and time are both formatted from the same epoch-millisecond value, the time on
            // a 12-hour clock with an AM/PM marker.
            itemView.dateTV.text = TimeUtils.millis2String(trip.date, "MMM dd, yyyy")
            itemView.timeTv.text = TimeUtils.millis2String(trip.date, "hh:mm a")
            itemView.distanceTV.text = trip.totalapproved

        }

    }

    interface ItemAdapterListener {
        fun onClick(rider: ApprovallistItem)
    }

}
