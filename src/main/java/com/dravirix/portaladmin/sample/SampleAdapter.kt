/*
 * Shows a list of strings in rows inflated from R.layout.test and reports the tapped row's string
 * to an ItemAdapterListener. Each ViewHolder sets its click listener once, when it is created.
 * onBindViewHolder passes the string at the row's position to bind.
 */
package com.dravirix.portaladmin.sample

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dravirix.portaladmin.R

import java.util.ArrayList

class SampleAdapter (
    private val riders: ArrayList<String>,

    private val listener: ItemAdapterListener
) : RecyclerView.Adapter<SampleAdapter.ViewHolder>() {

    interface ItemAdapterListener {
        fun onClick(rider: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val v = LayoutInflater.from(parent.context).inflate(
            R.layout.test, parent, false)

        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        with (holder) {
            val item = riders[position]
            bind(item)
        }
    }

    inner class ViewHolder (view: View) : RecyclerView.ViewHolder(view) {


        init {
            itemView.setOnClickListener {
                // adapterPosition is read when the click happens, so the reported string is the
                // one for the row's current position, not the position it was first built for.
                listener.onClick(riders[adapterPosition])
            }
        }

        fun bind(riders: String) {


        }
    }

    override fun getItemCount() = riders.size


}
