/*
 * Shows each Approvallist entry as an adapter_history row with its date, distance, status and the
 * person who acted on it, and passes row taps to an ItemAdapterListener. The adapter reads from
 * the list it was given at construction. ViewHolder is an inner class, so its click handler and
 * bind can use that list, the listener and the context. The status id decides the text in whoTV
 * and the colour of statusTV.
 */
package com.dravirix.portaladmin.distance_approve

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.TimeUtils
import com.dravirix.portaladmin.R

class HistoryAdapter(private val context: Context, private val riders: List<Approvallist>, private val listener: ItemAdapterListener) : RecyclerView.Adapter<HistoryAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_history, parent, false)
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
            // The position is read when the tap happens, not when the holder is created, so a
            // recycled holder reports the row it currently shows.
            itemView.setOnClickListener { listener.onClick(riders[adapterPosition]) }
        }

        fun bind(trip: Approvallist) {

            // trip.date is read as epoch milliseconds and formatted as month, day and year, then a
            // 12-hour time with an AM/PM marker.
            itemView.findViewById<TextView>(R.id.dateTV).text = TimeUtils.millis2String(trip.date, "MMM dd yyyy, hh:mm a")

            itemView.findViewById<TextView>(R.id.distanceTV).text = "Distance : " + trip.km

            // With no reason, only the status name is shown. With one, it is added in parentheses
            // with no space, so name X and reason Y give "X(Y)".
            if (trip.reason == null) {

                itemView.findViewById<TextView>(R.id.statusTV).text = trip.status.name
            } else {

                itemView.findViewById<TextView>(R.id.statusTV).text = trip.status.name + "(" + trip.reason + ")"
            }

            // An id of 0 clears whoTV. An id of 1 or 2 shows approvedBy with an approved or
            // rejected label. Each case also sets its own colour on statusTV.
            when (trip.status.id) {

                0 -> {

                    itemView.findViewById<TextView>(R.id.whoTV).text = ""

                    itemView.findViewById<TextView>(R.id.statusTV).setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                }

                1 -> {

                    itemView.findViewById<TextView>(R.id.whoTV).text = "Approved By : " + trip.approvedBy

                    itemView.findViewById<TextView>(R.id.statusTV).setTextColor(ContextCompat.getColor(context, R.color.green))

                }

                2 -> {

                    itemView.findViewById<TextView>(R.id.whoTV).text = "Rejected By : " + trip.approvedBy

                    itemView.findViewById<TextView>(R.id.statusTV).setTextColor(ContextCompat.getColor(context, R.color.red))
                }
            }


        }
    }

    /**
     * Implemented by the screen that owns the list, which receives the tapped entry itself rather
     * than its position.
     */
    interface ItemAdapterListener {
        fun onClick(rider: Approvallist)
    }
}
