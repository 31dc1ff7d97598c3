/*
 * Shows a trip's leads as rows in the details sheet and reports which lead the user tapped. The
 * activity creates it with a fixed list and a listener. The RecyclerView then calls
 * onCreateViewHolder to inflate each row and onBindViewHolder to fill it from that list by
 * position.
 */
package com.dravirix.portaladmin.end

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.TimeUtils
import com.dravirix.portaladmin.R

import kotlinx.android.synthetic.main.leads_adapter.view.*

class EndLeadsAdapter(
    private val leads: List<LeadsItem>,
    private val listener: ItemAdapterListener
) :
    RecyclerView.Adapter<EndLeadsAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.leads_adapter, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(leads[position])
    }

    override fun getItemCount() = leads.size

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        init {
            itemView.setOnClickListener {
                // Reads the holder's current position at tap time, so a recycled holder reports
                // the lead it now shows rather than the one it was created for.
                listener.onClick(leads[adapterPosition])
            }
        }

        fun bind(lead: LeadsItem) {
            // The time is read as epoch milliseconds, and the pattern keeps spaces around the
            // colon. For example, 3:07 in the afternoon becomes "Mar 05, 2021 03 : 07 PM".
            itemView.leadTimeTv.text = TimeUtils.millis2String(lead.time, "MMM dd, yyyy hh : mm a")
            itemView.addressTV.text = lead.location
            itemView.commentTv.text = lead.comment
        }

    }

    interface ItemAdapterListener {
        fun onClick(rider: LeadsItem)
    }

}
