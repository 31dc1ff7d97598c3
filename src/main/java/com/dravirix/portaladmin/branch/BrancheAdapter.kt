/*
 * Shows each branch as a row with its name, a status text and a coloured open/close button, and
 * reports taps through ItemAdapterListener. The list is fixed when the adapter is built, so
 * showing new data means building a new adapter. Tapping the row or the open/close button reports
 * onClick, and tapping the time button reports onTimeClick. The adapter changes no state itself;
 * the listener decides what each tap does.
 */
package com.dravirix.portaladmin.branch

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.TimeUtils
import com.dravirix.portaladmin.R

class BrancheAdapter(
    private val trips: List<BranchItem>,
    private val listener: ItemAdapterListener
) : RecyclerView.Adapter<BrancheAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.branches_adapter,parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(trips[position])
    }

    override fun getItemCount(): Int {
        return trips.size
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view)  {
        init {
            // Set once per holder; adapterPosition picks whichever branch the holder shows at tap
            // time, since holders are reused.
            itemView.setOnClickListener {
                listener.onClick(trips[adapterPosition])
            }
        }

        fun bind(branch: BranchItem) {
            itemView.findViewById<TextView>(R.id.branchNameTv).text = branch.name;
            if (branch.isClosed){
                // A close time of 0 means the branch is closed with no reopening time
                if (branch.closedtime == 0L){
                    itemView.findViewById<TextView>(R.id.statusTv).text = "Permanent close";
                }else{
                    itemView.findViewById<TextView>(R.id.statusTv).text = TimeUtils.millis2String(branch.closedtime,"MMM dd, hh:mm a");
                }
            }else{
                itemView.findViewById<TextView>(R.id.statusTv).text = "Open";
            }
            // Red background marks a closed branch and green an open one.
            val id =
                if (branch.isClosed) R.drawable.ripple_rounded_red else R.drawable.ripple_rounded_green;
            itemView.findViewById<AppCompatImageButton>(R.id.openCloseIb)
                .setBackgroundResource(id);
            // Listeners are set again on every bind, so a recycled view reports the branch it
            // currently shows, not one it showed before.
            itemView.findViewById<AppCompatImageButton>(R.id.openCloseIb).setOnClickListener {
                listener.onClick(branch)
            }
            itemView.findViewById<AppCompatImageButton>(R.id.timePickerIv).setOnClickListener {
                listener.onTimeClick(branch)
            }
        }

    }

    interface ItemAdapterListener {
        fun onClick(branch: BranchItem)
        fun onTimeClick(branch: BranchItem)
    }


}
