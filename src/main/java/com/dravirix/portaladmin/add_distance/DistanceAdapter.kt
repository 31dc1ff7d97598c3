/*
 * Shows distance requests as RecyclerView rows, binding each ApprovallistItem's user, trip id,
 * route, timestamp and distances into adapter_distance. Click handlers for the row and for the
 * call and WhatsApp buttons are set once per holder in init. They pass the item, or its mobile
 * number, to the ItemAdapterListener supplied by the host. removeTrip swaps the backing list for a
 * filtered copy and redraws every row, so a handled trip disappears without reloading from the
 * server.
 */
package com.dravirix.portaladmin.add_distance

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.TimeUtils
import com.dravirix.portaladmin.R
import kotlinx.android.synthetic.main.adapter_distance.view.*

class DistanceAdapter(
    private var riders: List<ApprovallistItem>,
    private val listener: ItemAdapterListener
) : RecyclerView.Adapter<DistanceAdapter.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(
            LayoutInflater
                .from(parent.context)
                .inflate(R.layout.adapter_distance, parent, false)
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val rider = riders[position]
        holder.bind(rider)
    }


    override fun getItemCount(): Int {
        return riders.size
    }

    interface ItemAdapterListener {
        fun onClick(rider: ApprovallistItem)
        fun onCallIb(mobile: String)
        fun onWhatsAppIb(mobile: String)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        init {
            itemView.setOnClickListener {
                // The position is read when the click happens, not captured at bind time.
                // NO_POSITION is skipped because a holder can be clicked while its row is being
                // removed.
                if (adapterPosition != RecyclerView.NO_POSITION) listener.onClick(
                    riders[adapterPosition]
                )
            }

            itemView.callIb.setOnClickListener {
                if (adapterPosition != RecyclerView.NO_POSITION) listener.onCallIb(
                    riders[adapterPosition].mobile
                )
            }

            itemView.whatsAppIb.setOnClickListener {
                if (adapterPosition != RecyclerView.NO_POSITION) listener.onWhatsAppIb(
                    riders[adapterPosition].mobile
                )
            }
        }

        fun bind(trip: ApprovallistItem) {
            itemView.emloyeeNameTv.text = trip.user
            itemView.tripIdTv.text = trip.displayid.toString()
            itemView.sourceTv.text = trip.source
            itemView.destinationTv.text = trip.destination
            // date is epoch milliseconds, and the same value feeds both the date field and the
            // 12-hour time field.
            itemView.dateTV.text = TimeUtils.millis2String(trip.date, "MMM dd, yyyy")
            itemView.timeTv.text = TimeUtils.millis2String(trip.date, "hh:mm a")
            itemView.distanceTV.text = trip.totalapproved
            itemView.requestedKmTv.text = "Requested Distance : " + trip.km + "\n" +trip.comment
        }
    }

    fun removeTrip(tripid: Long) {
        riders = riders.filter {
            it.tripid != tripid
        }
        notifyDataSetChanged()
    }

}
