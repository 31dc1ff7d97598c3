/*
 * Binds a list of TripsItem to wfa_adapter rows and passes row taps to ItemAdapterListener. The
 * trip's date, in milliseconds, is formatted twice, once as a date and once as a time. removeTrip
 * swaps in a filtered copy of the list and redraws all rows.
 */
package com.dravirix.portaladmin.wfa

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.TimeUtils
import com.dravirix.portaladmin.R

class WFAAdapter(
    private var riders: List<TripsItem>,
    private val listener: ItemAdapterListener
) :
    RecyclerView.Adapter<WFAAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.wfa_adapter, parent, false)
        return ViewHolder(
            view
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(riders[position])
    }

    override fun getItemCount() = riders.size

    fun removeTrip(tripid: Int){
        // This removes every item whose id matches. An unknown id keeps the same items but still
        // redraws everything, because the whole list is replaced.
        riders= riders.filter { it.id!=tripid }
        this.notifyDataSetChanged()
    }

    interface ItemAdapterListener {
        fun onClick(rider: TripsItem)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        init {
            // The listener is attached once per holder and looks up the item at tap time through
            // adapterPosition, so a recycled row reports its current trip. Taps are ignored while
            // the position is NO_POSITION.
            itemView.setOnClickListener { if (adapterPosition != RecyclerView.NO_POSITION) listener.onClick(riders[adapterPosition]) }
        }

        fun bind(trip: TripsItem) {
            itemView.findViewById<AppCompatTextView>(R.id.emloyeeNameTv).text = trip.user
            itemView.findViewById<TextView>(R.id.tripIdTv).text = trip.id.toString()
            itemView.findViewById<AppCompatTextView>(R.id.sourceTv).text = trip.source
            itemView.findViewById<TextView>(R.id.destinationTv).text =
                trip.destination
            // The same millisecond value feeds both fields: "MMM dd, yyyy" gives text like "Mar
            // 05, 2021", and "hh:mm a" gives 12-hour text like "03:05 PM".
            itemView.findViewById<TextView>(R.id.dateTV).text = TimeUtils.millis2String(
                trip.date,
                "MMM dd, yyyy"
            )
            itemView.findViewById<TextView>(R.id.timeTv).text = TimeUtils.millis2String(
                trip.date,
                "hh:mm a"
            )
            itemView.findViewById<TextView>(R.id.distanceTV).text =
                trip.km
            // The leads value is shown followed by the word Leads, so 3 becomes "3 Leads".
            itemView.findViewById<TextView>(R.id.leadsTv).text = "${trip.leads} Leads"
        }
    }


}
