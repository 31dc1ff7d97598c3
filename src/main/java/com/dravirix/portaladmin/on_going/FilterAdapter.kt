/*
 * Lists status filters in a RecyclerView, showing each status name beside an icon tinted with its
 * colour, and passes the tapped StatusItem to the listener.
 */
package com.dravirix.portaladmin.on_going

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dravirix.portaladmin.R

import kotlinx.android.synthetic.main.filter_adapter.view.*

class FilterAdapter(
    private val status: List<StatusItem>,
    private val listener: ItemAdapterListener
) : RecyclerView.Adapter<FilterAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.filter_adapter,
            parent, false
        )
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(status[position])
    }

    override fun getItemCount(): Int = status.size

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        init {
            itemView.setOnClickListener {
                // The position is read at click time, so a recycled holder reports the item it
                // currently shows.
                listener.onClick(status[adapterPosition])
            }
        }

        fun bind(status: StatusItem) {
            itemView.filterTv.text = status.status
            // The colour string must be one Color.parseColor accepts, such as #RRGGBB, or bind
            // throws; SRC_IN paints the icon's shape in that colour.
            itemView.filterColorIv.setColorFilter(
                Color.parseColor(status.colour),
                PorterDuff.Mode.SRC_IN
            )
        }
    }

    interface ItemAdapterListener {
        fun onClick(rider: StatusItem)
    }
}
