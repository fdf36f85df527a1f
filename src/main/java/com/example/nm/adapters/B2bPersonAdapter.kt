/*
 * Shows exhibitor badge holders as single-choice radio rows and reports which one is selected.
 * index holds the selected position and starts at the first row. Tapping a row or its radio button
 * moves index and rebinds both the old and new rows, so only one stays checked.
 */
package com.example.nm.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.example.nm.databinding.RowB2bScheduleBinding
import com.example.nm.models.ExhibitorBadge

class B2bPersonAdapter(private val list:ArrayList<ExhibitorBadge>,private val context: Context):
    RecyclerView.Adapter<B2bPersonAdapter.ViewHolder>() {

    var index = 0

    class ViewHolder(val binding: RowB2bScheduleBinding):RecyclerView.ViewHolder(binding.root)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = RowB2bScheduleBinding.inflate(layoutInflater,parent,false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = list[position]
        holder.binding.name.text = model.name
        holder.binding.designation.text = model.designation
        holder.binding.company.text = model.company_name

        // Set on every bind because a recycled row keeps its previous checked state.
        holder.binding.radioButton.isChecked = position == index

        holder.itemView.setOnClickListener {
            val previousIndex = index
            // Both rows are refreshed, because refreshing only the new one would leave the old
            // radio checked.
            index = position
            notifyItemChanged(previousIndex)
            notifyItemChanged(index)
        }

        holder.binding.radioButton.setOnClickListener {
            val previousIndex = index
            index = position
            notifyItemChanged(previousIndex)
            notifyItemChanged(index)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Returns 0 before any tap, so the first row counts as chosen by default.
     */
    fun selectedPosition(): Int {
        return index
    }


}
