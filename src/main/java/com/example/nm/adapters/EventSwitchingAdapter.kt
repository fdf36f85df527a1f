/*
 * Lists events as logo tiles, and tapping one opens the email login screen with that event passed
 * as the _model extra. Rows get extra padding by position, leaving space above the first two
 * entries and below the last one.
 */
package com.example.nm.adapters

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.nm.LoginPageEmailActivity
import com.example.nm.databinding.RowEventSwitchingBinding
import com.example.nm.models.EventSwitching

class EventSwitchingAdapter(private val dataset: ArrayList<EventSwitching>, private val context: Context) : RecyclerView.Adapter<EventSwitchingAdapter.ViewHolder>() {

    class ViewHolder(val binding: RowEventSwitchingBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowEventSwitchingBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = dataset[position]

        // Padding is in pixels and the first matching branch wins. In a list of one or two items
        // the last item therefore gets the top padding of 100, not the bottom padding of 80. Other
        // rows are set back to 0 because their views are reused.
        when(position) {
            0,1->{
                holder.itemView.setPaddingRelative(0, 100, 0, 0)
            }
            dataset.size-1->{
                holder.itemView.setPaddingRelative(0, 0, 0, 80)

            }
            else->
            holder.itemView.setPaddingRelative(0, 0, 0, 0)

        }

        Glide.with(holder.binding.ivEvents.context).load("${model.event_logo}")
            .into(holder.binding.ivEvents)


        holder.itemView.setOnClickListener {
            val intent = Intent(context,LoginPageEmailActivity::class.java)
            intent.putExtra("_model",model)
            context.startActivity(intent)
        }
    }

    override fun getItemCount(): Int {
        return dataset.size
    }
}
